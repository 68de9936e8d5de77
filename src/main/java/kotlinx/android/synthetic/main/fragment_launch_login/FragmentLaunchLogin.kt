/*
 * Extension properties give any Fragment typed access to the launch sign-in screen's inputs,
 * message, progress overlay and action views. Each read calls requireView() and repeats the
 * findViewById lookup, so a read outside the fragment's view lifetime throws
 * IllegalStateException.
 */
package kotlinx.android.synthetic.main.fragment_launch_login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.rallazo3.R

// Views of the layout fragment_launch_login, looked up by id in the fragment's view.

val Fragment.emailHint: TextInputLayout
    get() = requireView().findViewById(R.id.emailHint)

/**
 * This is typed as the TextInputLayout wrapper rather than an EditText, so the layout-level calls
 * such as setError and setHint go through it.
 */
val Fragment.passwordHint: TextInputLayout
    get() = requireView().findViewById(R.id.passwordHint)

val Fragment.logoutMessage: TextView
    get() = requireView().findViewById(R.id.logoutMessage)

val Fragment.usernameEditText: EditText
    get() = requireView().findViewById(R.id.usernameEditText)

val Fragment.passwordEditText: EditText
    get() = requireView().findViewById(R.id.passwordEditText)

val Fragment.progressOverlay: View
    get() = requireView().findViewById(R.id.progressOverlay)

/**
 * The action views are typed only as View, which is enough to attach click listeners.
 */
val Fragment.forgotPassword: View
    get() = requireView().findViewById(R.id.forgotPassword)

val Fragment.join: View
    get() = requireView().findViewById(R.id.join)

val Fragment.register: View
    get() = requireView().findViewById(R.id.register)

val Fragment.skip: View
    get() = requireView().findViewById(R.id.skip)

val Fragment.signIn: View
    get() = requireView().findViewById(R.id.signIn)
