package app.fragment;

import dagger.MembersInjector;

import scheduler.SchedulerExecutor;

public final class FragmentMembersInjector implements MembersInjector<VoucherFragment> {
    /**
     * Assigns the field directly, so executor must be visible from this package.
     */
    public static void injectExecutor(VoucherFragment instance, SchedulerExecutor executor) {
        instance.executor = executor;
    }
}
