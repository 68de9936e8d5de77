/*
 * Shows a paged welcome walkthrough under a brand logo and issuer and network images, and closes
 * the hosting activity when the user finishes or leaves it. Pages come from the welcomeItems
 * stream of WelcomeViewModel, and each emission rebuilds the pager, tabs and next button text. A
 * page listener sends an analytics event for each selected page and switches the button text on
 * the last page. The stream subscription lives in a CompositeDisposable that is replaced on each
 * observe and disposed with the view. Every exit path, whether next on the last page, back or the
 * toolbar close button, runs finishWelcome.
 */
package com.rallazo.app.ui.welcome.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rallazo.app.ui.dalravan.DalraVanViewModel
import com.rallazo.app.ui.dmc.DalraVanImageBinder
import com.rallazo3.R
import analytics.EventTracker
import viewmodel.ViewModelFactoryComponent
import dagger.hilt.EntryPoints.get
import kotlinx.android.synthetic.main.fragment_welcome_screen.*
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class WelcomeFragment : WelcomeFragmentBase() {

    companion object {
        fun create() = WelcomeFragment()
    }

    @Inject lateinit var analytics: EventTracker

    override fun getLayoutId() = R.layout.fragment_welcome_screen

    /**
     * Both view models use the factory from the ViewModelFactoryComponent entry point and are
     * scoped to this fragment.
     */
    private val welcomeViewModel: WelcomeViewModel by viewModels {
        get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    private val dalraVanViewModel: DalraVanViewModel by viewModels {
        get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    /**
     * This is a var because observePages swaps in a fresh instance, since a disposed
     * CompositeDisposable disposes anything added to it right away.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    private val adapter: WelcomePagerAdapter = WelcomePagerAdapter()

    // region Lifecycles

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dalraVanViewModel.loadDalraVan()
        setupDalraVan(view)
    }

    /**
     * The toolbar, button and page subscription are set up here, after onViewCreated, so the
     * activity's action bar and the view's synthetic widgets both exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        nextButton.setOnClickListener { goToNextPage() }
        observePages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposeSubscriptions()
    }

    // endregion


    // region Buttons

    fun onBackPressed(): Boolean {
        finishWelcome()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle close button
        return if (item.itemId == android.R.id.home) {
            // The home item shows the close drawable set in setupToolbar, so it ends the
            // walkthrough instead of navigating up.
            finishWelcome()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * With 3 pages, a current item of 2 finishes the walkthrough because 3 == 2 + 1, while a
     * current item of 0 moves to page 1.
     */
    private fun goToNextPage() {
        var position = pager.currentItem

        if (isLastPage(position)) {
            finishWelcome()
        } else {
            pager.currentItem = ++position
        }
    }

    internal fun isLastPage(position: Int): Boolean {
        // This compares against the adapter's page count, so with an empty adapter no position
        // counts as last.
        return adapter.count == position + 1
    }

    private fun finishWelcome() {
        // The view model is told before the activity closes, and if the fragment is detached it is
        // the only thing that happens.
        welcomeViewModel.onContinue()
        activity?.finish()
    }

    // endregion

    // region Setup

    private fun setupToolbar() {
        (activity as WelcomeActivity).apply {
            setSupportActionBar(this@WelcomeFragment.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.close)
        }

        setHasOptionsMenu(true)
    }

    private fun setupPager(pages: List<WelcomePageFactory>) {
        val onPageChangeListener = PageChangeListener()

        pager.apply {
            addOnPageChangeListener(onPageChangeListener)

        }.also {
            adapter.setPages(pages)
            it.adapter = adapter
            // The listener is called by hand for page 0 so the first page is tracked and its
            // button text is set.
            onPageChangeListener.onPageSelected(0)
        }


        setupTabs()
        updateButtonText()
        updateTabVisibility(adapter.count)
    }

    private fun setupTabs() {
        tabs.removeAllTabs()

        // With autoRefresh set to true, the tabs rebuild themselves whenever the adapter's pages
        // change.
        tabs.setupWithViewPager(pager, true)
    }

    private fun setupDalraVan(view: View) {
        val brandLogo =
                view.findViewById<ImageView>(R.id.brandLogo)
        brandLogo.apply {
            setImageResource(R.drawable.brand_logo)
        }

        val issuerView = view.findViewById<ConstraintLayout>(R.id.issuer)
        val networkView = view.findViewById<ConstraintLayout>(R.id.network)

        dalraVanViewModel.dalraVan().observe(viewLifecycleOwner) { dalraVanImages ->
            dummy.visibility = View.GONE
            DalraVanImageBinder.bindDalraVanImages(issuerView, networkView, dalraVanImages) {
                dummy.visibility = View.VISIBLE
            }
        }
    }

    private fun updateButtonText() {
        if (adapter.count == 1) {
            nextButton.setText(R.string.welcome_done)
        } else {
            nextButton.setText(R.string.welcome_next)
        }
    }

    // endregion

    // region Page changes

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            trackScreenView(position)

            if (isLastPage(position)) {
                nextButton.setText(R.string.welcome_done)
            } else {
                nextButton.setText(R.string.welcome_next)
            }
        }

        private fun trackScreenView(position: Int) {
            // Assumes every page is a WelcomePage; an empty page list has no page to track.
            val pageData = (adapter.getPages().getOrNull(position) as WelcomePageItem?)?.getPageData() ?: return

            analytics.track(pageData)
        }

    }

    private fun updateTabVisibility(count: Int) {
        // The indicator is hidden for zero or one page, since there is nothing to switch between.
        if (count <= 1) {
            tabs.visibility = View.GONE
        } else {
            selectTab(0)
            tabs.visibility = View.VISIBLE
        }
    }

    private fun selectTab(position: Int) {
        val tab: TabLayout.Tab? = tabs.getTabAt(position)
        tab?.apply {
            select()
        }
    }

    // endregion

    // region Rx

    private fun observePages() {
        // The previous subscription is disposed first, so a repeat call never leaves two streams
        // rebuilding the pager.
        disposables.dispose()
        disposables = CompositeDisposable()

        disposables.add(
            welcomeViewModel.welcomeItems.subscribe { setupPager(it) }
        )
    }

    private fun disposeSubscriptions() {
        disposables.dispose()
    }

    // endregion

}
