/*
 * Sets WelcomeScreenFragment's webViewNavigation field through the static injectDependency, which
 * injectMembers calls with the fragment.
 */
package app.hilt;

import dagger.MembersInjector;

import app.travel.details.Navigator;

public final class FragmentMembersInjector implements MembersInjector<WelcomeScreenFragment> {

    @Override
    public void injectMembers(WelcomeScreenFragment instance) {
        injectDependency(instance, instance.webViewNavigation);
    }

    /**
     * Static, so generated code can call it without an injector instance; the dependency is stored
     * as given, including null.
     */
    public static void injectDependency(WelcomeScreenFragment instance, Navigator dependency) {
        instance.webViewNavigation = dependency;
    }

}
