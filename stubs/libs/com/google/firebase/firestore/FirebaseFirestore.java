// Stand-in for Cloud Firestore: an in-memory document store with no server. Collections hold
// documents as field maps; a query that must reach the server fails while the network is disabled.
// The project's documents are those of stubs/firestore.json (collection -> document id -> fields),
// read from the working directory, the project's own, as the API stand-in reads its seed.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    boolean networkEnabled = true;

    private FirebaseFirestore() {
        try (java.io.Reader data = new java.io.FileReader("stubs/firestore.json")) {
            collections.putAll(new com.google.gson.Gson().fromJson(data,
                    new com.google.gson.reflect.TypeToken<Map<String, Map<String, Map<String, Object>>>>() {}.getType()));
        } catch (java.io.IOException e) {
            // No project documents here: every collection starts empty.
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public synchronized Task<Void> enableNetwork() {
        networkEnabled = true;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> disableNetwork() {
        networkEnabled = false;
        return Tasks.forResult(null);
    }

    public synchronized CollectionReference collection(String collectionPath) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collectionPath, documents);
        }
        return new CollectionReference(this, documents);
    }
}
