/*
 * App Check token listener that only keeps the AppCheckTokenSourceImpl passed to its constructor,
 * in a public field.
 */
package appcheck;

public final class ListenerWrapper implements com.google.firebase.appcheck.interop.AppCheckTokenListener {

    public final AppCheckTokenSourceImpl source;

    public ListenerWrapper(AppCheckTokenSourceImpl onTokenRefreshListener) {
        this.source = onTokenRefreshListener;
    }
}
