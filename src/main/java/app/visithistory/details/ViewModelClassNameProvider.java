package app.visithistory.details;

import javax.inject.Provider;

import bn.b_2;

public final class ViewModelClassNameProvider implements Provider {


    /**
     * Passes the module's class name through b_2.c.
     */
    public static String getViewModelClassName() {
        return b_2.c(
                ViewModelClassNameModule.provideViewModelClassName());
    }
}
