/*
 * Adds a group in two asynchronous steps. addGroupIfLinkIsNew queries "groups" for documents whose
 * groupLink equals the given link. Only when that query succeeds and finds nothing does addGroup
 * write the model as a new document. Each outcome is reported as a long toast on context, and
 * nothing is returned to the caller.
 */
package com.lorrenia.friends.group.links.app;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Stores a submitted group in the "groups" collection unless its link is there already.
 */
public class UserImpl {

    private Context context;
    private FirebaseFirestore db;

    public UserImpl(Context context) {
        this.context = context;
        db = FirebaseFirestore.getInstance();
    }

    /**
     * Duplicates are judged by this argument, not by the model's own groupLink field, so the two
     * must match for the check to guard the stored link.
     */
    public void addGroupIfLinkIsNew(String groupLink, final FirestoreUserModel firestoreUserModel) {
        db.collection("groups").whereEqualTo("groupLink", groupLink).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // A failed query shows the exception's message and writes nothing.
                if (!task.isSuccessful()) {
                    Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                } else if (!task.getResult().isEmpty()) {
                    // One existing match is enough to block the write; for example, submitting the
                    // same link a second time ends here.
                    Toast.makeText(context, "This group is already added", Toast.LENGTH_LONG).show();
                } else {
                    addGroup(firestoreUserModel);
                }
            }
        });
    }

    private void addGroup(FirestoreUserModel firestoreUserModel) {
        db.collection("groups").add(firestoreUserModel).addOnCompleteListener(new OnCompleteListener<DocumentReference>() {
            @Override
            public void onComplete(@NonNull Task<DocumentReference> task) {
                // An unsuccessful task carries its exception, so the failure's own message is
                // shown instead of the success text.
                String message = task.isSuccessful() ? "Group added successfully" : task.getException().getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
