/*
 * Extension properties give any Fragment typed access to the card-details form's fields, error
 * markers, loading view and submit button. Each getter calls requireView(), so a read before the
 * view exists or after it is destroyed throws IllegalStateException. findViewById also runs again
 * on every read, since nothing is cached.
 */
package kotlinx.android.synthetic.main.fragment_dmc_edit_card_details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rallazo.app.views.TintableEditText
import com.rallazo3.R

// Views of the layout fragment_dmc_edit_card_details, looked up by id in the fragment's view.

val Fragment.bodyHelpTextView: TextView
    get() = requireView().findViewById(R.id.bodyHelpTextView)

val Fragment.titleHelpTextView: TextView
    get() = requireView().findViewById(R.id.titleHelpTextView)

/**
 * The declared type works as a cast, so a view of another class under this id fails with
 * ClassCastException when the property is read.
 */
val Fragment.editText_dmc_expiry_date: TintableEditText
    get() = requireView().findViewById(R.id.editText_dmc_expiry_date)

val Fragment.editText_dmc_name: TintableEditText
    get() = requireView().findViewById(R.id.editText_dmc_name)

val Fragment.editText_dmc_number: TintableEditText
    get() = requireView().findViewById(R.id.editText_dmc_number)

/**
 * The error markers are typed only as View, which gives callers visibility control but no text API
 * without a cast.
 */
val Fragment.expiry_error_label: View
    get() = requireView().findViewById(R.id.expiry_error_label)

val Fragment.name_error_label: View
    get() = requireView().findViewById(R.id.name_error_label)

val Fragment.number_error_label: View
    get() = requireView().findViewById(R.id.number_error_label)

val Fragment.name_error_icon: View
    get() = requireView().findViewById(R.id.name_error_icon)

val Fragment.loadingView: View
    get() = requireView().findViewById(R.id.loadingView)

val Fragment.submitButton: View
    get() = requireView().findViewById(R.id.submitButton)
