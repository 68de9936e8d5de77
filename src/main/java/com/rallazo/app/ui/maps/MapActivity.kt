/*
 * Shows an airport map for an airport code passed in the launching intent, using the SDK map
 * fragment declared in the layout. onCreate reads the extras, starts a loading animation and
 * requests location permission. A granted permission state loads the venue list, and its success
 * callback asks the fragment to show the venue whose key is the lowercased code. When the SDK
 * reports initialization progress of 1.0, the animation is hidden and any pending point of
 * interest is shown. SDK listeners sit on a shared singleton; they are set in onResume and cleared
 * in onStop. Errors from the venue list or from those listeners end in a dialog whose button
 * closes the activity.
 */
package com.rallazo.app.ui.maps

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.dorvomex.sdk.llpublic.LLDependencyInjector
import com.dorvomex.sdk.llpublic.LLLocusMapsFragment
import com.dorvomex.sdk.llpublic.LLOnGetVenueListCallback
import com.dorvomex.sdk.llpublic.LLVenueDatabase
import com.dorvomex.sdk.llpublic.LLVenueList
import app.common.livedata.Event
import com.rallazo.feature.nearby.LocationGrantViewModel2
import com.rallazo.feature.nearby.LocationPermissionState
import com.rallazo3.R
import logging.Logger
import javax.inject.Inject

class MapActivity : HiltMapActivity() {

    /**
     * Injected permission flow; onCreate observes its two LiveData streams and then calls
     * requestPermissions.
     */
    @Inject
    lateinit var requestPermissionsFlow: LocationGrantViewModel2

    companion object {

        private const val KEY_AIRPORT_CODE = "key_airport_code"
        private const val KEY_POI_ID = "key_poi_id"

        /**
         * Either extra may be null, but a null airport code makes onCreate finish the activity.
         */
        fun createIntent(context: Context, airportCode: String?, poiId: String?) =
            Intent(context, MapActivity::class.java).also {
                it.putExtra(KEY_AIRPORT_CODE, airportCode)
                it.putExtra(KEY_POI_ID, poiId)
            }
    }

    /**
     * Handles the lookup started by loadVenueList. Failures are wrapped in ApiHostInterceptor, so
     * showLoadError picks the wayfinding error message for them.
     */
    private val venueListCallback = object : LLOnGetVenueListCallback {

        override fun failureCallback(throwable: Throwable) {
            showLoadError(ApiHostInterceptor(throwable))
        }

        override fun successCallback(venueList: LLVenueList) {
            // If the list has no entry for this key, nothing is shown and no error dialog appears.
            val venue = venueList[venueId] ?: return
            val venueAssetVersion = venue.assetVersion
            val venueFilesUrl = venue.files
            mapsFragment?.showVenue(venueId, venueAssetVersion, venueFilesUrl)
        }
    }

    /**
     * Holds the lowercased airport code, so "ABC" is looked up as "abc".
     */
    private lateinit var venueId: String
    private var poiId: String? = null
    private var mapsFragment: LLLocusMapsFragment? = null

    /**
     * These are set in onCreate, so setInitializationVisible must not run before
     * startInitializationAnimation has assigned the drawable.
     */
    private lateinit var initializationAnimationViewBackground: View
    private lateinit var initializationAnimationView: ImageView
    private lateinit var initializationAnimationDrawable: AnimationDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = this.intent
        val airportCode = intent.getStringExtra(KEY_AIRPORT_CODE)
        if (airportCode != null) {
            this.venueId = airportCode.lowercase()
            this.poiId = intent.getStringExtra(KEY_POI_ID)
        } else {
            Logger.log("Opened MapActivity without airport code")
            finish()
        }

        setContentView(R.layout.view_airport_map)

        initializationAnimationViewBackground =
            findViewById(R.id.initializationAnimationViewBackground)
        initializationAnimationView = findViewById(R.id.initializationAnimationView)

        val fragmentManager = supportFragmentManager
        // The fragment comes from the layout, so it can only be found after setContentView. The
        // non-null cast throws if no fragment of that type has this id.
        this.mapsFragment =
            fragmentManager.findFragmentById(R.id.llLocusMapsFragment) as LLLocusMapsFragment

        // The drawable is started and then hidden. The next call makes it visible again and
        // restarts it from its first frame.
        startInitializationAnimation()
        setInitializationVisible(true)

        requestPermissionsFlow.permissionState.observe(this) { permissionState ->
            onPermissionResult(permissionState)
        }
        requestPermissionsFlow.permissionGranted.observe(this) {
            onFinishResult(it)
        }

        requestPermissionsFlow.requestPermissions()
    }

    /**
     * Only ApiHostInterceptor instances get the wayfinding message. Throwables passed on as they
     * are by the warning and failure listeners get the other message, unless they are already of
     * that type.
     */
    private fun showLoadError(e: Throwable) {
        showErrorDialog(
            if (e is ApiHostInterceptor) getString(R.string.wayfinding_error_message)
            else getString(R.string.lounge_review_unable_load_message)
        )
    }

    private fun startInitializationAnimation() {
        initializationAnimationView.setBackgroundResource(R.drawable.ll_navigation_loading_animation)
        initializationAnimationDrawable =
            (initializationAnimationView.background as AnimationDrawable)
                .apply {
                    start()
                    setVisible(false, false)
                }
    }

    /**
     * Runs once initialization reaches 1.0; with a null poiId nothing is selected.
     */
    private fun showPendingPoi() {
        poiId?.let {
            mapsFragment?.showPOI(it)
        }
    }

    /**
     * Because the dialog is not cancelable, the OK button, which finishes the activity, is the
     * only way to dismiss it.
     */
    private fun showErrorDialog(message: String) {
        val alertDialog: Dialog = AlertDialog.Builder(this)
            .setTitle(R.string.wayfinding_error_title)
            .setMessage(message)
            .setPositiveButton(R.string.button_ok) { _, _ -> finish() }
            .setCancelable(false)
            .create()
        alertDialog.show()
    }

    private fun loadVenueList() {
        // Creates a new database object on each call; the result arrives in venueListCallback.
        val venueDatabase = LLVenueDatabase()
        venueDatabase.getVenueList(venueListCallback)
    }

    /**
     * Assigns listeners on the SDK's shared singleton, replacing whatever was set there before.
     * This runs on every onResume.
     */
    private fun registerSdkListeners() = with(LLDependencyInjector.singleton) {
        onInitializationProgressListener = ProgressListenerAdapter {
            setInitializationVisible(false)
            showPendingPoi()
        }

        // ActivityNotFoundException is only logged, so a URL with no handler does nothing visible.
        onPOIURLClickedListener = UrlClickListenerAdapter {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.log("No activity to open POI URL")
            }
        }

        onPOIPhoneClickedListener = PhoneClickListenerAdapter {
            val intent = Intent(Intent.ACTION_DIAL)
            // The phone string is prefixed as given, so "555 1234" becomes "tel:555 1234".
            intent.data = Uri.parse("tel:$it")
            startActivity(intent)
        }

        onWarningListener = WarningListenerAdapter {
            showLoadError(it)
        }

        onFailureListener = FailureListenerAdapter {
            showLoadError(it)
        }
    }

    /**
     * Nulls every listener slot on the singleton, so after onStop it no longer calls into this
     * activity.
     */
    private fun unregisterSdkListeners() = with(LLDependencyInjector.singleton) {
        onInitializationProgressListener = null
        onLevelLoadingProgressListener = null
        onPOIURLClickedListener = null
        onPOIPhoneClickedListener = null
        onWarningListener = null
        onFailureListener = null
    }

    private fun setInitializationVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        initializationAnimationViewBackground.visibility = visibility
        initializationAnimationView.visibility = visibility
        // Passing visible as the restart flag restarts the animation from its first frame when
        // shown and stops it when hidden.
        initializationAnimationDrawable.setVisible(visible, visible)
    }

    override fun onBackPressed() {
        // Back first pops the map's own back stack; the activity closes only when that stack is
        // empty.
        if (mapsFragment?.hasBackStackItems() == true) {
            mapsFragment?.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each lifecycle override forwards the call to the fragment after the activity's own super
     * call.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapsFragment?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low memory is forwarded to the map fragment.
        mapsFragment?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapsFragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapsFragment?.onResume()
        // Listeners are set after the fragment resumes and are cleared in onStop, not in onPause.
        registerSdkListeners()
    }

    override fun onStart() {
        super.onStart()
        mapsFragment?.onStart()
    }

    override fun onStop() {
        super.onStop()
        unregisterSdkListeners()
        mapsFragment?.onStop()
    }

    private fun onPermissionResult(event: Event<LocationPermissionState>) {
        // Reading content does not mark the event handled; only a granted state triggers loading.
        if (!event.handled && event.content.isGranted) {
            loadVenueList()
        }
    }

    /**
     * A true event that is not yet handled closes the activity; false or already handled events
     * are ignored.
     */
    private fun onFinishResult(event: Event<Boolean>) {
        if (!event.handled && event.content) {
            finish()
        }
    }
}
