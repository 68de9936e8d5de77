package appcheck;

/**
 * Stores a back-reference to its owning source and nothing else.
 */
public final class ProviderWrapper implements t5.a_2 {

    public final AppCheckTokenSourceImpl source;

    public ProviderWrapper(AppCheckTokenSourceImpl onTokenRefreshListener) {
        this.source = onTokenRefreshListener;
    }
}
