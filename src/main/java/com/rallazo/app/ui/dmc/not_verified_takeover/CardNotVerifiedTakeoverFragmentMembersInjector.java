/*
 * Injects CardNotVerifiedTakeoverFragment's analytics field with an EventTracker taken from a
 * provider.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardNotVerifiedTakeoverFragmentMembersInjector implements MembersInjector<CardNotVerifiedTakeoverFragment> {
  private final Provider<EventTracker> trackerProvider;

  public CardNotVerifiedTakeoverFragmentMembersInjector(Provider<EventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CardNotVerifiedTakeoverFragment instance) {
    // Asks the provider on every call, so each injected fragment gets whatever that provider
    // yields.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(CardNotVerifiedTakeoverFragment instance, EventTracker tracker) {
    // A direct field write, so analytics must stay visible to this package.
    instance.analytics = tracker;
  }
}
