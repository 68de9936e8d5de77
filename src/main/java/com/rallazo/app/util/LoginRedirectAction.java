/*
 * The default expiry action: it closes the given activity and opens the login screen from it.
 */
package com.rallazo.app.util;

import android.app.Activity;
import android.content.Context;

import com.rallazo.app.ui.login.view.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoginRedirectAction extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final LoginRedirectAction INSTANCE = new LoginRedirectAction();

    LoginRedirectAction() {
        super(1);
    }

    @Override
    public Unit invoke(Activity activity) {
        redirectToLogin(activity);
        return Unit.INSTANCE;
    }

    /**
     * Throws on a null activity. finish only schedules the activity to close, so startActivity
     * after it still launches login from that activity, and the closed screen is not left on the
     * back stack to return to.
     */
    public final void redirectToLogin(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.finish();
        activity.startActivity(LoginActivity.newIntent((Context) activity));
    }
}
