/*
 * Provider whose get returns the module's view-model class name on every call.
 */
package app.visithistory.details;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ViewModelClassNameProvider implements Provider {


    /**
     * Passes the module's class name through Preconditions.c.
     */
    public static String getViewModelClassName() {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(
                ViewModelClassNameModule.provideViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelClassName();
    }
}
