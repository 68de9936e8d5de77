package com.rallazo.feature.checkin

import android.os.Bundle
import androidx.fragment.app.Fragment

class CheckInFragment : HiltCheckInFragment() {

    companion object {

        const val KEY_ID = "KEY_ID"

        /**
         * Creates the fragment with the check-in [id] as its argument.
         */
        fun newInstance(id: String): Fragment {
            return CheckInFragment().apply {
                arguments = createArguments(id)
            }
        }

        /**
         * The check-in id is stored under KEY_ID, the same key the activity reads from its intent.
         */
        fun createArguments(id: String): Bundle {
            return Bundle().apply {
                putString(KEY_ID, id)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
