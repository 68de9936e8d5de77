/*
 * Builds the More tab, whose entries appear or vanish according to state published by
 * MoreViewModel. Every toggled entry starts hidden. Each state update then chooses between the
 * help title entry and the separate help and FAQ entries. Maps shows only when a global flag and
 * the second state flag agree, and PP-brand users with a session also get preference center and
 * message center entries. Visible entries open HelpActivity with a type number, the maps list
 * activity, or the preference center.
 */
package com.rallazo.app.ui.more

import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.rallazo.app.AppConfig
import com.rallazo.app.ui.airport_maps_list.VelnoNoListActivity
import com.rallazo.app.ui.root.view.RootActivity
import com.rallazo3.R
import app.config4.Brand
import app.databinding.MoreBinding
import viewmodel.ViewModelFactoryComponent
import java.util.Locale
import javax.inject.Inject
import dagger.hilt.EntryPoints
import app.inventory.FeatureFlags
import app.locale.PreferenceCenterConfig
import com.urbanairship.preferencecenter.PreferenceCenter
import app.auth4.AppSection
import view.util.setLightStatusBar
import view.util.setStatusBarColor
import app.storage.FirstLaunchStorage
import app.usecase.SessionCheckUseCase

class MoreFragment : HiltFragmentBase() {

    override fun getLayoutId(): Int = R.layout.fragment_more
    /**
     * The view model is built by the factory taken from a Hilt entry point, not by a default
     * factory.
     */
    private val viewModel: MoreViewModel by viewModels { EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory() }

    @Inject lateinit var firstLaunchStorage: FirstLaunchStorage
    @Inject lateinit var analytics: EventTracker
    @Inject lateinit var preferenceCenterConfig: PreferenceCenterConfig
    @Inject lateinit var isUserLoggedIn: SessionCheckUseCase

    private var _binding: MoreBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Entries are hidden before observing, so nothing toggled shows until the first state arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        hideAllEntries()
        observeMoreState()
    }

    private fun observeMoreState() {
        viewModel.loadState()
        // Each call starts a new load. Observing with viewLifecycleOwner stops updates when the
        // view is destroyed, before the binding is cleared.
        viewModel.state.observe(viewLifecycleOwner) { flags -> applyMoreState(flags) }
    }

    /**
     * firstFlag, which the view model fills from the help hub flag, swaps the help and FAQ entries
     * for a single help title entry. For example, flags (true, false) show only the help title and
     * hide maps.
     */
    private fun applyMoreState(flags: PairOfFlags) {
        if (flags.firstFlag) {
            hideHelpEntry()
            hideFaqEntry()

            showHelpTitleEntry()
        } else {
            hideHelpTitleEntry()

            showHelpEntry()
            showFaqEntry()
        }

        // Comparing with true treats a null enabled value as off.
        if (FeatureFlags.instance.enabled == true && flags.secondFlag) {
            showMapsEntry()
        } else {
            hideMapsEntry()
        }

        // The preference center and message center entries are only ever made visible here; a
        // later state does not hide them.
        if ((AppConfig.brand == Brand.PP) && isUserLoggedIn.hasSession()) {
            showPreferenceCenterEntry()
            showMessageCenterEntry()
        }
    }

    private fun hideAllEntries() {
        hideMapsEntry()
        hideHelpTitleEntry()
        hideFaqEntry()
        hideHelpEntry()
    }

    private fun hideHelpEntry() {
        binding.itemMoreContactUs.visibility = View.GONE
        binding.contactUsSectionDivider.root.visibility = View.GONE
    }

    private fun hideFaqEntry() {
        binding.itemMoreFaq.visibility = View.GONE
        binding.moreFaqSectionDivider.root.visibility = View.GONE
    }

    private fun hideHelpTitleEntry() {
        binding.itemMoreHelp.visibility = View.GONE
        binding.helpSectionDivider.root.visibility = View.GONE
    }

    private fun hideMapsEntry() {
        binding.itemMoreMaps.visibility = View.GONE
        binding.mapsDivider.root.visibility = View.GONE
    }

    private fun showHelpEntry() {
        binding.itemMoreContactUs.visibility = View.VISIBLE
        binding.contactUsSectionDivider.root.visibility = View.VISIBLE

        binding.itemMoreContactUs.setOnClickListener { v -> openHelpHub(v) }
    }

    private fun openHelpHub(view: View) {
        HelpActivity.start(requireActivity(), HELP_FRAGMENT)
    }

    private fun showFaqEntry() {
        binding.itemMoreFaq.visibility = View.VISIBLE
        binding.moreFaqSectionDivider.root.visibility = View.VISIBLE

        binding.itemMoreFaq.setOnClickListener { v -> openGeneralFaq(v) }
    }

    private fun openGeneralFaq(view: View) {
        HelpActivity.start(requireActivity(), GENERAL_FAQ_FRAGMENT)
    }

    private fun showHelpTitleEntry() {
        // Lowercases, then capitalizes with the default locale, so a resource such as "HELP"
        // becomes "Help". Context is null-checked, which leaves the title null if the fragment is
        // detached.
        val helpTitle = context?.getString(R.string.tab_title_help)
            ?.lowercase(Locale.getDefault())?.capitalize(Locale.getDefault())

        binding.itemMoreHelp.visibility = View.VISIBLE
        binding.helpSectionDivider.root.visibility = View.VISIBLE
        binding.itemMoreHelp.setTitle(helpTitle)

        binding.itemMoreHelp.setOnClickListener { v -> openHelpFaq(v) }
    }

    private fun openHelpFaq(view: View) {
        HelpActivity.start(requireActivity(), FAQ_FRAGMENT)
    }

    private fun showMapsEntry() {
        binding.itemMoreMaps.visibility = View.VISIBLE
        binding.itemMoreMaps.setOnClickListener { v -> openVelnoNo(v) }

        binding.mapsDivider.root.visibility = View.VISIBLE
    }

    private fun openVelnoNo(view: View) {
        // The maps section is recorded as launched before the list activity opens.
        firstLaunchStorage.markLaunched(AppSection.MAPS)
        VelnoNoListActivity.start(requireActivity())
    }

    private fun showPreferenceCenterEntry() {
        binding.preferenceCenterDivider.root.visibility = View.VISIBLE

        binding.itemPreferenceCenter.apply {
            visibility = View.VISIBLE
            setOnClickListener { v -> openPreferenceCenter(v) }
        }
    }

    private fun openPreferenceCenter(view: View) {
        PreferenceCenter.getInstance().open(preferenceCenterConfig.preferenceCenterId())
    }

    private fun showMessageCenterEntry() {
        binding.messageCenterDivider.root.visibility = View.VISIBLE

        binding.itemMessageCenter.apply {
            visibility = View.VISIBLE
            setOnClickListener { v -> openMessageCenter(v) }
        }
    }

    private fun openMessageCenter(view: View) {
        HelpActivity.start(requireContext(), MESSAGE_CENTER_FRAGMENT)
    }

    /**
     * Runs on every resume. It tracks the More screen view and marks the More tab as selected in
     * the host, which must be a RootActivity or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        analytics.track(ScreenName.MORE.screen)

        (requireActivity() as RootActivity).selectTabById(R.id.action_more)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setStatusBarColor(R.color.base)
        view.setLightStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the view hierarchy while the fragment instance outlives its
        // view.
        _binding = null
    }

    companion object {

        fun create(): MoreFragment {
            return MoreFragment()
        }

        /**
         * These numbers must match the type cases in HelpActivity. 0 opens the FAQ category list
         * through its default branch, 1 the help or contact screen, 3 the FAQ list, and 4 the
         * message center with a visible toolbar.
         */
        private const val GENERAL_FAQ_FRAGMENT = 0
        private const val HELP_FRAGMENT = 1
        private const val FAQ_FRAGMENT = 3
        private const val MESSAGE_CENTER_FRAGMENT = 4
    }
}
