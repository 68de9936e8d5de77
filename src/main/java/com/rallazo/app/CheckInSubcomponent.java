/*
 * Hilt service-level child component whose injector interfaces let the listed job and job-intent
 * services receive injected fields. It declares no modules, and its builder adds no bound
 * instances, so every dependency those services need must be bound in an ancestor component.
 */
package com.rallazo.app;

import dagger.Subcomponent;

@Subcomponent
public abstract class CheckInSubcomponent
        implements com.rallazo.app.jobs.PersistFileDataJobServiceInjector,
        com.rallazo.app.locale.LocaleChangedSyncJobIntentServiceInjector,
        com.rallazo.app.location.GeofenceTransitionsJobIntentServiceInjector,
        com.rallazo.app.location.LocationJobIntentServiceInjector,
        com.rallazo.migration.AppUpdateJobIntentServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {}
}
