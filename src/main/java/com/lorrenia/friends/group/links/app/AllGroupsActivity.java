/*
 * Shows the groups whose groupCategory equals the category name passed in the starting intent.
 * onCreate sets the layout and the Firestore handle, initView binds the back button and the list,
 * and init reads the extra and then issues one query. A waiting dialog covers the query; on
 * success each document becomes an AllGroupNameModel and the list gets a linear layout and a new
 * adapter, while an empty result gives a toast instead.
 */
package com.lorrenia.friends.group.links.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class AllGroupsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backBtn;
    private RecyclerView groups;
    /**
     * Stays null when the intent has no categoryName extra; the query then runs with a null value.
     */
    private String category;
    private FirebaseFirestore db;
    private AllGroupAdapter allGroupAdapter;
    private Watting mWaitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_groups);
        db = FirebaseFirestore.getInstance();
        initView();
    }

    private void initView() {
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);
        groups = findViewById(R.id.groups);
        init();
    }

    private void init() {
        // Built before the query, because makeRequestGetData shows it right away.
        mWaitting = new Watting(AllGroupsActivity.this);
        if (getIntent() != null && getIntent().hasExtra("categoryName")) {

            category = getIntent().getStringExtra("categoryName");

        }

        makeRequestGetData();

    }

    private void makeRequestGetData() {
        mWaitting.show();
        // The call returns at once; the listener runs later on the main thread, after onCreate has
        // finished.
        db.collection("groups").whereEqualTo("groupCategory", category).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // The wait dialog is dismissed on success and failure alike. A failed task leaves
                // the list unset and shows its error.
                mWaitting.dismiss();
                List<AllGroupNameModel> allGroupsList = new ArrayList<>();
                if (task.isSuccessful()) {
                    // The loop runs only on API 19 and up; on older versions the list stays empty
                    // and the empty-result toast appears even when documents came back.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                            // toObject maps document fields by name onto the model, which needs a
                            // public no-argument constructor.
                            allGroupsList.add(documentSnapshot.toObject(AllGroupNameModel.class));
                        }
                    }
                    if (allGroupsList.size() != 0) {
                        // Layout manager and adapter are set only when rows exist, so an empty
                        // result leaves the RecyclerView without either.
                        groups.setLayoutManager(new LinearLayoutManager(AllGroupsActivity.this));
                        allGroupAdapter = new AllGroupAdapter(AllGroupsActivity.this, allGroupsList);
                        groups.setAdapter(allGroupAdapter);
                    } else {
                        Toast.makeText(AllGroupsActivity.this, "According to this categroy groups are not added", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A failed task carries its cause in getException(), and that cause's message
                    // is what the toast shows.
                    Toast.makeText(AllGroupsActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }
}
