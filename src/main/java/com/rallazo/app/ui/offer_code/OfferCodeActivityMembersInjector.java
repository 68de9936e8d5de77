/*
 * Fills OfferCodeActivity's voucherFragmentFactory field. injectMembers takes one
 * OfferCodeFragmentFactory from the provider and passes it to the static injectDependency, which
 * assigns it; a caller that already holds a factory can call that setter directly.
 */
package com.rallazo.app.ui.offer_code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferCodeActivityMembersInjector implements MembersInjector<OfferCodeActivity> {
  private final Provider<OfferCodeFragmentFactory> dependencyProvider;

  public OfferCodeActivityMembersInjector(Provider<OfferCodeFragmentFactory> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(OfferCodeActivity instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(OfferCodeActivity instance,
      OfferCodeFragmentFactory dependency) {
    instance.voucherFragmentFactory = dependency;
  }
}
