package app.ui.hilt

import app.locale.PreferenceCenterConfig
import app.usecase.ServiceItem
import javax.inject.Inject

/**
 * The "more" tab's screen in the new design: MainFragmentFactory picks it instead of MoreFragment
 * while NewDesignPreferences is enabled. HiltFragment injects it through FragmentInjector.
 */
class MainFragment : HiltFragment() {

    @Inject
    lateinit var serviceItem: ServiceItem

    @Inject
    lateinit var preferenceCenterConfig: PreferenceCenterConfig

    companion object {
        fun newInstance(): MainFragment = MainFragment()
    }
}
