/*
 * Runs the camera-based card scanning flow: it shows only a progress layout, listens to events
 * from CardScanningViewModel, and turns each event into a permission request, a camera capture or
 * the launch of another screen. Results from those screens come back through onActivityResult,
 * keyed by request code. They are either handed back to the view model or end the flow. The view
 * model is built lazily from an injected factory, so injection has to happen before the first
 * event or permission check reaches it. Whether closing goes home or simply finishes depends on
 * the returnOnExit intent extra, with the static flag as fallback.
 */
package com.rallazo.app.ui.admc_card_scanning.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.ui.admc_card_scanning.viewmodel.CameraPermissionState;
import com.rallazo.app.ui.admc_card_scanning.viewmodel.CardScanningEvent;
import com.rallazo.app.ui.admc_card_scanning.viewmodel.CardScanningViewModel;
import app.ui2.BaseActivity;
import com.rallazo.app.ui.camera_settings_notice.view.CameraSettingsNoticeActivity;
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsActivity;
import com.rallazo.app.ui.dmc.not_pp_takeover.RallaZoCardNotDetectedTakeoverActivity;
import com.rallazo.app.ui.navigation.AppNavigator;
import com.rallazo.app.util.livedata.EventBinder;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.usecase.admc.ParseScannedCardTextUseCase.CardDetails;
import com.rallazo3.R;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CardScanningActivity extends CardScanningActivityBase  {

    /**
     * Injected under a name. getViewModelFactory throws if it is read before injection.
     */
    @Inject
    @Named("ACTIVITY_VIEW_MODEL_FACTORY")
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds a ViewModelLazy built in the constructor. The view model is created on the first
     * getValue call.
     */
    private final Lazy viewModel;
    /**
     * Created on first use by findCachedViewById and maps view ids to views.
     */
    private HashMap viewCache;

    /**
     * This flag is static and records the value of the last createIntentWithFlag call. handleClose
     * reads the flag from the launching intent, and this one only for an intent from plain
     * createIntent, such as the camera settings notice's, which goes on with the earlier choice.
     */
    private static boolean returnOnExit;

    public static final CardScanningActivity.Companion Companion = new CardScanningActivity.Companion();

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        return factory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.progress_layout);
        // The observer is registered before the view model is told the permission state.
        this.observeViewModel();
        this.checkCameraPermission();
    }

    private final void checkCameraPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED. Any other result reports UNKNOWN. NOT_ALLOWED is
        // set only after a refused request in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(CardScanningActivity.this, "android.permission.CAMERA") == 0) {
            this.getViewModel().setCameraPermission(CameraPermissionState.ALLOWED);
        } else {
            this.getViewModel().setCameraPermission(CameraPermissionState.UNKNOWN);
        }

    }

    private final void observeViewModel() {
        // Adapts onEvent to a Kotlin one-argument function that returns Unit, as EventBinder
        // expects.
        final class EventObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object event) {
                this.onEvent((CardScanningEvent) event);
                return Unit.INSTANCE;
            }

            public final void onEvent(CardScanningEvent event) {
                Intrinsics.checkParameterIsNotNull(event, "event");
                // Events of any other type fall through every branch and are ignored.
                if (event instanceof CardScanningEvent.PermissionRequired) {
                    CardScanningActivity.this.requestCameraPermission();
                } else if (event instanceof CardScanningEvent.CaptureImageRequested) {
                    CardScanningActivity.this.launchImageCapture();
                } else if (event instanceof CardScanningEvent.CloseRequested) {
                    CardScanningActivity.this.handleClose();
                } else if (event instanceof CardScanningEvent.ScannedCardReady) {
                    CardScanningActivity.this.startEditCardDetails(((CardScanningEvent.ScannedCardReady) event).getCardDetails());
                } else if (event instanceof CardScanningEvent.OpenSettingsRequested) {
                    // The settings notice returns with request code 423, and onActivityResult
                    // finishes this activity for any result code it gives.
                    Intent intent = CameraSettingsNoticeActivity.launcher.createIntent(CardScanningActivity.this);
                    CardScanningActivity.this.startActivityForResult(intent, 423);
                } else if (event instanceof CardScanningEvent.CardNotDetected) {
                    // Shares request code 859 with the edit-details screen, so results from both
                    // screens are read by handleSettingsResult.
                    Intent intent = RallaZoCardNotDetectedTakeoverActivity.Companion.createIntent(CardScanningActivity.this);
                    CardScanningActivity.this.startActivityForResult(intent, 859);
                }
            }

            EventObserver() {
                super(1);
            }
        }
        EventBinder.observe(this.getViewModel().getEvents(), this, new EventObserver());
    }

    private final void startEditCardDetails(CardDetails cardDetails) {
        Intent intent = EditCardDetailsActivity.Companion.createIntent(this, cardDetails.getHolderName(), cardDetails.getCardNumber(), cardDetails.getDate());
        this.startActivityForResult(intent, 859);
    }

    private final void requestCameraPermission() {
        String[] permissions = new String[]{"android.permission.CAMERA"};
        // Request code 123 is the only one onRequestPermissionsResult acts on.
        ActivityCompat.requestPermissions(this, permissions, 123);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // An empty grantResults array counts as a refusal, the same as a denied first entry.
            if (!(grantResults.length == 0) && grantResults[0] == 0) {
                this.getViewModel().setCameraPermission(CameraPermissionState.ALLOWED);
                Analytics.track(new AnalyticsEvent("camera_access_allowed"));
            } else {
                this.getViewModel().setCameraPermission(CameraPermissionState.NOT_ALLOWED);
                // After a denial, a false rationale answer means the system will not show the
                // prompt again, so that case is tracked separately.
                if (!this.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    Analytics.track(new AnalyticsEvent("camera_access_denied_forever"));
                } else {
                    Analytics.track(new AnalyticsEvent("camera_access_denied"));
                }

            }
        }
    }

    private final void launchImageCapture() {
        // Without an output extra, the capture intent returns a small Bitmap under the data extra,
        // which handleCapturedImage reads.
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        startActivityForResult(takePictureIntent, 928);
    }

    private final void handleClose() {
        // The intent extra takes priority. The static flag is used only when the extra is absent.
        // If true, the user is sent home. Otherwise the activity finishes and returns to its
        // caller.
        if (this.getIntent().getBooleanExtra("returnOnExit", returnOnExit)) {
            AppNavigator.getInstance().navigateHome(this);
        } else {
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 423: settings notice, 859: card details / card not detected, 928: camera capture
        switch (requestCode) {
            case 423:
                this.finish();
                break;
            case 859:
                this.handleSettingsResult(resultCode);
                break;
            case 928:
                // -1 is Activity.RESULT_OK. A cancelled or failed capture goes to
                // onNoImageCaptured.
                if (resultCode == -1) {
                    this.handleCapturedImage(data);
                } else {
                    this.getViewModel().onNoImageCaptured();
                    Analytics.track(new AnalyticsEvent("camera_dismissed"));
                }
                break;
            default:
                break;
        }

    }

    /**
     * A null intent, null extras or a missing data entry all lead to onNoImageCaptured rather than
     * an error.
     */
    private final void handleCapturedImage(Intent data) {
        Object captured;
        if (data != null) {
            Bundle extras = data.getExtras();
            captured = extras != null ? extras.get("data") : null;
        } else {
            captured = null;
        }

        Bitmap bitmap = (Bitmap) captured;
        if (bitmap != null) {
            this.getViewModel().onImageCaptured(bitmap);
        } else {
            this.getViewModel().onNoImageCaptured();
        }

    }

    /**
     * 184 starts another capture and 373 closes the flow. Any other result code does nothing,
     * which leaves the progress layout showing.
     */
    private final void handleSettingsResult(int resultCode) {
        switch (resultCode) {
            case 184:
                this.launchImageCapture();
                break;
            case 373:
                this.handleClose();
                break;
            default:
                break;
        }

    }

    /**
     * Delegates to the companion, so it also updates the static returnOnExit flag.
     */
    public static final Intent createIntent(Context context, boolean returnOnExit) {
        return Companion.createIntentWithFlag(context, returnOnExit);
    }

    private final CardScanningViewModel getViewModel() {
        return (CardScanningViewModel) this.viewModel.getValue();
    }

    /**
     * A lookup result of null is stored too, but the next get returns null again, so an absent id
     * triggers findViewById on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private static void setReturnOnExit(boolean value) {
        returnOnExit = value;
    }

    /**
     * Builds the view model lazily. The factory producer reads the injected field only when the
     * view model is first needed, so injection after construction is soon enough.
     */
    public CardScanningActivity() {
        super();
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return this.provideViewModelFactory();
            }

            public final ViewModelProvider.Factory provideViewModelFactory() {
                return CardScanningActivity.this.getViewModelFactory();
            }

            ViewModelFactoryProvider() {
                super(0);
            }
        }


        Function0 factoryProducer = new ViewModelFactoryProvider();
        Function0 storeProducer = new ViewModelStoreProvider(this);
        // The arguments give the view model class, the activity's store, the factory and the
        // activity's default creation extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CardScanningViewModel.class), storeProducer, factoryProducer, this::getDefaultViewModelCreationExtras);
    }

    public static final class Companion {

        /**
         * Writes the static flag before building the intent, so later intents from plain
         * createIntent carry on with this value.
         */
        public final Intent createIntentWithFlag(Context context, boolean returnOnExit) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            CardScanningActivity.setReturnOnExit(returnOnExit);
            return createIntent(context).putExtra("returnOnExit", returnOnExit);
        }

        /**
         * Adds no extras, so handleClose falls back to the static flag for activities started from
         * this intent.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, CardScanningActivity.class);
        }

        private Companion() {
        }

        /**
         * Marker constructor that delegates to the private no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
