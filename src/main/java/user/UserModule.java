package user;

import app.welcome.StoredWelcomePagesRepository;
import dagger.Binds;
import dagger.Module;
import repository.WelcomePagesRepository;

/**
 * What the app keeps about the member: whether they went past the welcome pages.
 */
@Module
public abstract class UserModule {
    @Binds
    abstract WelcomePagesRepository bindWelcomePagesRepository(StoredWelcomePagesRepository repository);
}
