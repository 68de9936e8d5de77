/*
 * An empty Dagger module; it adds no bindings to any component that installs it.
 */
package app.di3;

import dagger.Module;

@Module
public abstract class BindingModule {

}
