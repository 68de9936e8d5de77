package com.rallazo.app.ui.dmc;

/**
 * AdmcTakeoverBaseFragment casts its component to this type in inject().
 */
public interface AdmcTakeoverFragmentInjector {
    /**
     * Inject Dependencies into the given Fragment instance.
     */
    void injectFragment(ADMCTakeoverInfoFragment fragment);

}
