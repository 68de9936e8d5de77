/*
 * An empty module interface; ClientModule includes it, but it declares no bindings.
 */
package app.di3;

import dagger.Module;

@Module
public interface RepositoryModule {

}
