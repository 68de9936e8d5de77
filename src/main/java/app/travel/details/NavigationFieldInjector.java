/*
 * Dagger members injector for TravelServiceDetailsFragment. injectMembers takes a Navigator from
 * navigatorProvider on each call and passes it to the static injectNavigator, which writes it
 * straight into the fragment's webViewNavigation field; being static, it also works without an
 * injector instance.
 */
package app.travel.details;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NavigationFieldInjector implements MembersInjector<TravelServiceDetailsFragment> {
  private final Provider<Navigator> navigatorProvider;

  public NavigationFieldInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(TravelServiceDetailsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(TravelServiceDetailsFragment instance, Navigator navigator) {
    instance.webViewNavigation = navigator;
  }
}
