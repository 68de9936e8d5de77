// Stand-in for Cloud Firestore's CollectionReference: reads one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final Map<String, Map<String, Object>> documents;

    CollectionReference(FirebaseFirestore firestore, Map<String, Map<String, Object>> documents) {
        this.firestore = firestore;
        this.documents = documents;
    }

    public Task<QuerySnapshot> get(Source source) {
        synchronized (firestore) {
            if (source == Source.SERVER && !firestore.networkEnabled) {
                // Cloud Firestore fails here with a FirebaseFirestoreException of code
                // UNAVAILABLE, while this stub gives an IllegalStateException.
                return Tasks.forException(new IllegalStateException("Failed to get documents from server: the network is disabled"));
            }
            List<DocumentSnapshot> snapshots = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                snapshots.add(new DocumentSnapshot(entry.getKey(), new HashMap<>(entry.getValue())));
            }
            return Tasks.forResult(new QuerySnapshot(snapshots));
        }
    }
}
