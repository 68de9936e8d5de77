/*
 * Decides which card dialogs the root screen shows and when the my-card tab appears, driven by
 * profile, token and subscription streams. attachRootView attaches the view and clears the session
 * when the user is not logged in. onResume may reload card details, then subscribes to the rating,
 * card-update and welcome-flow streams, each kept through addDisposable. Card details come from
 * zipping the token with a profile whose card is unverified or expired, then fetching
 * subscriptions and showing at most one dialog under a stored once-a-day rule.
 */
package com.rallazo.app.ui.root.view;

import analytics.EventTracker;

import app.auth4.UserTokenStorage;

import app.ui2.BasePresenter;

import kotlin.Pair;

import app.config4.Brand;
import app.config4.EnvironmentConfig;

import app.dialog.ExpiredCardDialog;
import app.dialog.UnverifiedCardDialog;

import app.login.RatingEligibilityUseCase;

import app.newfeatures.FeatureToggle;

import functional.Maybe;

import app.inventory.AppVersionGate;

import logging.Logger;

import app.navigation.Destination;
import app.navigation.WelcomeFlowPlanner;

import network.ListRequestSource;

import app.dialog2.DialogPolicy;

import app.profile4.AuthToken;
import app.profile4.Profile;

import app.rating.RateDialogData;

import scheduler.SchedulerExecutor;

import app.subscription.Subscription;

import app.usecase.CardOnFileUpdateDialogStorage;
import app.usecase.ClearSessionUseCase;
import app.usecase.LoginStateUseCase;
import app.usecase.UserProfileProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the root containing view which manages navigation
 * between the primary areas of the app.
 */
public class RootPresenter extends BasePresenter<RootView> {

    private final LoginStateUseCase loungeRepository;
    private final ClearSessionUseCase cardRepository;
    private final UserProfileProvider cardSource;
    private final DialogPolicy sessionManager;
    private final WelcomeFlowPlanner userTokenRepository;
    private final RatingEligibilityUseCase cardStateChecker;

    private final UserTokenStorage cardDetailsRepository;
    private final ListRequestSource userCardsRepository;
    private final EventTracker analyticsTracker;
    private final SchedulerExecutor expiryChecker;
    private final CardOnFileUpdateDialogStorage preferences;
    private final FeatureToggle accountFlags;

    private final UnverifiedCardDialog alertPreferences;
    private final ExpiredCardDialog lastCheckPreferences;
    private final EnvironmentConfig environmentProvider;

    @Inject
    public RootPresenter(LoginStateUseCase loungeRepository,
                  ClearSessionUseCase cardRepository,
                  UserProfileProvider cardSource,
                  DialogPolicy sessionManager,
                  WelcomeFlowPlanner userTokenRepository,
                  RatingEligibilityUseCase cardStateChecker,
                  EnvironmentConfig environmentProvider,
                  UserTokenStorage cardDetailsRepository,
                  ListRequestSource userCardsRepository,
                  EventTracker analyticsTracker,
                  CardOnFileUpdateDialogStorage preferences,
                  FeatureToggle accountFlags,
                  UnverifiedCardDialog alertPreferences,
                  ExpiredCardDialog lastCheckPreferences,
                  SchedulerExecutor expiryChecker
                  ) {

        this.loungeRepository = loungeRepository;
        this.cardRepository = cardRepository;
        this.cardSource = cardSource;
        this.sessionManager = sessionManager;
        this.userTokenRepository = userTokenRepository;
        this.cardStateChecker = cardStateChecker;
        this.environmentProvider = environmentProvider;

        this.cardDetailsRepository = cardDetailsRepository;
        this.userCardsRepository = userCardsRepository;
        this.analyticsTracker = analyticsTracker;
        this.preferences = preferences;
        this.alertPreferences = alertPreferences;
        this.accountFlags = accountFlags;

        this.lastCheckPreferences = lastCheckPreferences;
        this.expiryChecker = expiryChecker;

    }

    /**
     * Only present profiles reach handleCardState, so an absent profile produces no callback and
     * nothing is shown.
     */
    void checkCardStatus() {
        addDisposable(
                cardSource.observeOptionalProfile()
                        .filter(Maybe::isPresent)
                        .subscribe(this::handleCardState)
        );
    }

    private void handleCardState(Maybe<Profile> profile) {

        // On a supported version the status picks the action. EXPIRED shows the card if the toggle
        // is on and the prompt if not. CAN_ACTIVATE shows the feature dialog, and any other status
        // shows the card. An unsupported version always shows the card.
        if (AppVersionGate.Companion.getInstance().isSupportedVersion("6.29.0")) {
            switch (profile.get().getAdmcActivationStatus()) {
                case EXPIRED:
                    if (accountFlags.isEnabled()) {
                        view.showMyCard();
                    } else {
                        view.showPromptDialog();
                    }

                    break;
                case CAN_ACTIVATE:
                    view.showFeatureDialog();
                    break;
                default:
                    view.showMyCard();
                    break;
            }
        } else {
            view.showMyCard();
        }
    }

    /**
     * A false login result clears the session; a true one does nothing.
     */
    public void attachRootView(RootView view) {
        super.attachView(view);
        addDisposable(
                loungeRepository.isLoggedIn()
                        .subscribe(this::onLoginCheck));
    }

    private void onLoginCheck(Boolean isLoggedIn) {
        if (!isLoggedIn) {
            // The clear result is ignored; the subscription is kept only so it is disposed with
            // the presenter.
            addDisposable(cardRepository.clearSession().subscribe());
        }
    }

    /**
     * Card details reload only when the view reports home as active; the three subscriptions after
     * that are added on every resume.
     */
    public void onResume() {
        if (view.detachView())  {
            refreshUserCards();
        }
        subscribeToTokenRefresh();
        subscribeToCardUpdates();
        addDisposable(userTokenRepository
                .buildWelcomeFlow("6.29.0", true)
                .subscribe(this::showDialogFromAction));
    }

    public void refreshUserCards() {
        loadCardDetails();
    }

    /**
     * Subscribes only while the dialog policy allows a dialog; logLaunchEvent then reports the
     * show back to the policy.
     */
    private void subscribeToTokenRefresh() {
        if (!sessionManager.shouldShowDialog()) {
            return;
        }

        addDisposable(cardSource.observeOptionalProfile()
                .subscribe(this::logLaunchEvent));
    }

    /**
     * Reveals the my-card tab whenever isCardValid passes for an emitted profile.
     */
    private void subscribeToCardUpdates() {
        addDisposable(cardSource.observeOptionalProfile()
                .filter(this::isCardValid)
                .subscribe(this::onCardError)
        );
    }

    private void showDialogFromAction(Destination action) {
        view.showAlertDialog(action);
    }

    private void onCardError(Maybe<Profile> profile) throws Exception {
        view.showMyCardTab();
    }


    /**
     * zip pairs emissions by position: the first token goes with the first profile having an
     * unverified or expired card, so a token waits until such a profile arrives. Errors are logged
     * and end the stream.
     */
    private void loadCardDetails() {
        addDisposable(io.reactivex.Observable
                .zip(cardDetailsRepository.observeToken(),
                        cardSource.observeOptionalProfile()
                                .filter(RootPresenter::hasActiveCardAlert)
                                .toObservable(),
                        Pair::new)
                .subscribe(this::onUserTokenLoaded,
                        RootPresenter::onTokenError));

    }

    private void onUserTokenLoaded(Pair<AuthToken, Maybe<Profile>> details)
            throws Exception {
        AuthToken token = details.getFirst();
        // get() cannot be empty here because hasActiveCardAlert already dropped absent profiles.
        Profile profile = details.getSecond().get();
        fetchUserToken(token.getAccessToken(), profile);
    }

    private static void onTokenError(Throwable throwable) throws Exception {
        Logger.error("Failed while getting user token details.", throwable);
    }


    /**
     * A null access token skips the fetch, so no dialog appears; fetched subscriptions are
     * delivered on the executor's scheduler.
     */
    private void fetchUserToken(String token, Profile profile) {
        if (token != null) {
            addDisposable(userCardsRepository.fetch()
                    .observeOn(expiryChecker.scheduler())
                    .subscribe(list -> onUserCardsLoaded(token, profile, list)));
        }
    }

    private void onUserCardsLoaded(String accessToken, Profile profile,
                                   List<Subscription> subscriptions)
            throws Exception {
        handleCardList(subscriptions, accessToken, profile);
    }

    /**
     * Only the first subscription's consumer id is used, and an empty list or a null id shows
     * nothing. When the day rule allows, an expired card with its dialog enabled wins over an
     * unverified one. For example, a card both expired and unverified with both dialogs enabled
     * shows only the expired dialog, then calls markDialogShown.
     */
    private void handleCardList(List<Subscription> subscriptions, String token, Profile profile) {
        if (!subscriptions.isEmpty()) {
            String subscriptionId = subscriptions.get(0).getConsumerId();
            // True only when a previous show time exists and is over a day old; it picks the
            // 24-hour-check analytics labels instead of the on-login ones.
            boolean isNonVolatileSession = isLastCheckOverDay();
            if (subscriptionId != null) {
                if (shouldRefreshCard()  ) {

                    if (canShowVerifyAlert(profile)) {

                        view.showExpiredCardDialog(token, subscriptionId, isNonVolatileSession);
                        preferences.markDialogShown();

                    } else if (canShowExpiredAlert(profile)) {

                        view.showUnverifiedCardDialog(token, subscriptionId, isNonVolatileSession);
                        preferences.markDialogShown();

                    }
                }
            }
        }
    }

    /**
     * && binds tighter than ||, so this reads: never shown, or (over a day since the last show and
     * the profile API was called after it). For example, shown 30 hours ago with no profile call
     * since gives false.
     */
    private boolean shouldRefreshCard() {
        return !preferences.isDialogShownForCardOnFileUpdate()
                || isLastCheckOverDay()
                && preferences.isProfileApiCalledAfterDialogShown();
    }

    /**
     * A stored time of zero counts as never shown and returns false. The day is 86,400,000 ms,
     * which still fits in an int, and the comparison is strict, so exactly 24 hours is not over a
     * day.
     */
    private boolean isLastCheckOverDay() {
        long lastDialogShownTime = preferences.getDialogShownTime();
        if (lastDialogShownTime == 0) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - lastDialogShownTime;
        final long DAY_IN_MILISECONDS = 1000 * 60 * 60 * 24;
        return timeDifference > DAY_IN_MILISECONDS;
    }

    /**
     * Needs both the card-unverified flag on the profile and the unverified dialog toggle.
     */
    private boolean canShowExpiredAlert(Profile profile) {
        boolean isUnverifiedCardDialogEnabled = alertPreferences.isUnverifiedCardDialogEnabled();
        return profile.isCardUnverified() && isUnverifiedCardDialogEnabled;
    }

    /**
     * Needs both the card-expired flag on the profile and the expired dialog toggle;
     * handleCardList tests this before the unverified case.
     */
    private boolean canShowVerifyAlert(Profile profile) {
        boolean isExpiredCardDialogEnabled = lastCheckPreferences.isExpiredCardDialogEnabled();
        return profile.isCardExpired() && isExpiredCardDialogEnabled;
    }

    /**
     * && short-circuits, so absent profiles fail before get() runs. The last argument tells
     * whether the configured brand is Brand.PP.
     */
    private boolean isCardValid(Maybe<Profile> profile) throws Exception {
        return profile.isPresent() &&
                cardStateChecker.shouldShowRating(profile.get(), "6.29.0",
                        environmentProvider.getBrand() == Brand.PP);
    }

    /**
     * Shows the rating dialog with the launch trigger, then tells the dialog policy it was shown
     * so later shouldShowDialog calls can change.
     */
    private void logLaunchEvent(Maybe<Profile> profile) throws Exception {
        view.trackEvent(new RateDialogData("launch", profile.get()));
        sessionManager.onDialogShown();
    }

    /**
     * True only for a present profile whose card is unverified or expired; it gates the profile
     * side of the zip in loadCardDetails.
     */
    private static boolean hasActiveCardAlert(Maybe<Profile> profile) throws Exception {
        return profile.isPresent() && (profile.get().isCardUnverified() || profile.get().isCardExpired());
    }

    /**
     * The flag picks the category, 24-hour check when true and on login when false, while each
     * method fixes its own action. The five trackers below follow the same pattern.
     */
    protected void trackVerifyAlertViewed(boolean isNonVolatileSession) {
        UpdateCardOnFileDialogEvent event = isNonVolatileSession ?
                new UpdateCardOnFileDialogEvent("verify_card_on_24_hour_check", "alert_viewed") :
                new UpdateCardOnFileDialogEvent("verify_card_on_login", "alert_viewed");
        analyticsTracker.track(event);
    }

    protected void trackVerifyUpdateClicked(boolean isNonVolatileSession) {
        UpdateCardOnFileDialogEvent event = isNonVolatileSession ?
                new UpdateCardOnFileDialogEvent("verify_card_on_24_hour_check", "update_card_details_clicked"):
                new UpdateCardOnFileDialogEvent("verify_card_on_login", "update_card_details_clicked");
        analyticsTracker.track(event);
    }

    protected void trackVerifyAlertClosed(boolean isNonVolatileSession) {
        UpdateCardOnFileDialogEvent event = isNonVolatileSession ?
                new UpdateCardOnFileDialogEvent("verify_card_on_24_hour_check", "alert_closed"):
                new UpdateCardOnFileDialogEvent("verify_card_on_login", "alert_closed");
        analyticsTracker.track(event);
    }

    /**
     * The expired-card trackers use the same scheme with the expired_card categories.
     */
    protected void trackExpiredAlertViewed(boolean isNonVolatileSession) {
        UpdateCardOnFileDialogEvent event = isNonVolatileSession ?
                new UpdateCardOnFileDialogEvent("expired_card_on_24_hour_check", "alert_viewed"):
                new UpdateCardOnFileDialogEvent("expired_card_on_login", "alert_viewed");
        analyticsTracker.track(event);
    }

    protected void trackExpiredUpdateClicked(boolean isNonVolatileSession) {
        UpdateCardOnFileDialogEvent event = isNonVolatileSession ?
                new UpdateCardOnFileDialogEvent("expired_card_on_24_hour_check", "update_card_details_clicked") :
                new UpdateCardOnFileDialogEvent("expired_card_on_login", "update_card_details_clicked");
        analyticsTracker.track(event);
    }

    protected void trackExpiredAlertClosed(boolean isNonVolatileSession) {
        UpdateCardOnFileDialogEvent event = isNonVolatileSession ?
                new UpdateCardOnFileDialogEvent("expired_card_on_24_hour_check", "alert_closed") :
                new UpdateCardOnFileDialogEvent("expired_card_on_login", "alert_closed");
        analyticsTracker.track(event);
    }
}
