package viewmodel;

import dagger.Module;

/**
 * Declares no bindings yet: nothing that AppSubcomponent2 builds needs one from it.
 */
@Module
public abstract class ActivityViewModelModule {}
