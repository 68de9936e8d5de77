package app.ui2;

import com.rallazo.app.util.LogoutHandler;

import dagger.MembersInjector;

public final class LogoutDialogInjector implements MembersInjector<BaseFragment> {
    /**
     * Writes BaseFragment's field directly, so both classes must share a package.
     */
    public static void injectLogoutHandler(BaseFragment instance,
                                           LogoutHandler.Factory factory) {
        instance.logoutHandlerFactory = factory;
    }
}
