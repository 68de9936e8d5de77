/*
 * Binds PointOfInterestSource to a GeofenceRepository over Firestore. The FirebaseFirestore it
 * receives comes from provideFirestore, which returns the default instance from
 * FirebaseFirestore.getInstance().
 */
package app.di3

import app.geofence.GeofenceRepository
import app.notification.PointOfInterestSource
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides

@Module
class FirestoreModule {

    @Provides
    fun provideFirestoreRepository(firebaseFirestore: FirebaseFirestore): PointOfInterestSource {
        return GeofenceRepository(firebaseFirestore)
    }

    @Provides
    fun provideFirestore(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }
}
