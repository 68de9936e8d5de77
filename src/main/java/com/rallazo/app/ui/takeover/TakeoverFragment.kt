package com.rallazo.app.ui.takeover

import androidx.fragment.app.Fragment

/** A full-screen takeover; its activity hands it the back press before closing. */
abstract class TakeoverFragment : Fragment() {

    open fun onBackPressed() {
    }
}
