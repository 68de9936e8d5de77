package com.rallazo.app.ui.splash;

import app.ui2.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter of SplashFragment. SplashViewModel does the sync, profile and upgrade checks; this
 * keeps its last destination and error, so a view that subscribes after start gets them (the view
 * model replays its progress itself).
 */
public class SplashPresenter extends BasePresenter<BasePresenter.View2> {

    private final SplashViewModel viewModel;
    private final BehaviorSubject<Destination> destination = BehaviorSubject.create();
    private final BehaviorSubject<Object> retry = BehaviorSubject.create();

    @Inject
    public SplashPresenter(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void start() {
        addDisposable(viewModel.getFinishScreen()
                .map(SplashPresenter::toDestination)
                .subscribe(destination::onNext));
        addDisposable(viewModel.getShowError().subscribe(retry::onNext));
        viewModel.syncAndFetchProfile();
    }

    /**
     * The upgrade screen to show (its name) and the destination to go on to after it; the view
     * model replays the last one.
     */
    public Observable<kotlin.Pair<String, Destination>> forceUpgradeStream() {
        return viewModel.getShowForceUpgrade()
                .map(upgrade -> new kotlin.Pair<>(upgrade.getFirst(), toDestination(upgrade.getSecond())));
    }

    private static Destination toDestination(SplashViewModel.Destination target) {
        return Destination.valueOf(target.name().toLowerCase(Locale.ROOT));
    }

    public Observable<Boolean> progressStream() {
        return viewModel.getShowLoadingSpinner();
    }

    public Observable<Destination> destinationStream() {
        return destination;
    }

    public Observable<Object> retryStream() {
        return retry;
    }

    public enum Destination {
        home,
        login,
        previous_screen
    }
}
