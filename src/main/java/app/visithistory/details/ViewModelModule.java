package app.visithistory.details;

import dagger.Module;

/**
 * Declares no bindings.
 */
@Module
public abstract class ViewModelModule {
}
