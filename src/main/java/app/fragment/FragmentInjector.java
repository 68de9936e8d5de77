/*
 * Injection entry point that BaseHiltFragment casts its component to, for GuestVouchersFragment.
 */
package app.fragment;

public interface FragmentInjector {
        void inject(GuestVouchersFragment fragment);
    }
