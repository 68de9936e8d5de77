package user;

import app.login.SessionStatusRepository;
import app.login.SessionStatusSource;
import app.usecase.LogOutUseCase;
import app.usecase.ObservableUseCase;
import app.usecase.UseCase;
import app.usecase.UserDataCleaner;
import dagger.Binds;
import dagger.Module;

/**
 * The member's session: its status and refresh, logging out and clearing the member's data.
 */
@Module
public abstract class UserSessionModule {
    @Binds
    abstract ObservableUseCase bindLogOutUseCase(LogOutUseCase useCase);

    @Binds
    abstract UseCase bindUserDataCleaner(UserDataCleaner cleaner);

    @Binds
    abstract SessionStatusSource bindSessionStatusRepository(SessionStatusRepository repository);
}
