package appcheck;

import com.google.android.gms.tasks.Task;

import com.google.firebase.firestore.util.Listener;

/**
 * A source of access tokens.
 */
public abstract class AppCheckTokenSource<T> {

    /**
     * Fetches the current token.
     *
     * @return A task with the token inside.
     */
    public abstract Task<String> getToken();

    /**
     * Makes the next {@link #getToken()} call request a new token.
     */
    public abstract void forceRefresh();

    /**
     * Sets the callback.
     */
    public abstract void setCallback(Listener<T> callback);

}
