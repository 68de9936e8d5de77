/*
 * Sets the logout handler factory on a BaseFragment, taking a factory from the provider on each
 * injectMembers call.
 */
package app.ui2;

import com.rallazo.app.util.LogoutHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDialogInjector implements MembersInjector<BaseFragment> {
    private final Provider<LogoutHandler.Factory> logoutHandlerProvider;

    public LogoutDialogInjector(Provider<LogoutHandler.Factory> logoutHandlerProvider) {
        this.logoutHandlerProvider = logoutHandlerProvider;
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        injectLogoutHandler(instance, logoutHandlerProvider.get());
    }

    public static void injectLogoutHandler(BaseFragment instance,
                                           LogoutHandler.Factory factory) {
        // Writes the fragment's field directly, so BaseFragment must keep that field reachable
        // from this package.
        instance.logoutHandlerFactory = factory;
    }
}
