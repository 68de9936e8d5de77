/*
 * Hosts a card-details edit form in a fragment and asks for confirmation before leaving it. The
 * caller builds the launch intent with createIntent, and onCreate reads its three extras back to
 * create the fragment on first launch only. The toolbar's close icon and the system back both go
 * through onBackPressed, which opens a cancel dialog instead of closing. Only the dialog's
 * negative button finishes the activity, after logging a dismissal; the positive button and
 * cancelling keep the screen open, and cancelling is logged separately.
 */
package com.rallazo.app.ui.dmc.card_scanning.view

import analytics.EventTracker
import analytics.ScreenName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.rallazo3.R
import javax.inject.Inject
import app.cardedit.DmcEditCardDetailsScreen

class EditCardDetailsActivity : EditCardDetailsActivityBase() {

    @Inject
    lateinit var analyticsTracker: EventTracker

    private lateinit var toolbar: Toolbar
    private lateinit var navbarTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_card_details)

        // On recreation the fragment manager restores the existing fragment, so a new one is built
        // only when there is no saved state; replacing again would discard the restored one.
        if (savedInstanceState == null) {
            (intent?.extras)?.let {
                val nameOnCard = it.getRequiredString(NAME_ON_CARD)
                val cardNumber = it.getRequiredString(CARD_NUMBER)
                val expiryDate = it.getRequiredString(EXPIRY_DATE)

                val fragment =
                    EditCardDetailsFragment.newInstance(nameOnCard, cardNumber, expiryDate)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit()
            }
        }

        setupToolbar()
    }

    /**
     * Throws when the key is absent, but an empty string passes, so intents built by createIntent
     * with default arguments still succeed.
     */
    private fun Bundle.getRequiredString(key: String): String {
        return getString(key) ?: throw IllegalStateException(
            "Start class with it's calling intent")
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        navbarTitle = findViewById(R.id.navbarTitle)
        setSupportActionBar(toolbar)

        // The close icon replaces the up arrow; a tap on it arrives as android.R.id.home in
        // onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.close)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Routing home through onBackPressed makes the toolbar close and the system back both open
        // the cancel dialog.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    }

    fun showCancelDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog
            .setTitle(R.string.edit_card_details_alert_header)
            .setPositiveButton(resources.getString(R.string.edit_card_details_alert_right_cta)) { _, _ ->
                onKeepEditingClicked()
            }
            .setNegativeButton(resources.getString(R.string.edit_card_details_alert_left_cta)) { _, _ ->
                dismissScreen()
            }
            .setMessage(R.string.edit_card_details_alert_body)
            .setOnCancelListener {
                // Runs only when the dialog is cancelled by back or an outside touch, which
                // setCancelable(true) allows; button clicks do not trigger it.
                analyticsTracker.track(DialogCancelledEvent)
            }
            .setCancelable(true)
            .create()
            .apply {
                // AlertDialog creates its buttons when shown, so getButton would return null if
                // the colouring ran before show().
                this.show()
                analyticsTracker.track(ScreenName.ADMC_EDIT_CARD_DETAILS_CANCEL_DIALOG.getScreen())
                val yellow = ContextCompat.getColor(this@EditCardDetailsActivity, R.color.ochre)
                this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(yellow)
                this.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(yellow)
            }
    }

    // The positive button only closes the dialog.
    private fun onKeepEditingClicked() {
    }

    /**
     * The only path here that closes the screen: it logs the dismissal, then finishes.
     */
    private fun dismissScreen() {
        analyticsTracker.track(DmcEditCardDetailsScreen("dismissed_screen"))
        finish()
    }

    /**
     * Does not call super, so back never closes the activity directly; the dialog decides.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    companion object {
        /**
         * Keys shared by createIntent and onCreate, so both sides always agree on the extra names.
         */
        private const val NAME_ON_CARD = "NAME"
        private const val CARD_NUMBER = "CARD_NUMBER"
        private const val EXPIRY_DATE = "EXPIRY_DATE"

        /**
         * All three extras are always put, defaulting to empty strings, so getRequiredString in
         * onCreate finds every key.
         */
        fun createIntent(
            context: Context,
            name: String = "",
            cardNumber: String = "",
            expiryDate: String = "",
        ) =
            Intent(context, EditCardDetailsActivity::class.java).apply {
                putExtra(NAME_ON_CARD, name)
                putExtra(CARD_NUMBER, cardNumber)
                putExtra(EXPIRY_DATE, expiryDate)
            }
    }
}
