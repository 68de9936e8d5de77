package app.di3;

import dagger.Module;

/**
 * Declares no bindings yet: nothing that AppComponent builds needs one from it.
 */
@Module
public abstract class ServicesBindingModule {}
