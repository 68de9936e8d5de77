/*
 * Keeps a process-wide pool of JavaScriptEnvironments that are already loading the SDK page, so
 * callers don't wait for a fresh WebView. initialize builds the single shared instance with three
 * environments for the application context. acquire hands out a free environment, or builds a new
 * one when none is free. release closes the returned environment, adds a fresh one to free and
 * purges its JavaScriptProxyObjects. The free and inUse lists are static, so every PoolForContext
 * shares them.
 */
package com.dorvomex.sdk.javascriptintegration;

import android.content.Context;

import com.dorvomex.sdk.configuration.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JavaScriptEnvironmentPool {

    private static JavaScriptEnvironmentPool shared;

    /**
     * Keyed by Context. Only the application context gets an entry, which the constructor creates.
     */
    HashMap<Context, PoolForContext> pools = new HashMap<>();

    private JavaScriptEnvironmentPool(Context context, int poolSize) {
        PoolForContext poolForContext = new PoolForContext(context, poolSize);
        pools.put(context, poolForContext);
    }

    private JavaScriptEnvironment acquireJavaScriptEnvironment(Context context, String name) {
        // A context with no pool of its own falls back to the application context's pool.
        PoolForContext pool = shared.pools.get(context);
        if (pool == null) {
            pool = shared.pools.get(applicationContext);
        }
        return pool.acquireJavaScriptEnvironment(name);
    }

    // Private release is used by release in the current implementation, wrapping a release since release is static but
    // implementation wants to be instance.
    private void releaseJavaScriptEnvironment(JavaScriptEnvironment javaScriptEnvironment) {
        Context context = javaScriptEnvironment.context;
        // The pool is found through the context the environment was built with.
        shared.pools.get(context).releaseJavaScriptEnvironment(javaScriptEnvironment);
    }

    private void closeAll(Context context) {
        shared.pools.get(context).closeAll();
    }

    public static void close() {

        if (shared != null) {
            // closeAll(applicationContext) already closes and empties the static free and inUse
            // lists, so the following closeAll mainly clears and drops the pool map.
            shared.closeAll(applicationContext);
            shared.closeAll();
            shared = null;
        }
    }

    static private Context applicationContext;

    public static void initialize(Context applicationContext_) {
        applicationContext = applicationContext_;
        // Builds three environments at once, each starting to load the SDK page, so this must run
        // where WebViews can be created.
        shared = new JavaScriptEnvironmentPool(applicationContext, 3);
    }

    public static void release(JavaScriptEnvironment javaScriptEnvironment) {

        // A release before initialize, or after close, is ignored.
        if (shared != null) {
            shared.releaseJavaScriptEnvironment(javaScriptEnvironment);
        }
    }

    public static JavaScriptEnvironment acquire(Context context, String name) {
        return shared.acquireJavaScriptEnvironment(context, name);
    }

    // Acquires from the pool of the application context.
    public static JavaScriptEnvironment acquire(String name) {
        return acquire(applicationContext, name);
    }

    private void closeAll() {
        if (pools != null) {

            for (PoolForContext pool : pools.values()) {
                pool.closeAll();
            }

            pools.clear();
            pools = null;
        }
    }

    private static class PoolForContext {

        PoolForContext(Context context, int poolSize) {

            this.context = context;

            // Start with some in free
            for (int count = 0; count < poolSize; count++) {
                JavaScriptEnvironment javaScriptEnvironment = new JavaScriptEnvironment(context, "unassigned");
                free.add(javaScriptEnvironment);
            }

        }

        /**
         * Static, so shared by all PoolForContext instances whatever their context.
         */
        static List<JavaScriptEnvironment> free = new ArrayList<>();

        static List<JavaScriptEnvironment> inUse = new ArrayList<>();

        Context context;

        JavaScriptEnvironment acquireJavaScriptEnvironment(String name) {

            JavaScriptEnvironment javaScriptEnvironment;

            if (free.size() > 0) {
                // Takes the oldest free environment. Its WebView keeps the page it has already
                // loaded; only the name changes.
                javaScriptEnvironment = free.remove(0);

                javaScriptEnvironment.setName(name);
            } else {
                // Runs when free is empty, for example on the fourth acquire when nothing has been
                // released.
                javaScriptEnvironment = new JavaScriptEnvironment(context, name);
            }

            inUse.add(javaScriptEnvironment);

            reportStatistics();

            return javaScriptEnvironment;
        }

        private void reportStatistics() {
            List<String> names = new ArrayList<>();
            for (JavaScriptEnvironment javaScriptEnvironment : inUse) {
                names.add(javaScriptEnvironment.getName());
            }
            Logger.debug("pooling", "free: " + free.size() + " inUse: " + inUse.size() + " " + names);
        }

        void releaseJavaScriptEnvironment(JavaScriptEnvironment javaScriptEnvironment) {

            if (inUse.contains(javaScriptEnvironment)) {
                // The released JavaScriptEnvironment is closed and a fresh one is put into free instead of reusing it.
                javaScriptEnvironment.close();

                inUse.remove(javaScriptEnvironment);

                // Keeps the size of free steady: one environment leaves inUse and a fresh one
                // enters free.
                free.add(new JavaScriptEnvironment(context, "unassigned"));

                // Purge any JavaScriptProxyObjects that refer to this environment:
                JavaScriptProxyObject.purgeJavaScriptProxyObjectsForJavaScriptEnvironment(javaScriptEnvironment);

            } else {
                // The JavaScriptEnvironment has already been released, so only warn.
                Logger.warning("pooling", "Releasing already-released JavaScriptEnvironment: '" + javaScriptEnvironment.getName() + "'");
            }

            reportStatistics();
        }

        void closeAll() {
            // Closes every environment, both free and in use, and then empties both lists.
            for (JavaScriptEnvironment javaScriptEnvironment : free) {
                javaScriptEnvironment.close();
            }
            for (JavaScriptEnvironment javaScriptEnvironment : inUse) {
                javaScriptEnvironment.close();
            }

            free.clear();
            inUse.clear();
        }
    }
}
