/*
 * Each @Binds method here lets an injection site that asks for an interface receive the
 * @Inject-built instance of the named class, with no factory code written by hand.
 */
package lounges;

import app.login.LoginService;
import app.lounge.LoungeNavigation;
import app.navigation.LoungeNavigator;
import dagger.Binds;
import dagger.Module;
import repository.LoungeQuery;
import repository.LoungeRepository;
import repository.TerminalQuery;
import repository.TerminalRepository;

/**
 * The lounge screens' navigation, and the airport, terminal and lounge lookups they read.
 */
@Module
public abstract class LoungesModule {
    @Binds
    abstract LoungeNavigation bindLoungeNavigator(LoungeNavigator impl);

    /**
     * The implementation is written fully qualified because the imported
     * repository.LoungeRepository, which is bound to LoungeQuery below, has the same simple name.
     */
    @Binds
    abstract LoginService bindLoungeLookups(app.home2.LoungeRepository impl);

    @Binds
    abstract LoungeQuery bindLoungeQuery(LoungeRepository repository);

    @Binds
    abstract TerminalQuery bindTerminalQuery(TerminalRepository repository);
}
