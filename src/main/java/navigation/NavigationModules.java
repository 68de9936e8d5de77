package navigation;

import app.account.AccountNavigator;
import app.navigation.LoungeDetailsNavigator;
import dagger.Binds;
import dagger.Module;
import app.account.MyCardTabVisibility;
import app.resources4.FragmentVisibilityListener;
import platform.notify.Notifier;

/**
 * Modules of this package that AppComponent installs.
 */
public final class NavigationModules {

    private NavigationModules() {}

    /**
     * The navigators that screens are handed, and the my-card tab's visibility.
     */
    @Module
    public abstract static class KeyModule {
        @Binds
        abstract AccountNavigator bindAccountNavigator(app.navigation.AccountNavigator navigator);

        @Binds
        abstract Notifier bindLoungeDetailsNavigator(LoungeDetailsNavigator navigator);

        @Binds
        abstract FragmentVisibilityListener bindMyCardTabVisibility(MyCardTabVisibility visibility);
    }
}
