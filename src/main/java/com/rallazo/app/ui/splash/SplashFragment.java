/*
 * Splash screen that first restores the session, then starts the presenter and reacts to its
 * streams. Those streams drive the progress bar, navigation to login or root, a force-upgrade
 * screen, and an error snackbar. Order matters: the presenter is attached in onActivityCreated,
 * and only when restoreSession completes does onInitialized start it and subscribe. The
 * key_enable_navigation_change argument, true by default, decides whether a destination opens a
 * new screen or only closes this one.
 */
package com.rallazo.app.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.rallazo.app.AppConfig;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.ui.splash.SplashPresenter.Destination;
import app.config4.Brand;
import app.forceupgrade.ForceUpgradeDestination;
import com.rallazo.feature.forceupgrade.ui.ForceUpgradeActivity;
import com.rallazo.domain.session.SessionManager;
import com.rallazo3.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SplashFragment extends HiltSplashFragment {
    /**
     * Matched in onActivityResult to recognize the force-upgrade screen's answer.
     */
    private static final int REQUEST_FORCE_UPGRADE = 1;
    @Inject
    protected SplashPresenter presenter;
    @Inject
    protected SessionManager sessionManager;
    private Unbinder unbinder;
    private CompositeDisposable disposables;
    @BindView(R.id.splash_layout)
    ConstraintLayout mainLayout;
    @BindView(R.id.splash_progressbar)
    ProgressBar splashProgressBar;

    @Override
    protected BasePresenter getPresenter() {
        return providePresenter();
    }

    /**
     * With false, every destination and every upgrade result only finishes the activity with a
     * fade.
     */
    public static SplashFragment newInstance(boolean changeNavigation) {
        SplashFragment splashFragment = new SplashFragment();

        Bundle arguments = new Bundle();
        arguments.putBoolean("key_enable_navigation_change", changeNavigation);

        splashFragment.setArguments(arguments);
        return splashFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        unbinder = ButterKnife.bind(this, view);
        showMainLayoutIfPP();
        return view;
    }

    private void showMainLayoutIfPP() {
        // For other brands the layout keeps the visibility set in its XML.
        if (AppConfig.programType == Brand.PP) {
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachPresenter();

        // A new container is made each time, because onDestroyView disposes the previous one.
        disposables = new CompositeDisposable();
        disposables.add(
            sessionManager
                .restoreSession()
                .subscribe(this::onInitialized)
        );
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    private void onInitialized() throws Exception {
        // The streams are subscribed only after start, and only once the session has been
        // restored.
        presenter.start();
        subscribeToPresenter();
    }

    protected SplashPresenter providePresenter() {
        return presenter;
    }

    private void subscribeToPresenter() {
        // Errors on this stream and the next two are wrapped in a checked Exception and thrown
        // from the error callback.
        disposables.add(
            presenter
                .progressStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress, SplashFragment::rethrow)
        );

        disposables.add(
            presenter
                .destinationStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNavigationTarget, SplashFragment::rethrow)
        );

        disposables.add(
            presenter
                .forceUpgradeStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onForceUpgrade, SplashFragment::rethrow)
        );

        // Each retry emission shows the snackbar, and an error on this stream first hides the
        // progress bar.
        disposables.add(
            presenter
                .retryStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryRequested, this::onFailure)
        );
    }

    private void updateProgress(Boolean fetching) throws Exception {
        boolean isPPProgram = AppConfig.programType == Brand.PP;
        // For example, fetching true under a brand other than PP keeps the bar GONE.
        splashProgressBar.setVisibility(fetching && isPPProgram ? View.VISIBLE : View.GONE);
    }

    private static void rethrow(Throwable throwable) throws Exception {
        throw new Exception(throwable);
    }

    private void onNavigationTarget(Destination destination) throws Exception {
        FragmentActivity activity = getActivity();
        // If the fragment is no longer attached, the destination is ignored.
        if (activity != null) {
            if (isNavigationChangeEnabled()) {
                navigateTo(activity, destination);
            } else {
                finishWithFade(activity);
            }
        }
    }

    /**
     * The upgrade screen hands back the code of the screen to go on to, chosen here as navigateTo
     * would choose it: 3 login, 1 root, 2 only finishes.
     */
    private void onForceUpgrade(kotlin.Pair<String, Destination> upgrade) throws Exception {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Destination next = upgrade.getSecond();
            // For example, next = home on a non-root task gives 1, and next = login gives 3
            // whatever the task. Any other destination on a non-root task gives 2.
            int code = Destination.login.equals(next) ? 3
                    : (isRootTask() || Destination.home.equals(next)) ? 1 : 2;
            startActivityForResult(ForceUpgradeActivity.createIntent(activity,
                    new ForceUpgradeDestination(upgrade.getFirst(), code)), REQUEST_FORCE_UPGRADE);
        }
    }

    /**
     * Only RESULT_OK goes on; any other result leaves the splash screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        if (requestCode == REQUEST_FORCE_UPGRADE && resultCode == Activity.RESULT_OK && activity != null) {
            // A missing Intent or missing extra defaults to 2, which only finishes. Any code other
            // than 2 or 3, such as 1, goes to home.
            int code = data == null ? 2 : data.getIntExtra(ForceUpgradeActivity.EXTRA_RESULT, 2);
            if (!isNavigationChangeEnabled() || code == 2) {
                finishWithFade(activity);
            } else {
                navigateTo(activity, code == 3 ? Destination.login : Destination.home);
            }
        }
    }

    private void onRetryRequested(Object next) throws Exception {
        // The snackbar is indefinite, so it stays until it is dismissed.
        showErrorSnackbar();
    }

    private void onFailure(Throwable throwable) throws Exception {
        splashProgressBar.setVisibility(View.GONE);
        throw new Exception(throwable);
    }

    private void navigateTo(@NonNull FragmentActivity activity, Destination destination) {
        // Login is checked first; otherwise a root task or a home destination opens RootActivity,
        // and anything else just closes, uncovering the screen below in the task.
        boolean programListRequested = Destination.home.equals(destination);
        if (Destination.login.equals(destination)) {
            startActivity(LoginActivity.createIntent(activity, false, false));
            finishWithFade(activity);
        } else if (isRootTask() || programListRequested) {
            startActivity(RootActivity.createIntent(activity));
            finishWithFade(activity);
        } else {
            finishWithFade(activity);
        }
    }

    private void finishWithFade(FragmentActivity activity) {
        // The transition is set before finish so the fade applies to this exit.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }

    private void showErrorSnackbar() {
        Snackbar
                .make(requireView(), R.string.splash_error_message, Snackbar.LENGTH_INDEFINITE)
                .show();
    }

    private boolean isNavigationChangeEnabled() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing key both count as enabled.
        return arguments == null || arguments.getBoolean("key_enable_navigation_change", true);
    }

    private boolean isRootTask() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Every caller in this class has already checked the activity for null, so reaching
            // this branch means the fragment was detached in between.
            throw new IllegalStateException("Trying to check if activity is root without having reference to activity by fragment");
        } else {
            return activity.isTaskRoot();
        }
    }

    private void disposeSubscriptions() {
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are cleared first, then the subscriptions that would update them are
        // disposed.
        unbinder.unbind();
        disposeSubscriptions();
    }
}
