/*
 * Reacts to unconsumed logout events while a fragment's view is in the foreground. Factory.attach
 * builds a handler for a fragment and registers it on the view lifecycle. Each ON_RESUME
 * subscribes to the event source and takes the first event not yet consumed, and each ON_PAUSE
 * drops that subscription. With logoutOnExpiry set, the event is only marked consumed; otherwise
 * tokens are revoked, user data cleared, analytics reset and the event marked consumed, and then
 * onExpired runs with the fragment's activity.
 */
package com.rallazo.app.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.auth4.LogoutEventBus.LogoutEvent;
import scheduler.SchedulerExecutor;
import app.usecase.TokenRevocationUseCase;
import app.usecase.UseCase;

import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenExpiryHandler implements LifecycleObserver {
    public static final Companion Companion = new Companion(null);

    private final boolean logoutOnExpiry;
    private final TokenRevocationUseCase logoutUserUseCase;
    private final UseCase clearUserDataUseCase;
    private final Fragment fragment;
    private final SchedulerExecutor schedulerExecutor;
    private final CompositeDisposable disposables;
    /**
     * Both are set in the constructor: the first supplies a fresh event stream on each resume, and
     * the second receives the activity once an expiry completes.
     */
    private Function0<? extends Observable<LogoutEvent>> expirationEventsSource;
    private Function1<? super Activity, Unit> onExpired;

    public static final class Factory {
        private final UseCase clearUserDataUseCase;
        private final TokenRevocationUseCase logoutUserUseCase;
        private final SchedulerExecutor schedulerExecutor;

        @Inject
        public Factory(UseCase clearUserDataUseCase,
                       TokenRevocationUseCase logoutUserUseCase, SchedulerExecutor schedulerExecutor) {
            Intrinsics.checkParameterIsNotNull(clearUserDataUseCase, "clearUserDataUseCase");
            Intrinsics.checkParameterIsNotNull(logoutUserUseCase, "logoutUserUseCase");
            Intrinsics.checkParameterIsNotNull(schedulerExecutor, "schedulerExecutor");
            this.clearUserDataUseCase = clearUserDataUseCase;
            this.logoutUserUseCase = logoutUserUseCase;
            this.schedulerExecutor = schedulerExecutor;
        }

        /**
         * Does nothing when the fragment has no activity. The handler observes the view lifecycle
         * rather than the fragment's own, so it stops with the view. getViewLifecycleOwner throws
         * if the fragment's view does not exist yet, so call this only after the view is created.
         */
        public final void attach(Fragment fragment, boolean logoutOnExpiry) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            if (fragment.getActivity() != null) {
                TokenExpiryHandler tokenExpiryHandler = new TokenExpiryHandler(fragment, this.clearUserDataUseCase,
                        this.logoutUserUseCase,
                        this.schedulerExecutor,
                        logoutOnExpiry);
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "fragment.viewLifecycleOwner");
                viewLifecycleOwner.getLifecycle().addObserver((LifecycleObserver) tokenExpiryHandler);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The cast lets ExpiredSessionHandler pass a FragmentActivity to the stored action.
     */
    public final Function1<Activity, Unit> getOnExpired() {
        return (Function1<Activity, Unit>) this.onExpired;
    }

    /**
     * The stream is read on the execution scheduler and delivered on the post-execution one.
     * filter drops consumed events, and take(1) with firstElement keep one event, which
     * flatMapSingle turns into the chosen expiry work. If the source ends without an unconsumed
     * event, the Single fails with NoSuchElementException and only the error log runs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onForeground() {
        // Handles the first unconsumed expiry event per foreground cycle
        Single onErrorResumeNext = this.expirationEventsSource.invoke()
                .subscribeOn(this.schedulerExecutor.executionScheduler())
                .observeOn(this.schedulerExecutor.postExecutionScheduler())
                .filter((Predicate) UnexpiredEventFilter.INSTANCE)
                .take(1L)
                .firstElement()
                .flatMapSingle((Function) new Function() {
                    @Override
                    public Object apply(Object event) {
                        return handleExpiredEvent((LogoutEvent) event);
                    }

                    // The work depends on the flag. When logoutOnExpiry is true, the event is
                    // consumed at once and emitted with no revocation or clearing. When it is
                    // false, revokeTokens runs, then clearUserDataUseCase, then the analytics
                    // reset and consuming run on completion, and only then is the event emitted. A
                    // failure in revocation or clearing skips the later steps and leaves the event
                    // unconsumed for a later cycle.
                    public final Single handleExpiredEvent(LogoutEvent event) {
                        Intrinsics.checkParameterIsNotNull(event, "event");
                        Single expiryActions;
                        if (logoutOnExpiry) {
                            event.setConsumed(true);
                            expiryActions = Single.just(event);
                        } else {
                            expiryActions = logoutUserUseCase.revokeTokens()
                                    .andThen((CompletableSource) clearUserDataUseCase.execute())
                                    .doOnComplete((Action) ResetSessionAction.INSTANCE)
                                    .doOnComplete((Action) new ConsumeExpiredEventAction(event))
                                    .andThen((SingleSource) Single.just(event));
                        }
                        return expiryActions;
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(onErrorResumeNext, "tokenExpirationEvents()\n\u2026          }\n            }");

        // The success callback acts only when logoutOnExpiry is false and the fragment still has
        // an activity, which it then passes to onExpired.
        final class ExpiredSessionHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object event) {
                onExpiredEvent((LogoutEvent) event);
                return Unit.INSTANCE;
            }

            public final void onExpiredEvent(LogoutEvent event) {
                if (!logoutOnExpiry) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Function1<Activity, Unit> expiredAction = getOnExpired();
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                        expiredAction.invoke(activity);
                    }
                }
            }

            ExpiredSessionHandler() {
                super(1);
            }
        }
        Function1 expiredSessionHandler = (Function1) new ExpiredSessionHandler();
        // subscribeBy wires the error logger and the success handler, and adding the result to
        // disposables lets onBackground cancel it.
        DisposableKt.addTo(SubscribersKt.subscribeBy(onErrorResumeNext, (Function1) LogExpiryErrorAction.INSTANCE, expiredSessionHandler), this.disposables);
    }

    /**
     * clear disposes the current subscription but keeps the container usable, so the next
     * ON_RESUME can add a new one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onBackground() {
        this.disposables.clear();
    }

    /**
     * Built by Factory.attach. The event source defaults to LogoutEventBus.INSTANCE.getEvents(), and
     * the expiry action defaults to LoginRedirectAction.
     */
    public TokenExpiryHandler(Fragment fragment, UseCase clearUserDataUseCase,
                              TokenRevocationUseCase logoutUserUseCase,
                              SchedulerExecutor schedulerExecutor,
                              boolean logoutOnExpiry) {
        // Each dependency is null-checked before it is stored, and disposables starts empty for
        // the first resume.
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(clearUserDataUseCase, "clearUserDataUseCase");
        Intrinsics.checkParameterIsNotNull(logoutUserUseCase, "logoutUserUseCase");
        Intrinsics.checkParameterIsNotNull(schedulerExecutor, "schedulerExecutor");
        this.fragment = fragment;
        this.clearUserDataUseCase = clearUserDataUseCase;
        this.logoutUserUseCase = logoutUserUseCase;
        this.schedulerExecutor = schedulerExecutor;
        this.logoutOnExpiry = logoutOnExpiry;
        this.disposables = new CompositeDisposable();
        this.expirationEventsSource = ExpirationEventsSupplier.INSTANCE;
        this.onExpired = LoginRedirectAction.INSTANCE;
    }
}
