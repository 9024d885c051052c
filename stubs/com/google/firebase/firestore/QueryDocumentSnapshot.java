// Stand-in for Firestore (not served here): a small in-process document store, one per process.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

public class QueryDocumentSnapshot {

    private final Map<String, Object> data;

    QueryDocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** A new instance with each stored field set on the field of the same name, if it has one. */
    public <T> T toObject(Class<T> valueType) {
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                try {
                    Field field = valueType.getDeclaredField(entry.getKey());
                    field.setAccessible(true);
                    field.set(object, entry.getValue());
                } catch (NoSuchFieldException unmapped) {
                    // fields the class lacks are left out
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map the document onto " + valueType.getName(), e);
        }
    }
}
