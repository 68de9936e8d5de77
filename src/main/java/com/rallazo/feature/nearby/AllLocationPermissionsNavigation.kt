/*
 * Opens the permissions screen for a result from a fragment and runs a caller-supplied callback
 * once that screen closes, whatever result it returns. The callback lives in a State object tied
 * to the fragment's view lifecycle and is cleared when that view is destroyed, so a result
 * arriving afterwards runs nothing.
 */
package com.rallazo.feature.nearby

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Inject

class AllLocationPermissionsNavigation
@Inject constructor(
  private val fragment: Fragment
) {

  class State : LifecycleObserver {
    var onClosed: (() -> Unit)? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanup() {
      onClosed = null
    }
  }

  private val state = State().also {
    fragment.viewLifecycleOwner.lifecycle.addObserver(it)
  }

  private val launcher = fragment.registerForActivityResult(StartActivityForResult()) { state.onClosed?.invoke() }

  fun launch(onClosed: () -> Unit) {
    state.onClosed = onClosed

    val intent = Intent(fragment.requireActivity(), AllLocationPermissionsActivity::class.java)
    launcher.launch(intent)
  }
}
