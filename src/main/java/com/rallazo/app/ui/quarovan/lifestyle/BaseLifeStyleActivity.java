package com.rallazo.app.ui.quarovan.lifestyle;

import com.rallazo.app.ui.quarovan.TravelServicesActivityInjector;
import com.rallazo.app.ui.quarovan.TravelServicesBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LifeStyleActivity: injected through the travel-services injector's own method for it.
 */
public abstract class BaseLifeStyleActivity extends TravelServicesBaseActivity {

    @Override
    protected void inject(TravelServicesActivityInjector injector) {
        injector.injectLifeStyle((LifeStyleActivity) UnsafeCasts.unsafeCast(this));
    }
}
