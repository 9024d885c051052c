// Stand-in for Firestore (not served here): a small in-process document store, one per process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Documents whose fields equal every filter's value; get() completes through the main looper. */
public class Query {

    final List<Map<String, Object>> documents;
    private final Map<String, Object> filters;

    Query(List<Map<String, Object>> documents, Map<String, Object> filters) {
        this.documents = documents;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> narrower = new HashMap<>(filters);
        narrower.put(field, value);
        return new Query(documents, narrower);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.call(() -> {
            List<QueryDocumentSnapshot> matches = new ArrayList<>();
            for (Map<String, Object> document : documents) {
                if (document.entrySet().containsAll(filters.entrySet())) {
                    matches.add(new QueryDocumentSnapshot(document));
                }
            }
            return new QuerySnapshot(matches);
        });
    }
}
