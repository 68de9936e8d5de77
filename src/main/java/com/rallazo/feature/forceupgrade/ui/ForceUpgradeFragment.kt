/*
 * Shows the upgrade prompt for the destination held in its arguments, with wording, a Later button
 * and back behaviour that depend on whether the view model finds the upgrade required. Update
 * opens the store. Later, or back on a recommended upgrade, stores the declined version, returns
 * RESULT_OK with the destination's returning code, and finishes the activity. Back on a required
 * upgrade finishes the activity and those below it in the task that share its affinity. The
 * arguments must come from newInstance, because destination reads them on every access.
 */
package com.rallazo.feature.forceupgrade.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.forceupgrade.ForceUpgradeDestination
import com.rallazo3.R
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent

class ForceUpgradeFragment : ForceUpgradeBaseFragment() {

    private val viewModel: ForceUpgradeViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory
    }

    /**
     * Read from the arguments each time it is used; if the fragment was built without newInstance,
     * KEY_DESTINATION is missing and requireNotNull throws.
     */
    private val destination: ForceUpgradeDestination
        get() = requireNotNull(requireArguments().getParcelable(KEY_DESTINATION))

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_force_upgrade

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This one flag drives the title, the message, whether Later shows and what back does; a
        // screen name of "min_version" makes it true.
        val required = viewModel.isUpgradeRequired(destination.screenName)

        view.findViewById<TextView>(R.id.forceUpgradeTitle).setText(
            if (required) R.string.force_upgrade_required_title else R.string.force_upgrade_recommended_title
        )
        view.findViewById<TextView>(R.id.forceUpgradeMessage).setText(
            if (required) R.string.force_upgrade_required_message else R.string.force_upgrade_recommended_message
        )
        view.findViewById<Button>(R.id.forceUpgradeUpdateButton).setOnClickListener { openStore() }

        val laterButton = view.findViewById<Button>(R.id.forceUpgradeLaterButton)
        // A required upgrade leaves the store as the only way on, so Later is hidden.
        laterButton.visibility = if (required) View.GONE else View.VISIBLE
        laterButton.setOnClickListener { postponeUpgrade() }

        // Going back declines a recommended upgrade; a required one leaves no way on, so back
        // closes the app.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is added against viewLifecycleOwner, so it is removed with the
                // view, and a recreated view registers just one.
                override fun handleOnBackPressed() {
                    if (required) requireActivity().finishAffinity() else postponeUpgrade()
                }
            }
        )
    }

    /**
     * The declined version is stored before the result is set, and finish() runs last, so the
     * splash screen receives the returning code under EXTRA_RESULT.
     */
    private fun postponeUpgrade() {
        viewModel.onUpgradePostponed()
        val activity = requireActivity()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(ForceUpgradeActivity.EXTRA_RESULT, destination.returningDestinationCode)
        )
        activity.finish()
    }

    /**
     * Opens the app's page in the store app, or in the browser when no store app is installed.
     */
    private fun openStore() {
        val packageName = requireContext().packageName
        try {
            // The market: scheme is opened by a store app when one is installed; if no activity
            // handles it, startActivity throws ActivityNotFoundException and the web address with
            // the same package name is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP_URL + packageName)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName)))
        }
    }

    companion object {
        private const val KEY_DESTINATION = "key_destination"
        private const val STORE_APP_URL = "market://details?id="
        private const val STORE_WEB_URL = "https://play.google.com/store/apps/details?id="

        @JvmStatic
        fun newInstance(destination: ForceUpgradeDestination) = ForceUpgradeFragment().apply {
            // The destination is stored as a Parcelable under KEY_DESTINATION, the key the
            // destination property reads back.
            arguments = bundleOf(KEY_DESTINATION to destination)
        }
    }
}
