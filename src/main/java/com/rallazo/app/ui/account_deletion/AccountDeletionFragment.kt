/*
 * Shows the account deletion screen: it puts the username and email from the arguments into the
 * view model and maps each viewState event to a UI change. Flipping the switch reports to the view
 * model, and CheckboxChecked or CheckboxUnchecked states enable or disable the delete button,
 * which calls cancel. CancelledState opens a confirmation dialog whose yes calls startDeletion.
 * CompletedState and ErrorState open result dialogs, and the success dialog leads to dismiss, with
 * DismissedState restarting at login.
 */
package com.rallazo.app.ui.account_deletion

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.rallazo.app.ui.login.view.LoginActivity
import com.rallazo3.R
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent
import app.common.livedata.observeEvent

class AccountDeletionFragment : AccountDeletionHiltFragment() {

    /**
     * The factory comes from a Hilt entry point on this fragment, and viewModels builds the view
     * model with it the first time the property is read, here in onCreate.
     */
    private val viewModel: AccountDeletionViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    private lateinit var usernameView: TextView
    private lateinit var emailView: TextView
    private lateinit var switchToConfirm: SwitchCompat
    private lateinit var deleteAccountButton: Button
    private lateinit var progressBar: ProgressBar

    companion object {
        /**
         * The keys "username" and "email" must match those read in initViewModelArguments; null
         * values are stored as null and read back as null.
         */
        fun newInstance(username: String?, email: String?) =
            AccountDeletionFragment().apply {
                arguments = bundleOf(
                    "username" to username,
                    "email" to email
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any observation so the view model already holds the argument values;
        // trackDeleteAccount is called on every onCreate, including after recreation.
        initViewModelArguments()
        viewModel.trackDeleteAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupSwitchListener()
        setupDeleteButton()
        observeEvents()
        observeProfileDetails()
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_account_deletion

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        usernameView = view.findViewById(R.id.usernameValue)
        emailView = view.findViewById(R.id.emailValue)
        switchToConfirm = view.findViewById(R.id.switchToConfirm)
        deleteAccountButton = view.findViewById(R.id.deleteAccountButton)
        progressBar = view.findViewById(R.id.progressBar)
    }

    private fun initViewModelArguments() {
        val username = arguments?.getString("username")
        val email = arguments?.getString("email")
        viewModel.setUserDetails(username, email)
    }

    private fun observeProfileDetails() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and resume with
        // the newly bound views.
        viewModel.userDetails.observe(viewLifecycleOwner) { profile ->
            usernameView.text = profile.username
            emailView.text = profile.email
        }
    }

    private fun observeEvents() {
        viewModel.viewState.observeEvent(this) { state ->
            setProgressVisible(false)

            // Progress is hidden first for each state, so only LoadingState leaves it shown; for
            // example, an ErrorState after a LoadingState hides the bar and then opens the failure
            // dialog.
            when(state) {
                is AccountDeletionState.LoadingState -> setProgressVisible(true)
                is AccountDeletionState.CheckboxCheckedState -> setDeleteButtonEnabled(true)
                is AccountDeletionState.CheckboxUncheckedState -> setDeleteButtonEnabled(false)
                is AccountDeletionState.CancelledState -> showDeleteDialog()
                is AccountDeletionState.CompletedState -> showDeleteSuccessDialog()
                is AccountDeletionState.ErrorState -> showDeleteFailureDialog()
                is AccountDeletionState.DismissedState -> navigateToLogin()
            }
        }
    }

    private fun setupSwitchListener() {
        // Every change of the switch, on or off, goes to the view model; the button's enabled
        // state follows only from the state it sends back.
        switchToConfirm.setOnCheckedChangeListener { _, checked ->
            viewModel.toggleCheckbox(checked)
        }
    }

    private fun setupDeleteButton() {
        deleteAccountButton.setOnClickListener {
            // The click deletes nothing itself; deletion starts only from the positive button of
            // the dialog that the CancelledState branch opens.
            viewModel.cancel()
        }
    }

    private fun navigateToLogin() {
        val intent = LoginActivity.newIntent(requireActivity(), false)
        // Start login as a fresh task, clearing the current back stack
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
    }

    private fun showDeleteDialog() {
        // Not cancelable, so back press or an outside touch cannot close it; yes calls
        // startDeletion, and no only closes it and calls trackCheckboxUnchecked.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.delete_account_dialog_title)
            .setMessage(R.string.delete_account_dialog_message)
            .setNegativeButton(R.string.delete_account_dialog_no) { dialog, _ ->
                dialog.dismiss()
                viewModel.trackCheckboxUnchecked()
            }
            .setPositiveButton(R.string.delete_account_dialog_yes) { dialog, _ ->
                viewModel.startDeletion()
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showDeleteSuccessDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.delete_account_dialog_success_title)
            .setMessage(R.string.delete_account_dialog_success_message)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dialog.dismiss()
                // The DismissedState branch in observeEvents is the one that opens login.
                viewModel.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showDeleteFailureDialog() {
        // Closing this dialog calls nothing on the view model, so the user stays on this screen.
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.delete_account_dialog_failure_title)
                .setMessage(R.string.delete_account_dialog_failure_message)
                .setPositiveButton(R.string.button_ok) { dialog, _ ->
                    dialog.dismiss()
                }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun setProgressVisible(isVisible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setDeleteButtonEnabled(enabled: Boolean) {
        deleteAccountButton.isEnabled = enabled
    }
}
