package com.rallazo.app.ui.scan_tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rallazo.app.ui.admc_card_scanning.view.CardScanningActivity
import com.rallazo3.R

/**
 * Tells the member how to scan the card, then goes on to card scanning with the same
 * return-on-exit choice it was started with.
 */
class ScanTutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_tutorial)

        findViewById<View>(R.id.scan_tutorial_button).setOnClickListener {
            startActivity(CardScanningActivity.createIntent(this, intent.getBooleanExtra(EXTRA_RETURN_ON_EXIT, false)))
            finish()
        }
    }

    companion object {
        private const val EXTRA_RETURN_ON_EXIT = "return_on_exit"

        fun start(context: Context, returnOnExit: Boolean) {
            context.startActivity(
                Intent(context, ScanTutorialActivity::class.java).putExtra(EXTRA_RETURN_ON_EXIT, returnOnExit)
            )
        }
    }
}
