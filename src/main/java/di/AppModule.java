/*
 * Dagger module with no bindings of its own; it pulls in BindingsModule.
 */
package di;

import dagger.Module;

@Module(includes = {BindingsModule.class})
public final class AppModule {}
