package navigation;

import app.account.AccountNavigator;
import app.account.AccountScreenNavigator;
import app.navigation.LoungeDetailsNavigator;
import dagger.Binds;
import dagger.Module;
import platform.notify.Notifier;

/**
 * Modules of this package that AppComponent installs.
 */
public final class NavigationModules {

    private NavigationModules() {}

    /**
     * The navigators that screens are handed.
     */
    @Module
    public abstract static class KeyModule {
        @Binds
        abstract AccountNavigator bindAccountNavigator(AccountScreenNavigator navigator);

        @Binds
        abstract Notifier bindLoungeDetailsNavigator(LoungeDetailsNavigator navigator);
    }
}
