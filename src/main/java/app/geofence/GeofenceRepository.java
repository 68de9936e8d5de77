package app.geofence;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.rallazo.domain.model.notification.PointOfInterest;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.OnFailureListener;
import logging.Logger;
import app.notification.PointOfInterestSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

public class GeofenceRepository implements PointOfInterestSource {
    private FirebaseFirestore firestore;

    public GeofenceRepository(FirebaseFirestore firebaseFirestore) {
        this.firestore = firebaseFirestore;
    }

    @Override
    public Maybe<List<PointOfInterest>> loadPointsOfInterest() {
        return Maybe.create(maybeEmitter -> queryGeofences(maybeEmitter));
    }

    /**
     * firestore.enableNetwork() is called before each query, and firestore.disableNetwork() after each handled snapshot,
     * including the early return.
     */
    private void queryGeofences(final MaybeEmitter<List<PointOfInterest>> maybeEmitter) throws Exception {
        this.firestore.enableNetwork();
        // Source.SERVER skips the local cache, so an offline device fails rather than getting
        // cached geofences. The failure listener logs, disables the network and ends the Maybe with the error.
        this.firestore.collection("geofence").get(Source.SERVER).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exc) {
                Logger.error("Firebase connection error", exc);
                GeofenceRepository.this.firestore.disableNetwork();
                if (!maybeEmitter.isDisposed()) {
                    maybeEmitter.onError(exc);
                }
            }
        }).addOnSuccessListener(snapshot -> handleSnapshot(maybeEmitter, snapshot));
    }

    private void handleSnapshot(MaybeEmitter<List<PointOfInterest>> maybeEmitter, QuerySnapshot snapshot) {
        // Even on this early return, firestore.disableNetwork() still runs to pair with the earlier enableNetwork().
        if (maybeEmitter.isDisposed()) {
            this.firestore.disableNetwork();
            return;
        }
        // An empty snapshot goes to a(). A non-empty one whose documents all fail to parse still
        // reaches b(), with an empty list.
        if (!snapshot.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                PointOfInterest pointOfInterest = null;
                // A document that fails to map is logged and skipped, so one bad document does not
                // drop the others.
                try {
                    pointOfInterest = document.toObject(PointOfInterest.class);
                } catch (RuntimeException e) {
                    Logger.debug("Failed parsing Geofence PointOfInterest : " + e.getLocalizedMessage());
                }
                if (pointOfInterest != null) {
                    arrayList.add(pointOfInterest);
                }
            }
            maybeEmitter.onSuccess(arrayList);
        } else {
            maybeEmitter.onComplete();
        }
        this.firestore.disableNetwork();
    }
}
