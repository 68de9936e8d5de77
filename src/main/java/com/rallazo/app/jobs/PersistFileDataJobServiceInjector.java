/*
 * Declares the component method that field-injects a PersistFileDataJobService.
 */
package com.rallazo.app.jobs;

public interface PersistFileDataJobServiceInjector {
  void injectPersistFileDataJobService(PersistFileDataJobService jobService);
}
