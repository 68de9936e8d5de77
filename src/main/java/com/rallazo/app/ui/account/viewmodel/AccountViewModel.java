/*
 * Backs an account screen with Rx streams built once in the constructor from the optional user
 * profile and a single allocation fetch. The shared profile stream is filtered down to present
 * profiles that pass isEligibleToSeeRealTimeEntitlements, and that filtered copy gates a
 * combineLatest with the allocation. The shared allocation stream therefore emits only after such
 * a profile arrives. Four public getters map that one allocation stream into the visits model,
 * elapsed time since creation, member details and footer text. Separately, reload() publishes
 * userRepository.isEnabled() into successSubject, and getEligibility() joins profile presence with
 * the auth token.
 */
package com.rallazo.app.ui.account.viewmodel;

import briritor.BririTorMapper;
import briritor.BririTorViewModel;
import analytics.EventTracker;
import app.auth3.BiometricsAvailabilityDetector;
import functional.Maybe;
import app.inventory.Allocation;
import app.inventory.Entitlement;
import app.legal.DocumentType;
import app.common.livedata.NavigationViewModel;
import logging.Logger;
import app.login.AllocationRepository;
import app.login.RatingEligibilityUseCase;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import app.profile4.AuthToken;
import app.profile4.Profile;
import app.prompt.Screen;
import app.resources.ResourceUtils;
import scheduler.SchedulerExecutor;
import cache.PasswordStorage;
import app.version.Strings;
import app.usecase.AccessTokenProvider;
import app.usecase.UserProfileProvider;

import android.app.Application;
import android.util.Pair;

import com.rallazo.app.BuildFlagsKt;
import com.rallazo3.R;

import javax.inject.Inject;

public class AccountViewModel extends NavigationViewModel {

    /**
     * Passed unchanged as the version argument of shouldShowRating in isVersionSupported; nothing
     * else reads it.
     */
    private static final String VERSION_NAME_ADVERT = "6.29.0";

    /**
     * Read in two places: isEnabled() feeds reload(), and isSupported() is the last condition of
     * isEligible.
     */
    private final BiometricsAvailabilityDetector userRepository;
    private final PasswordStorage preferencesStore;
    /**
     * Its getToken() is the second source that getEligibility combines with the profile stream.
     */
    private final AccessTokenProvider profileSource;
    private final RatingEligibilityUseCase versionChecker;
    /**
     * Turns entitlements into BririTorViewModel for both the visits stream and the details stream.
     */
    private final BririTorMapper allocationMapper;
    /**
     * Both the combinedStream gate and getEligibility subscribe to this one stream, so while
     * either is active the provider's profile source is subscribed only once.
     */
    private final Observable<Maybe<Profile>> allocationsObservable;
    /**
     * Every allocation getter maps this stream; it carries the fetched allocation and re-emits it
     * each time a passing profile arrives.
     */
    private final Observable<Allocation> combinedStream;
    private final Application application;
    private final EventTracker eventTracker;
    /**
     * Receives the reload() outcome and keeps the latest, which the fragment subscribes to just
     * after calling reload(). A failure is published as false, so subscribers see the same value
     * for an error as for disabled biometrics.
     */
    private final io.reactivex.subjects.BehaviorSubject<Boolean> successSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Inject
    public AccountViewModel(final UserProfileProvider userProfileProvider,
                            final AllocationRepository allocationsProvider,
                            final Application application,
                            final BiometricsAvailabilityDetector userRepository,
                            final PasswordStorage preferencesStore,
                            final AccessTokenProvider profileSource,
                            final RatingEligibilityUseCase versionChecker,
                            final BririTorMapper allocationMapper,
                            final SchedulerExecutor schedulerExecutor,
                            final EventTracker eventTracker) {

        this.userRepository = userRepository;
        this.preferencesStore = preferencesStore;
        this.profileSource = profileSource;
        this.versionChecker = versionChecker;
        this.allocationMapper = allocationMapper;
        this.eventTracker = eventTracker;

        // Work runs on the subscribe scheduler and results arrive on the observe scheduler.
        // doOnError sits after share(), so an upstream error is logged once for each downstream
        // subscriber.
        allocationsObservable = userProfileProvider
                .observeOptionalProfile()
                .toObservable()
                .subscribeOn(schedulerExecutor.subscribeScheduler())
                .observeOn(schedulerExecutor.observeScheduler())
                .share()
                .doOnError(AccountViewModel::logProfileError);

        // Absent profiles and profiles failing the eligibility check are dropped here, so with no
        // passing profile the allocation stream stays silent.
        final Observable<Profile> profileObservable = allocationsObservable
                .filter(Maybe::isPresent)
                .map(Maybe::get)
                .filter(Profile::isEligibleToSeeRealTimeEntitlements);

        // combineLatest waits until both the fetch and a passing profile have emitted, then emits
        // again on each new value of either. Because selectAllocation ignores the profile, a
        // second passing profile repeats the same allocation downstream. observeOn after share()
        // delivers each subscriber's values on the observe scheduler.
        combinedStream = Observable.combineLatest(allocationsProvider.fetchAllocation(10L).toObservable(),
                profileObservable,
                AccountViewModel::selectAllocation)
                .doOnError(AccountViewModel::logAllocationsError)
                .share()
                .observeOn(schedulerExecutor.observeScheduler());

        this.application = application;
    }

    public void reload() {
        loadDeletionStatus();
    }

    /**
     * No scheduler is applied, so isEnabled() runs and its result reaches successSubject
     * synchronously on the caller's thread, before reload() returns.
     */
    private void loadDeletionStatus() {
        Observable.fromCallable(userRepository::isEnabled)
                .subscribe(this::publishResult, this::publishFailure);
    }

    /**
     * Combiner for combineLatest: the profile only gates emission and is never read.
     */
    private static Allocation selectAllocation(final Allocation allocation, final Profile profile) {
        return allocation;
    }

    private static void logAllocationsError(final Throwable throwable) {
        Logger.error("Can't get allocations", throwable);
    }

    private void publishResult(final Boolean result) {
        successSubject.onNext(result);
    }

    /**
     * The throwable is dropped without logging, unlike the profile and allocation errors.
     */
    private void publishFailure(final Throwable throwable) {
        successSubject.onNext(false);
    }

    public void onConditionsClicked() {
        track(DocumentType.CONDITIONS_OF_USE.getLabel());
    }

    public void onTermsClicked() {
        track(DocumentType.TERMS_OF_USE.getLabel());
    }

    private void track(final Screen screen) {
        eventTracker.track(screen);
    }

    /**
     * Removes the entry stored under the literal key KEY_USER_PASSWORD; any code that reads that
     * entry must use the same string.
     */
    public void clearStoredPassword() {
        preferencesStore.remove("KEY_USER_PASSWORD");
    }

    public Observable<Maybe<BririTorViewModel>> getVisitsResource() {

        return combinedStream.map(this::mapVisitsResource);
    }

    /**
     * Returns Maybe.empty() when the allocation is not available. When it is available, the result
     * wraps the guest entitlement mapped with an empty second argument, or null when there is no
     * guest entitlement.
     */
    private Maybe mapVisitsResource(final Allocation allocation) throws Exception {
        Maybe result = Maybe.empty();
        if (allocation.isAvailable()) {
            final Entitlement entitlement = allocation.getGuestEntitlement();
            final BririTorViewModel allocationViewModel =
                    entitlement != null ? allocationMapper.createModel(entitlement, "") : null;
            result = Maybe.of(allocationViewModel);
        }
        return result;
    }

    public enum ElapsedTimeUnit {
        minutes,
        hours,
        days
    }

    public Observable<Pair<ElapsedTimeUnit, Long>> getTimeSinceAllocation() {
        return combinedStream.map(this::timeSinceCreated);
    }

    /**
     * The device clock is read at the moment each allocation is emitted, so the value does not
     * advance until the stream emits again.
     */
    private Pair timeSinceCreated(final Allocation allocation) throws Exception {
        final Pair result;
        final long creationTime = allocation.getCreationDate().getTime();
        final long untilMilliseconds = System.currentTimeMillis() - creationTime;
        result = toElapsed(untilMilliseconds);

        return result;
    }

    /**
     * Uses minutes below 60 and hours below 24, otherwise days, truncating at each integer
     * division. For example, 5,400,000 ms is 90 minutes, which is not under 60, so the result is
     * (hours, 1); 77 hours gives (days, 3). A creation date in the future gives a negative minute
     * count, since every negative value is under 60.
     */
    private Pair<ElapsedTimeUnit, Long> toElapsed(final long untilMilliseconds) {
        final Pair<ElapsedTimeUnit, Long> result;
        final long untilInSeconds = untilMilliseconds / 1000;
        final long untilInMinutes = untilInSeconds / 60;
        final long untilInHours = untilInMinutes / 60;

        if (untilInMinutes < 60) {
            result = new Pair<>(ElapsedTimeUnit.minutes, untilInMinutes);
        } else if (untilInHours < 24) {
            result = new Pair<>(ElapsedTimeUnit.hours, untilInHours);
        } else {
            result = new Pair<>(ElapsedTimeUnit.days, untilInHours / 24);
        }

        return result;
    }

    public Observable<Maybe<BririTorViewModel>> getAllocationDetails() {

        return combinedStream.map(this::mapAllocationDetails);
    }

    /**
     * Unlike mapVisitsResource, this skips the isAvailable() check. It maps the member entitlement
     * with the free-guests text as its second argument, and passes null to Maybe.of instead of
     * returning Maybe.empty() when no member entitlement exists.
     */
    private Maybe mapAllocationDetails(final Allocation allocation) throws Exception {
        final Maybe result;
        final Entitlement memberEntitlement = allocation.getMemberEntitlement();
        if (memberEntitlement != null) {
            final BririTorViewModel allocationViewModel =
                    allocationMapper.createModel(memberEntitlement, allocation.getFreeGuestsText());

            result = Maybe.of(allocationViewModel);
        } else {
            result = Maybe.of(null);
        }
        return result;
    }

    public Observable<Maybe<Profile>> getAllocationsObservable() {
        return allocationsObservable;
    }

    public Observable<Maybe<String>> getFooterText() {
        // Each call to buildAllocationFooter returns a one-item source, so flatMap yields exactly
        // one footer per allocation.
        return combinedStream.flatMap(this::buildAllocationFooter);
    }

    /**
     * A present member entitlement must have a non-null visit charge. The over-allowance line is
     * skipped without a member entitlement, for unlimited entitlements or a blank charge; the validity line is skipped for a
     * blank date. The pieces are joined with no separator, so spacing must come from the string
     * resources. With neither piece, the footer is an empty string.
     */
    private ObservableSource buildAllocationFooter(final Allocation allocation) throws Exception {
        final StringBuilder text = new StringBuilder();
        final Entitlement entitlement = allocation.getMemberEntitlement();
        final String visitCharge = entitlement != null ? entitlement.getVisitCharge().getFormattedFee() : "";
        if (!Strings.isEmpty(visitCharge) && !entitlement.isUnlimited()) {
            text.append(ResourceUtils.getFormattedString(application,
                    R.string.allocation_footer_visits_over_allowance, visitCharge));
        }

        if (!Strings.isEmpty(allocation.getValidToDateFormatted())) {
            text.append(ResourceUtils.getFormattedString(application,
                    R.string.allocation_footer_visit_validity, allocation.getValidToDateFormatted()));
        }

        // Wraps the text in a single-item Observable so it can be flat-mapped.
        return Observable.just(Maybe.of(text.toString()));
    }

    /**
     * Returns shouldShowRating's answer for this profile, VERSION_NAME_ADVERT and the
     * isRallaZoBuild() flag.
     */
    public boolean isVersionSupported(Profile profile) {
        return versionChecker.shouldShowRating(profile, VERSION_NAME_ADVERT, BuildFlagsKt.isRallaZoBuild());
    }

    public Observable<Boolean> getEligibility() {
        // Emits nothing until both the profile stream and the token have emitted once. After that,
        // each new value from either side recomputes isEligible with the latest of the other.
        return Observable.combineLatest(allocationsObservable,
                profileSource.getToken().toObservable(),
                this::isEligible);
    }

    private Boolean isEligible(final Maybe<Profile> allocationsObservable, final AuthToken profile) throws Exception {
        // The parameter named allocationsObservable holds the profile Maybe, and the one named
        // profile holds the token. The result is true only with a non-null token, a present
        // profile and isSupported() returning true.
        return profile != null && allocationsObservable.isPresent() && userRepository.isSupported();
    }

    private static void logProfileError(final Throwable throwable) {
        Logger.error("Can't get user profile", throwable);
    }

    /**
     * Returns the live subject; a new subscriber immediately receives the last published value, if
     * there is one.
     */
    public io.reactivex.subjects.BehaviorSubject<Boolean> getSuccessSubject() {
        return successSubject;
    }
}
