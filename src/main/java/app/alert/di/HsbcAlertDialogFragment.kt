/*
 * Builds one of three alert dialogs from the MigrationView passed in through newInstance, which
 * stores it in the arguments so it survives the fragment being recreated. That view supplies the
 * title and the message. The positive button dismisses the dialog, and the neutral one opens the
 * main web link in the web view, titled like the alert.
 */
package app.alert.di

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.travel.details.Navigator
import com.rallazo.app.ui.rebranded_homepage.view.migration.HSBCAlertViewModel
import com.rallazo3.R
import javax.inject.Inject
import storage.KeyValueStore

/**
 * The alert shown on the home page around the move of HSBC members' cards: before the move, after
 * it, and the welcome once it is done.
 */
class HsbcAlertDialogFragment : BaseHiltFragment() {

    @Inject
    lateinit var linksFactory: AlertLinksFactory

    @Inject
    lateinit var tracker: KeyValueStore

    @Inject
    lateinit var webViewNavigation: Navigator

    private val alertViewModel: HSBCAlertViewModel by viewModels()

    /**
     * The value is read from the arguments each time. A fragment not made by newInstance fails
     * here, either on requireArguments or on the cast of a missing value.
     */
    private val migrationView: MigrationView
        get() = requireArguments().getSerializable(MIGRATION_VIEW) as MigrationView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = migrationView
        // The welcome is shown once: the home page asks for it again only while this flag is unset.
        if (view == MigrationView.WELCOME_ALERT) {
            alertViewModel.markAlertShown()
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(view.titleRes)
            .setMessage(view.messageRes)
            .setPositiveButton(R.string.hsbc_alert_dismiss) { _, _ -> dismiss() }
            .setNeutralButton(R.string.hsbc_alert_more_information) { _, _ ->
                webViewNavigation.navigateToUrl(
                    linksFactory.moreInformation(),
                    getString(view.titleRes),
                    null
                )
            }
            .create()
    }

    companion object {
        private const val MIGRATION_VIEW = "migration_view"

        /**
         * Enum constants are Serializable, so putSerializable stores the chosen one as it is; each
         * constant pairs a title string resource with a message string resource.
         */
        enum class MigrationView(val titleRes: Int, val messageRes: Int) {
            PRE_MIGRATION(R.string.hsbc_alert_pre_migration_title, R.string.hsbc_alert_pre_migration_message),
            POST_MIGRATION(R.string.hsbc_alert_post_migration_title, R.string.hsbc_alert_post_migration_message),
            WELCOME_ALERT(R.string.hsbc_alert_welcome_title, R.string.hsbc_alert_welcome_message)
        }

        /**
         * This is the only place MIGRATION_VIEW is written, since the key is private to this
         * class.
         */
        fun newInstance(migrationView: MigrationView): HsbcAlertDialogFragment =
            HsbcAlertDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(MIGRATION_VIEW, migrationView) }
            }
    }
}
