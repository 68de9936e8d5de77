package lifecycle;

import javax.inject.Inject;

/**
 * Injected into the application (RallaZoApp.localeUpdater); nothing calls a member of it yet.
 */
public class LocaleUpdater {
    @Inject
    public LocaleUpdater() {
    }
}
