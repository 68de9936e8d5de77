package app.hilt;

import dagger.Module;

/**
 * Declares no bindings, so it adds nothing to a component that includes it.
 */
@Module
public abstract class FragmentModule {
    }
