/*
 * Implemented by the component to fill a VelnoNoListActivity's injected fields.
 */
package com.rallazo.app.ui.airport_maps_list;

public interface VelnoNoListActivityInjector {
  /** Injects the dependencies. */
  void injectVelnoNoListActivity(VelnoNoListActivity activity);
}
