/*
 * Stores and reads a flag telling a screen whether closing it should go to home, using one shared
 * extra key in Intents and Bundles.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Is false when the launching intent lacks the extra.
 */
val FragmentActivity.shouldNavigateToHomeOnClose: Boolean
  get() = this.intent.getBooleanExtra("SHOULD_NAVIGATE_TO_HOME_ON_CLOSE", false)

fun Intent.putShouldNavigateToHomeOnClose(shouldNavigateToHomeOnClose: Boolean): Intent =
  putExtra("SHOULD_NAVIGATE_TO_HOME_ON_CLOSE", shouldNavigateToHomeOnClose)

/**
 * Uses apply so the same Bundle comes back, which lets calls be chained.
 */
fun Bundle.putShouldNavigateToHomeOnCloseToBundle(
  shouldNavigateToHomeOnClose: Boolean
): Bundle =
  apply {
    putBoolean(
      "SHOULD_NAVIGATE_TO_HOME_ON_CLOSE",
      shouldNavigateToHomeOnClose
    )
  }
