// Stand-in for Firebase App Check's AppCheckTokenResult: the result of a token request.
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
    public abstract String getToken();
}
