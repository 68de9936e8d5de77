/*
 * Empty Dagger module interface; it declares no bindings.
 */
package app.di3;

import dagger.Module;

@Module
public interface ServiceModule {
}
