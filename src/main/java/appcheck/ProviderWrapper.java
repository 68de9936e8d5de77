/*
 * App Check token listener holding the AppCheckTokenSourceImpl that creates it and registers it
 * with App Check.
 */
package appcheck;

public final class ProviderWrapper implements com.google.firebase.appcheck.interop.AppCheckTokenListener {

    public final AppCheckTokenSourceImpl source;

    public ProviderWrapper(AppCheckTokenSourceImpl onTokenRefreshListener) {
        this.source = onTokenRefreshListener;
    }
}
