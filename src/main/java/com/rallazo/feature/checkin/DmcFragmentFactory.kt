package com.rallazo.feature.checkin

import androidx.fragment.app.Fragment
import com.rallazo.app.ui.dmc.DmcFragment
import javax.inject.Inject

/**
 * Makes the card that the check-in screen's access tab shows, below the screen's own app bar.
 */
class DmcFragmentFactory @Inject constructor() {
    fun create(): Fragment = DmcFragment.newInstance(DmcFragment.HeaderMode.NO_HEADER)
}
