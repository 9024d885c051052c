/*
 * Lists every document in the "groups" collection, whatever its category, as a vertical list.
 * onCreateView inflates a RecyclerView, starts an unfiltered read of the collection and returns
 * the view at once. When the read completes, each document is mapped onto AllGroupNameModel and
 * the list is handed to a new AllGroupAdapter. Until that callback runs, the list has no adapter.
 */
package com.lorrenia.friends.group.links.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * The "All Groups" page: every stored group, whatever its category.
 */
public class GroupsFragment extends Fragment {
    private Context context;
    private AppCompatActivity appCompatActivity;
    private RecyclerView groups;

    public GroupsFragment() {
    }

    /**
     * The system rebuilds a fragment through the empty constructor, so values set here do not
     * survive recreation.
     */
    public GroupsFragment(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned from the attached host, so the list works even when the fragment was built
        // with the empty constructor and context would otherwise be null.
        context = requireContext();
        groups = (RecyclerView) inflater.inflate(R.layout.groups_fragment, container, false);
        groups.setLayoutManager(new LinearLayoutManager(context));
        // The read is asynchronous: the callback runs after onCreateView has already returned the
        // list view.
        FirebaseFirestore.getInstance().collection("groups").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                List<AllGroupNameModel> allGroupsList = new ArrayList<>();
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                        allGroupsList.add(documentSnapshot.toObject(AllGroupNameModel.class));
                    }
                }
                // Set on every completion, so a failed or empty read shows zero rows instead of an
                // error.
                groups.setAdapter(new AllGroupAdapter(context, allGroupsList));
            }
        });
        return groups;
    }
}
