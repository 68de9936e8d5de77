package appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import b7.n_2;
import b7.r_2;

import com.google.firebase.FirebaseApiNotAvailableException;

import t5.b_2;

/**
 * Bridges AppCheck to the token source contract. Until the provider reports AppCheck, every token
 * request fails with FirebaseApiNotAvailableException.
 */
public final class AppCheckTokenSourceImpl extends AppCheckTokenSource<String> {

    /**
     * The listener registered with AppCheck once it becomes available.
     */
    private final t5.a_2 wrapper;

    /**
     * The interface to AppCheck itself. Null until available.
     */
    private b_2 appCheck;

    /**
     * Callback. Null until set.
     */
    private r_2<String> callback;

    /**
     * Whether the next {@link #getToken} call should ask AppCheck for a new token.
     */
    private boolean refreshRequested;

    public AppCheckTokenSourceImpl(e7.a_2<b_2> provider) {
        // The wrapper is built before registering the availability callback, because
        // onAppCheckAvailable passes it on and may run during provider.a.
        this.wrapper = new ProviderWrapper(this);
        provider.a(this::onAppCheckAvailable);
    }

    @Override
    public synchronized Task<String> getToken() {
        if (appCheck == null) {
            return Tasks.d(
                    new FirebaseApiNotAvailableException("AppCheck is not available"));
        }
        // The refresh flag applies to one request only. Reading and clearing it under the same
        // lock keeps a concurrent forceRefresh from being lost.
        Task tokenTask = appCheck.a(refreshRequested);
        refreshRequested = false;
        return tokenTask.j(n_2.b, AppCheckTokenSourceImpl::toTokenTask);
    }

    @Override
    public synchronized void forceRefresh() {
        refreshRequested = true;
    }

    @Override
    public synchronized void setCallback(r_2<String> callback) {
        this.callback = callback;
    }

    /**
     * Passes the token string on when p() holds; otherwise k() becomes the failure.
     */
    private static Task<String> toTokenTask(Task task)
            throws Exception {
        if (task.p()) {
            return Tasks.e(((s5.a_2) task.l()).a());
        } else {
            return Tasks.d(task.k());
        }
    }

    private synchronized void onAppCheckAvailable(e7.b_2 provider) {
        this.appCheck = (b_2) provider.get();
        // provider.get() may give null; then no listener is registered and getToken keeps failing.
        if (appCheck != null) {
            appCheck.b(wrapper);
        }
    }
}
