// Stand-in for Cloud Firestore's Source: where a read is answered from.
package com.google.firebase.firestore;

public enum Source {
    SERVER
}
