/*
 * Application base that builds the root AppComponent lazily through ApplicationComponentManager.
 * In onCreate it uses that component to inject the running RallaZoApp before the framework's own
 * onCreate runs.
 */
package com.rallazo.app;

import android.app.Application;

abstract class HiltApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          // Runs when the manager first needs the component. Passing this application into
          // ApplicationContextModule makes it the bound application context for every binding in
          // the graph.
          return DaggerAppComponent.builder()
                  .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltApplicationBase.this))
                  .build();
        }
      });

  @Override
  public void onCreate() {
    ((RallaZoAppInjector) generatedComponent()).inject((RallaZoApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    // Injection runs before Application.onCreate, so the fields are set by then. A
    // non-RallaZoApp instance would throw ClassCastException.
    super.onCreate();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which builds the component on the first call and returns the same
    // instance on every later call.
    return getComponentManager().generatedComponent();
  }
}
