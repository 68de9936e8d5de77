package com.rallazo.app.ui.dmc.not_pp_takeover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallazo.app.ui.takeover.TakeoverFragment
import com.rallazo3.R

/**
 * No card of the brand's was found in the photo: "Try again" answers the scanning screen with its code
 * for opening the camera again (184); back with its code for closing (373).
 */
class NotPpCardTakeoverFragment : TakeoverFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_card_not_detected, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.card_not_detected_retry).setOnClickListener {
            requireActivity().setResult(RESULT_SCAN_AGAIN)
            requireActivity().finish()
        }
    }

    override fun onBackPressed() {
        activity?.setResult(RESULT_CLOSE)
    }

    private companion object {
        const val RESULT_SCAN_AGAIN = 184
        const val RESULT_CLOSE = 373
    }
}
