/*
 * HiltLocationJobIntentService casts its component to this type to inject
 * LocationJobIntentService.
 */
package com.rallazo.app.location;

public interface LocationJobIntentServiceInjector {
  void inject(LocationJobIntentService locationJobIntentService);
}
