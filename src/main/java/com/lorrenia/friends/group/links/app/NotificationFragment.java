/*
 * Shows a fixed page by inflating notification_fragment and returning it unattached (attachToRoot
 * false); the fragment manager then places it in the container. The two-argument constructor's
 * values are lost on recreation, which goes through the empty constructor.
 */
package com.lorrenia.friends.group.links.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The "Notification" page: nothing in the app produces notifications, so it says there are none.
 */
public class NotificationFragment extends Fragment {
    private Context context;
    private AppCompatActivity appCompatActivity;

    public NotificationFragment() {
    }

    public NotificationFragment(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notification_fragment, container, false);
    }
}
