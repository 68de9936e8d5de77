package app.homepage2;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to the graph.
 */
@Module
public abstract class UiBindingsModule {

}
