package auth;

import dagger.Module;

/**
 * The profile repository's place in the graph: AppComponent installs its BindsModule.
 */
public final class ProfileRepositoryImpl {

    private ProfileRepositoryImpl() {}

    /**
     * Declares no bindings yet: nothing that AppComponent builds needs one from it.
     */
    @Module
    public abstract static class BindsModule {}
}
