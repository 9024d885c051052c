/*
 * Hosts one screen at a time in R.id.container. onCreate registers this activity as the bottom
 * bar's listener and shows CategoryGroup. Each later selection builds a fresh fragment and
 * replaces the current one, so a screen never keeps state from an earlier visit.
 */
package com.lorrenia.friends.group.links.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The start: a fragment container and a bottom bar that puts a new instance of the chosen screen
 * into it, the categories first.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Only on a first start: after recreation the fragment manager restores the shown screen,
        // and replacing it here would send the user back to the categories.
        if (savedInstanceState == null) {
            show(new CategoryGroup(this, this));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.categories) {
            show(new CategoryGroup(this, this));
        } else if (id == R.id.allGroups) {
            show(new AllGroup(this, this));
        } else if (id == R.id.addGroup) {
            show(new AddGroup(this, this));
        } else {
            // Any id not matched above, including the contact item, ends up on ContactFragment.
            show(new ContactFragment(this, this));
        }
        // Returning true makes the bar mark the tapped item as selected.
        return true;
    }

    private void show(Fragment fragment) {
        // commit() runs the replacement later on the main looper, so the new fragment's views do
        // not exist yet when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
