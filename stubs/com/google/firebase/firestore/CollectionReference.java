// Stand-in for Firestore (not served here): a small in-process document store, one per process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference() {
        super(new ArrayList<>(), new HashMap<>());
    }

    /** Stores the object's fields by their names, read at the time of the call. */
    public Task<DocumentReference> add(Object data) {
        Map<String, Object> document = new HashMap<>();
        try {
            for (Field field : data.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    document.put(field.getName(), field.get(data));
                }
            }
        } catch (IllegalAccessException e) {
            return Tasks.forException(e);
        }
        return Tasks.call(() -> {
            documents.add(document);
            return new DocumentReference();
        });
    }
}
