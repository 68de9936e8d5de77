/*
 * Adapts a ComponentActivity to ActivityResultLauncherFactory by passing each registration on to
 * the activity, so callers can get result launchers without holding the activity themselves.
 */
package com.rallazo.feature.nearby

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class ActivityResultRegistrar(private val activity: ComponentActivity) : ActivityResultLauncherFactory {
  override fun <I, O> registerForActivityResult(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
  ): ActivityResultLauncher<I> {
    return activity.registerForActivityResult(contract, callback)
  }
}
