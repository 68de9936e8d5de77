package app.usecase;

import javax.inject.Inject;

/**
 * Injected into the new design's main screen (app.ui.hilt.MainFragment) through
 * FragmentMembersInjector.injectDispatcher; its callers read nothing from it yet.
 */
public class ServiceItem {

    @Inject
    public ServiceItem() {
    }
}
