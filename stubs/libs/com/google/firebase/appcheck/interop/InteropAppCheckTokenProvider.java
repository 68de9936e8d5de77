// Stand-in for Firebase App Check's interop token provider: the contract other Firebase parts use
// to ask App Check for tokens. No App Check provider is registered here.
package com.google.firebase.appcheck.interop;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckTokenResult;

public interface InteropAppCheckTokenProvider {
    Task<AppCheckTokenResult> getToken(boolean forceRefresh);

    void addAppCheckTokenListener(AppCheckTokenListener listener);
}
