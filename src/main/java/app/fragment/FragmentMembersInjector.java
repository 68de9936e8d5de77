/*
 * Sets a VoucherFragment's executor field. injectMembers calls get() on the provider once per
 * injection and hands the result to the static injectExecutor, which assigns it directly, null
 * included.
 */
package app.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import scheduler.SchedulerExecutor;

public final class FragmentMembersInjector implements MembersInjector<VoucherFragment> {
    private final Provider<SchedulerExecutor> executorProvider;

    public FragmentMembersInjector(Provider<SchedulerExecutor> executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(VoucherFragment instance) {
        injectExecutor(instance, executorProvider.get());
    }

    public static void injectExecutor(VoucherFragment instance, SchedulerExecutor executor) {
        instance.executor = executor;
    }
}
