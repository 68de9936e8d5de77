/*
 * Attaches the Hilt-provided nearby button observer to a fragment's views.
 */
package com.rallazo.feature.nearby

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import dagger.hilt.EntryPoints

fun Fragment.bindNearbyButton(nearbyText: TextView, nearbyButton: View) {
  val entryPoint = EntryPoints.get(this, PPNearbyButtonLifecycleObserver.ObserverProvider::class.java)

  val observer = entryPoint.observer
  observer.textView = nearbyText
  observer.parentView = nearbyButton
  // Tied to the view lifecycle, so this must be called once the fragment's view exists.
  viewLifecycleOwner.lifecycle.addObserver(observer)
}
