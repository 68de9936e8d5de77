/*
 * Implemented by the Hilt component that ICASolmeRixActivityBase casts to inject the activity.
 */
package com.rallazo.app.ui.ica.solmerix;

public interface ICASolmeRixActivityInjector {
  void injectActivity(ICASolmeRixActivity activity);
}
