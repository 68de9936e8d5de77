package com.rallazo.app.ui.dmc;

public interface DmcFragmentInjector {
    /**
     * Inject Dependencies into the given Fragment instance.
     */
    void injectFragment(DmcFragment fragment);
}
