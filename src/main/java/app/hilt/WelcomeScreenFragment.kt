/*
 * Shows a swipeable series of welcome pages loaded by WelcomeScreensViewModel and ends the flow
 * when the user finishes or leaves it. onViewCreated binds the views, connects the pager adapter
 * to the view model's state, sets up the close and back actions and attaches the tab indicator,
 * and only then asks the view model to load pages. Each state update replaces the adapter items
 * and shows or hides the indicator by page count. Each page selection recomputes the close button
 * and the Next/Done button from whether the page is the last one. Every exit goes through
 * finishOnboarding, which tells the view model the screens were dismissed and finishes the host
 * activity.
 */
package app.hilt

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.list.PageElementAdapter
import app.list.buildHolderFactory
import app.travel.details.Navigator
import app.ui.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallazo.app.ui.quarovan.welcomescreen.WelcomeScreensViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import javax.inject.Inject
import view.util.makeStatusBarTransparent
import viewmodel.ViewModelFactoryComponent

/**
 * Fragment responsible for displaying and managing the welcome screens ViewPager2.
 */
@AndroidEntryPoint
class WelcomeScreenFragment : BaseInjectFragment() {

    @Inject
    lateinit var webViewNavigation: Navigator

    override fun getLayoutId() = R.layout.fragment_welcome_screens

    /**
     * The view model is built by the factory exposed through the ViewModelFactoryComponent entry
     * point.
     */
    private val viewModel by viewModels<WelcomeScreensViewModel> {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory
    }

    private lateinit var pageAdapter: PageElementAdapter
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var closeButton: ImageView
    private lateinit var nextDoneButton: Button
    private lateinit var tapPositionIndicator: TabLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootLayout = view.findViewById(R.id.view_pager_container)
        viewPager = view.findViewById(R.id.view_pager)
        closeButton = view.findViewById(R.id.close_button)
        nextDoneButton = view.findViewById(R.id.next_done_button)
        tapPositionIndicator = view.findViewById(R.id.tab_position_indicator)

        // setupPager must run before setupTabs, because the page-change callback reads
        // pageAdapter, a lateinit that only setupPager assigns.
        setupPager()

        setupCloseButton()

        // back press closes the welcome screen flow
        registerBackCallback()

        // transparent status bar behind the welcome screens
        rootLayout.makeStatusBarTransparent()

        setupTabs()

        // Loading comes last so the state observer and the page callback are already in place when
        // pages arrive.
        viewModel.loadWelcomeScreens()
    }

    private fun setupPager() {
        val holderFactory = buildHolderFactory {
            // A page action reports the page key to the view model and opens learnMoreUrl in the
            // web view only when the page has one; pages without a URL are just tracked.
            registerWelcomeScreen { page ->
                viewModel.trackOpenEvent(page.key)
                page.learnMoreUrl?.let { webViewNavigation.navigateToUrl(it, null, null) }  // to open webView
            }
        }
        pageAdapter = PageElementAdapter(factory = holderFactory)

        viewPager.adapter = pageAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each update
        // swaps the whole list and rebinds every page.
        viewModel.state.observe(viewLifecycleOwner) { uiState ->
            pageAdapter.items = uiState.welcomeScreens
            pageAdapter.notifyDataSetChanged()

            updateTabIndicator(uiState.welcomeScreens.size)
        }
    }

    private fun setupCloseButton() {
        // The status bar is transparent, so the button's top margin is set to the status bar inset
        // to keep it below the bar. The insets are returned unconsumed so other views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(closeButton) { _, insets ->
            (closeButton.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { topMargin = insets.systemWindowInsetTop } // distance from top status bar edge
                .also { closeButton.layoutParams = it }
            insets
        }
        closeButton.setOnClickListener { finishOnboarding() }
    }

    private fun setupTabs() {
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Each item must be a WelcomeScreenPageElement, or the cast below throws.
                    val page = pageAdapter.items[position]

                    viewModel.trackCloseEvent((page as WelcomeScreenPageElement).key)

                    updateCloseVisibility(position)

                    updatePrimaryButton(position)
                }
            }
        )
        // The empty configuration leaves every tab untitled, giving one plain tab per page kept in
        // step with the pager.
        TabLayoutMediator(tapPositionIndicator, viewPager) { _, _ ->
        }.attach()
    }

    /**
     * With 3 items, only position 2 counts as last.
     */
    private fun isLastPage(position: Int) = position == pageAdapter.itemCount - 1

    private fun goToNextPage() {
        // No upper bound check is made; this runs only from Next, which is set only on pages
        // before the last.
        viewPager.setCurrentItem(viewPager.currentItem + 1)
    }

    /* ------------------------------------------------------------------ */
    /*  Back-navigation handling                                            */
    /* ------------------------------------------------------------------ */

    private fun registerBackCallback() {
        /** back press finishes the welcome screen flow */
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { finishOnboarding() }
    }

    /** Show ✕ only on pages 0..n-2 */
    private fun updateCloseVisibility(position: Int) {
        closeButton.visibility = if (isLastPage(position)) View.GONE else View.VISIBLE
    }

    /** Swap label + action of the next/done button */
    private fun updatePrimaryButton(position: Int) = if (isLastPage(position)) {
        nextDoneButton.setText(R.string.done)
        nextDoneButton.setOnClickListener { finishOnboarding() }
    } else {
        nextDoneButton.setText(R.string.next)
        nextDoneButton.setOnClickListener { goToNextPage() }
    }

    /** Hide dots unless there is more than one screen */
    private fun updateTabIndicator(size: Int) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift
        // when only one page is loaded.
        tapPositionIndicator.visibility = if (size > 1) View.VISIBLE else View.INVISIBLE
    }

    private fun finishOnboarding() {
        viewModel.dismissWelcomeScreens()
        // If the fragment has no activity, only the dismissal is recorded.
        activity?.finish()
    }
}
