/*
 * Empty abstract module; NetworkModule2 includes it, and it adds no bindings.
 */
package app.di3;

import dagger.Module;

@Module
public abstract class StorageBindingModule {

}
