/*
 * Contributes two LocaleChangedAction implementations to a Dagger multibound set, so an injected
 * Set<LocaleChangedAction> receives both.
 */
package settings;

import dagger.Binds;
import dagger.Module;
import com.rallazo.app.locale.LocaleChangedAction;
import com.rallazo.app.locale.CookieClearAction;
import com.rallazo.app.locale.ProfileSyncAction;
import dagger.multibindings.IntoSet;


/**
 * The bindings below are the ones the graph asks for.
 */
@Module
public abstract class SettingsModule {
    /**
     * IntoSet adds rather than replaces, so each Binds method here contributes one element.
     */
    @Binds
    @IntoSet
    abstract LocaleChangedAction bindCookieClearAction(CookieClearAction impl);

    @Binds
    @IntoSet
    abstract LocaleChangedAction bindProfileSyncAction(ProfileSyncAction impl);
}
