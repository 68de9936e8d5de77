package app.hilt;

import dagger.MembersInjector;

import app.travel.details.Navigator;

public final class FragmentMembersInjector implements MembersInjector<BaseFragment3> {

    @Override
    public void injectMembers(BaseFragment3 instance) {
        injectDependency(instance, instance.navigator);
    }

    /**
     * Writes the field directly, so navigator must stay visible within this package.
     */
    public static void injectDependency(BaseFragment3 instance, Navigator dependency) {
        instance.navigator = dependency;
    }

}
