// Stand-in for Cloud Firestore's util.Listener: a callback that is handed each new value.
package com.google.firebase.firestore.util;

public interface Listener<T> {
    void onValue(T value);
}
