package appcheck;

/**
 * Only stores the given listener; it adds no behaviour itself.
 */
public final class ListenerWrapper implements v5.a_2 {

    public final i_2 source;

    public ListenerWrapper(i_2 onTokenRefreshListener) {
        this.source = onTokenRefreshListener;
    }
}
