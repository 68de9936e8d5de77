package app.hilt;

import javax.inject.Provider;

import bn.b_2;

public final class ViewModelNameProvider implements Provider {

    public static String providesFormattedViewModelName() {
        // Calls the module's static method directly, so no module instance is needed.
        return b_2.c(ViewModelNameModule.viewModelName());
    }

    @Override
    public String get() {
        return providesFormattedViewModelName();
    }

}
