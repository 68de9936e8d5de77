/*
 * Shows the e-mail verification notice with a Done button. The button's target is fixed when
 * newInstance builds the fragment: either home through AppNavigator or finishing the host
 * activity.
 */
package com.rallazo.app.ui.dmc.email_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.rallazo.app.ui.navigation.AppNavigator
import com.rallazo3.R

/** Asks the member to verify her e-mail address from the mail sent to her; "Done" leaves as the up button does. */
class EmailVerificationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_email_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.email_verification_done).setOnClickListener {
            // requireArguments throws if the fragment was built without arguments. A bundle that
            // lacks the key reads false, so Done finishes the activity.
            if (requireArguments().getBoolean(NAVIGATE_HOME)) {
                AppNavigator.getInstance().navigateHome(requireActivity())
            } else {
                requireActivity().finish()
            }
        }
    }

    companion object {
        private const val NAVIGATE_HOME = "NAVIGATE_HOME"

        /**
         * The flag is kept in the arguments bundle, so it survives the fragment being recreated.
         */
        fun newInstance(navigateHome: Boolean) = EmailVerificationFragment().apply {
            arguments = bundleOf(NAVIGATE_HOME to navigateHome)
        }
    }
}
