/*
 * Extension properties give any Fragment typed access to the sign-in form's fields, their input
 * wrappers, the suspension message and the loading view. Every getter calls requireView(), so it
 * throws IllegalStateException when the fragment has no view, and each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.fragment_login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.rallazo3.R

// Views of the layout fragment_login, looked up by id in the fragment's view.

val Fragment.account_suspended_error: TextView
    get() = requireView().findViewById(R.id.account_suspended_error)

/**
 * These buttons are typed only as View, so callers can attach clicks but get no Button-specific
 * API.
 */
val Fragment.btn_forget_password: View
    get() = requireView().findViewById(R.id.btn_forget_password)

val Fragment.btn_join: View
    get() = requireView().findViewById(R.id.btn_join)

val Fragment.editText_username: EditText
    get() = requireView().findViewById(R.id.editText_username)

val Fragment.editText_password: EditText
    get() = requireView().findViewById(R.id.editText_password)

/**
 * The wrappers are TextInputLayouts, separate from the EditTexts above, so calls made on the
 * layout, such as setError, target these properties.
 */
val Fragment.input_wrapper_login: TextInputLayout
    get() = requireView().findViewById(R.id.input_wrapper_login)

val Fragment.input_wrapper_password: TextInputLayout
    get() = requireView().findViewById(R.id.input_wrapper_password)

val Fragment.layout_loading: View
    get() = requireView().findViewById(R.id.layout_loading)
