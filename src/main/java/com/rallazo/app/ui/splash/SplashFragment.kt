/*
 * Fragment shown full screen that starts a sync-and-profile fetch in its view model and reacts to
 * four Rx streams from it: loading, finish, error and force upgrade. The streams are subscribed in
 * onActivityCreated before the fetch starts, and all of them are disposed together in
 * onDestroyView. A finish emission carries a Destination. That either opens the login or root
 * activity, or just finishes the host activity, depending on the navigation-change argument and
 * whether the host is the task root. A force-upgrade emission launches ForceUpgradeActivity with a
 * numeric type, and an OK result from it is mapped back onto the same choices.
 */
package com.rallazo.app.ui.splash

import app.config.remote.ActionSource
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.rallazo.app.AppConfig
import com.rallazo.app.ui.login.view.LoginActivity
import com.rallazo.app.ui.root.view.RootActivity
import com.rallazo.app.ui.splash.SplashViewModel.Destination
import com.rallazo.feature.forceupgrade.ui.ForceUpgradeActivity
import com.rallazo3.R
import app.config4.Brand
import dagger.hilt.EntryPoints
import app.forceupgrade.ForceUpgradeDestination
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_splash.*
import viewmodel.ViewModelFactoryComponent

class SplashFragment : HiltSplashFragment() {

    /**
     * The view model comes from the factory exposed by the Hilt entry point
     * ViewModelFactoryComponent, not from the default factory.
     */
    private val viewModel: SplashViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java)
            .viewModelFactory
    }

    /**
     * Created in onActivityCreated and disposed in onDestroyView, so every observe method must run
     * after it is assigned.
     */
    private lateinit var subscriptions: CompositeDisposable

    @Inject
    lateinit var navigator: ActionSource

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override val isFullScreen: Boolean
        get() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fresh container is needed each time the view is recreated, because a disposed
        // CompositeDisposable immediately disposes anything added to it later.
        subscriptions = CompositeDisposable()
        observeViewModel()
        // Called after observeViewModel so that every stream already has a subscriber when the
        // fetch begins.
        viewModel.syncAndFetchProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops callbacks from touching progressbar or the view after the view is
        // gone.
        subscriptions.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBrandLayout()
    }

    private fun observeViewModel() {
        observeLoading()
        observeFinishScreen()
        observeErrors()
        observeForceUpgrade()
    }

    private fun observeErrors() {
        subscriptions.add(
            viewModel
                .getShowError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { showErrorSnackbar() },
                    onError = {
                        progressbar.visibility = View.GONE
                        throw Exception(it)
                    }
                )
        )
    }

    private fun observeForceUpgrade() {
        subscriptions.add(
            viewModel
                .getShowForceUpgrade()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { destinationActivity ->
                        val upgradeDestination = resolveDestination(destinationActivity)
                        launchForceUpgrade(upgradeDestination, requireActivity())
                    },
                    onError = { throw Exception(it) }
                )
        )
    }

    /**
     * The pair's first value is passed through as the class name, and the second chooses the type
     * code. For example, LOGIN gives 3. A destination other than HOME gives 2 when the host is not
     * the task root. HOME gives 1.
     */
    private fun resolveDestination(destinationActivity: Pair<String, Destination>): ForceUpgradeDestination {
        val className = destinationActivity.first
        // 3 opens login, 1 opens the root screen, 2 only finishes (see handleForceUpgradeResult)
        val type = when {
            Destination.LOGIN == destinationActivity.second -> 3
            // This uses the same condition as the middle branch of navigateToDestination, so the
            // upgrade path ends the same way the normal finish path does.
            !requireActivity().isTaskRoot && Destination.HOME != destinationActivity.second -> 2
            else -> 1
        }
        return ForceUpgradeDestination(className, type)
    }

    private fun observeLoading() {
        subscriptions.add(
            viewModel
                .getShowLoadingSpinner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if (it && AppConfig.BRAND == Brand.PP) {
                            progressbar.visibility = View.VISIBLE
                        } else {
                            progressbar.visibility = View.GONE
                        }
                    },
                    onError = { throw Exception(it) }
                )
        )
    }

    private fun observeFinishScreen() {
        subscriptions.add(
            viewModel
                .getFinishScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { destination ->
                        activity?.let { activity ->
                            if (isNavigationChangeEnabled()) {
                                navigateToDestination(activity, destination)
                            } else {
                                finishWithFade(activity)
                            }
                        }
                    },
                    onError = { throw Exception(it) }
                )
        )
    }

    private fun navigateToDestination(activity: androidx.fragment.app.FragmentActivity, destination: Destination) {
        when {
            // Login is started before the host finishes, so it replaces this screen.
            Destination.LOGIN == destination -> {
                startActivity(LoginActivity.newIntentReturnToCaller(activity, isOnboarding = false, ignoreServer = false))
                finishWithFade(activity)
            }
            // When the host sits on top of other activities and the destination is not HOME,
            // finishing alone returns to the screen below.
            !requireActivity().isTaskRoot && (Destination.HOME != destination) -> {
                finishWithFade(activity)
            }
            else -> {
                startActivity(RootActivity.createIntent(activity))
                finishWithFade(activity)
            }
        }
    }

    private fun isNavigationChangeEnabled(): Boolean {
        // Defaults to true when there are no arguments or the key is absent, for example when the
        // fragment was built without create.
        return arguments?.getBoolean(KEY_ENABLE_NAVIGATION_CHANGE, true) ?: true
    }

    private fun showBrandLayout() {
        if (AppConfig.BRAND == Brand.PP) {
            flover?.visibility = View.VISIBLE
        }
    }

    private fun finishWithFade(activity: FragmentActivity) {
        // The transition is set before finish so that the fade applies to this closing.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        activity.finish()
    }

    private fun showErrorSnackbar() {
        // An indefinite snackbar stays on screen until it is dismissed or the view goes away.
        Snackbar.make(requireView(), R.string.splash_error_message, Snackbar.LENGTH_INDEFINITE)
            .show()
    }

    /**
     * Registered as a property initializer so the registration happens while the fragment is
     * constructed, before it is created, as the activity result API requires.
     */
    private val forceUpgradeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val activity = requireActivity()
            if (isNavigationChangeEnabled()) {
                // A missing extra gives null, which falls to the else branch of
                // handleForceUpgradeResult.
                val resultValue = it.data?.extras?.getInt("force_upgrade_result")
                handleForceUpgradeResult(activity, resultValue)
            }
            // The host is finished after any OK result, including after a navigation started just
            // above.
            finishWithFade(activity)
        }
    }

    private fun handleForceUpgradeResult(activity: FragmentActivity, resultValue: Int?) {
        // Codes 3 and 1 match those produced by resolveDestination. Code 2, null or any other
        // value only finishes the host.
        when (resultValue) {
            3 -> startActivity(LoginActivity.newIntentReturnToCaller(activity, isOnboarding = false, ignoreServer = false))
            1 -> startActivity(RootActivity.createIntent(activity))
            else -> finishWithFade(activity)
        }
    }

    private fun launchForceUpgrade(destination: ForceUpgradeDestination, activity: FragmentActivity) {
        val intent = ForceUpgradeActivity.createIntent(activity, destination)
        forceUpgradeLauncher.launch(intent)
    }

    companion object {
        private const val KEY_ENABLE_NAVIGATION_CHANGE = "key_enable_navigation_change"

        @JvmStatic
        fun create(enableNavigationChange: Boolean): SplashFragment {
            val fragment = SplashFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(KEY_ENABLE_NAVIGATION_CHANGE, enableNavigationChange)
            }

            return fragment
        }
    }

}
