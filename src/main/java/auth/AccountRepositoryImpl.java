package auth;

import dagger.Module;

/**
 * The account repository's place in the graph: AppComponent installs its BindsModule.
 */
public final class AccountRepositoryImpl {

    private AccountRepositoryImpl() {}

    /**
     * Declares no bindings yet: nothing that AppComponent builds needs one from it.
     */
    @Module
    public abstract static class BindsModule {}
}
