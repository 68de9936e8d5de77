// Stand-in for Cloud Firestore's util.Executors: the executor that runs a task at once on the calling thread.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }
}
