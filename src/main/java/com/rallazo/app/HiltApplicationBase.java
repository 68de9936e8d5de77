package com.rallazo.app;

import android.app.Application;

abstract class HiltApplicationBase extends Application implements an.c_2 {
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
          // The AppComponent is built from this application instance.
          return DaggerAppComponent.builder()
                  .applicationContextModule(new zm.c_2(HiltApplicationBase.this))
                  .build();
        }
      });

  @Override
  public void onCreate() {
    ((RallaZoAppInjector) h()).inject((RallaZoApp) an.e_2.a(this));
    // Injection runs before Application.onCreate, so the fields are set by then. A
    // non-RallaZoApp instance would throw ClassCastException.
    super.onCreate();
  }

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }
}
