package com.rallazo.app.ui.quarovan.list;

import com.rallazo.app.ui.quarovan.TravelServicesActivityInjector;
import com.rallazo.app.ui.quarovan.TravelServicesBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for QuaroVanListActivity: injected through the travel-services injector's own method for it.
 */
public abstract class BaseQuaroVanListActivity extends TravelServicesBaseActivity {

    @Override
    protected void inject(TravelServicesActivityInjector injector) {
        injector.injectList((QuaroVanListActivity) UnsafeCasts.unsafeCast(this));
    }
}
