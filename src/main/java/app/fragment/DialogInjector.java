/*
 * Injection entry point that BaseHiltDialogFragment casts its component to, for VoucherFragment.
 */
package app.fragment;

public interface DialogInjector {
        void inject(VoucherFragment fragment);
    }
