package lounges;

import app.login.LoginService;
import app.lounge.LoungeNavigation;
import app.navigation.LoungeNavigator;
import dagger.Binds;
import dagger.Module;

/**
 * The lounge screens' navigation, and the airport, terminal and lounge lookups they read.
 */
@Module
public abstract class LoungesModule {
    @Binds
    abstract LoungeNavigation bindLoungeNavigator(LoungeNavigator impl);

    @Binds
    abstract LoginService bindLoungeLookups(app.home2.LoungeRepository impl);
}
