/*
 * Supplies App Check tokens once the interop provider arrives through Deferred. Until then, or if
 * the provider yields null, getToken fails with FirebaseApiNotAvailableException. forceRefresh
 * sets a flag that the next getToken passes to App Check and then clears. Results are unwrapped
 * from AppCheckTokenResult into plain strings. The methods that touch shared state all synchronize
 * on this instance.
 */
package appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Listener;

import com.google.firebase.FirebaseApiNotAvailableException;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AppCheckTokenSourceImpl extends AppCheckTokenSource<String> {

    /**
     * The listener registered with AppCheck once it becomes available.
     */
    private final AppCheckTokenListener wrapper;

    /**
     * The interface to AppCheck itself. Null until available.
     */
    private InteropAppCheckTokenProvider appCheck;

    /**
     * Callback. Null until set.
     */
    private Listener<String> callback;

    /**
     * Whether the next {@link #getToken} call should ask AppCheck for a new token.
     */
    private boolean refreshRequested;

    public AppCheckTokenSourceImpl(Deferred<InteropAppCheckTokenProvider> provider) {
        // Assigned before whenAvailable, because onAppCheckAvailable registers this listener and
        // could run during that call.
        this.wrapper = new ProviderWrapper(this);
        provider.whenAvailable(this::onAppCheckAvailable);
    }

    @Override
    public synchronized Task<String> getToken() {
        if (appCheck == null) {
            return Tasks.forException(
                    new FirebaseApiNotAvailableException("AppCheck is not available"));
        }
        // The flag is cleared right after it is read, so one forceRefresh affects one request:
        // forceRefresh, getToken asks with true, and the next getToken asks with false.
        Task tokenTask = appCheck.getToken(refreshRequested);
        refreshRequested = false;
        // DIRECT_EXECUTOR runs the unwrapping on whatever thread completes the App Check task,
        // without handing it to another thread.
        return tokenTask.continueWithTask(Executors.DIRECT_EXECUTOR, AppCheckTokenSourceImpl::toTokenTask);
    }

    @Override
    public synchronized void forceRefresh() {
        refreshRequested = true;
    }

    @Override
    public synchronized void setCallback(Listener<String> callback) {
        this.callback = callback;
    }

    /**
     * On success, casts the raw result to AppCheckTokenResult and returns its token string. On
     * failure, returns a failed task with the same exception.
     */
    private static Task<String> toTokenTask(Task task)
            throws Exception {
        if (task.isSuccessful()) {
            return Tasks.forResult(((AppCheckTokenResult) task.getResult()).getToken());
        } else {
            return Tasks.forException(task.getException());
        }
    }

    private synchronized void onAppCheckAvailable(Provider<InteropAppCheckTokenProvider> provider) {
        // If the provider returns null, appCheck stays null, no listener is registered and
        // getToken keeps failing.
        this.appCheck = provider.get();
        if (appCheck != null) {
            appCheck.addAppCheckTokenListener(wrapper);
        }
    }
}
