// Stand-in for Firestore (not served here): a small in-process document store, one per process.
package com.google.firebase.firestore;

public class DocumentReference {
}
