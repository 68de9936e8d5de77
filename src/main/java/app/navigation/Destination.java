/*
 * Represents a screen the app can navigate to as a value that is built now and launched later.
 * Each static factory returns an anonymous subclass tagged with a DestinationType. That subclass
 * captures whatever arguments the factory was given. Calling launch(Context) on it then starts the
 * matching activity or web view. Callers can read kind to branch on the destination without
 * launching it. The two legal web pages share the webPage helper, and the prebook flow goes
 * through createPreBook.
 */
package app.navigation;

import android.content.Context;

import com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsActivity;
import com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverActivity;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo.app.ui.lounge_details.view.PreBookWebView;
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesActivity;
import com.rallazo.app.ui.notice.NoticeActivity;
import com.rallazo.app.ui.profile_details.view.ProfileDetailsActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.ui.search.view.SearchActivity;
import com.rallazo.app.ui.splash.SplashActivity;
import com.rallazo.app.ui.quarovan.QuaroVanWelcomeScreenActivity;
import com.rallazo.app.ui.visithistory.VisitHistoryActivity;
import com.rallazo.app.ui.webview.WebViewIntentsKt;
import com.rallazo.app.ui.welcome.view.WelcomeActivity;
import com.rallazo3.R;

import app.weblinks.BaseWebLinks;

public abstract class Destination {

    /**
     * Tag naming the screen a destination leads to; it need not match the factory name, e.g.
     * quaroVanWelcome uses TRAVEL_SERVICES_WELCOME_SCREENS and expiredDmcTakeover uses
     * EXPIRED_AMDC_TAKEOVER.
     */
    public enum DestinationType {
        ADMC_TAKEOVER,
        AIRPORT_MAP,
        CONDITION_OF_USE,
        CONFIRM_CREDENTIAL,
        DMC,
        EMAIL_VERIFICATION,
        EXPIRED_AMDC_TAKEOVER,
        HISTORY_DETAILS,
        ROOT,
        LOGIN,
        LOUNGES_FOR_TERMINAL,
        LOUNGE_DETAILS,
        LOUNGE_NOTICE,
        MARKETING_PREFERENCES,
        OFFERS_LIST_BY_CATEGORY,
        OFFER_CODE,
        OFFER_DETAILS,
        PROFILE_DETAILS,
        SEARCH,
        TERMINAL_SELECTION,
        SPLASH,
        TERMINAL_DETAILS,
        TERMS_OF_USE,
        VISIT_HISTORY,
        PRE_BOOK_WEBVIEW,
        OFFER_CATEGORIES_LIST,
        LOUNGE_REVIEW,
        WHATS_NEW,
        FAVOURITES,
        TRAVEL_SERVICES_WELCOME_SCREENS,
        BEYOND_LOUNGE_WELCOME_SCREEN
    }

    /**
     * Set once by the constructor and public, so callers can compare destinations by type without
     * launching them.
     */
    public final Destination.DestinationType kind;

    public Destination(Destination.DestinationType kind) {
        this.kind = kind;
    }

    /**
     * The URL is read from the weblinks when the destination is created, but the title resource
     * becomes text only at launch.
     */
    public static Destination conditionsOfUse(BaseWebLinks weblinks) {
        return webPage(weblinks.conditionsOfUse(), R.string.account_conditions_of_use, Destination.DestinationType.CONDITION_OF_USE);
    }

    /**
     * Adds a fixed app bar title and the PRE_BOOK_WEBVIEW tag; the other arguments reach the
     * prebook web view intent unchanged.
     */
    public static Destination preBookWebView(String externalId, String url, String title, Boolean isAutoCompleted) {
        return createPreBook(externalId, "Example Lounges Prebook", Destination.DestinationType.PRE_BOOK_WEBVIEW, url, title, isAutoCompleted);
    }

    public static Destination termsOfUse(BaseWebLinks weblinks) {
        return webPage(weblinks.termsOfUse(), R.string.account_terms_of_use, Destination.DestinationType.TERMS_OF_USE);
    }

    public static Destination confirmCredentials() {
        return new Destination(DestinationType.CONFIRM_CREDENTIAL) {

            @Override
            public void launch(Context context) {
                context.startActivity(ConfirmCredentialsActivity.createIntent(context));
            }
        };
    }

    /**
     * Parameters are final because the anonymous subclass captures them for use in launch; the
     * parameter named preBookWebview is the kind tag, not a view.
     */
    private static Destination createPreBook(final String externalId, final String preBookAppBarTitle, final DestinationType preBookWebview, final String url, final String title, final Boolean isAutoCompleted) {
        return new Destination(preBookWebview) {
            @Override
            public void launch(Context context) {
                context.startActivity(PreBookWebView.createIntent(context, externalId, preBookAppBarTitle, url, title, isAutoCompleted));
            }
        };
    }

    /**
     * Delegates to the activity's own start helper instead of building an intent here.
     */
    public static Destination expiredDmcTakeover() {
        return new Destination(DestinationType.EXPIRED_AMDC_TAKEOVER) {
            @Override
            public void launch(Context context) {
                ExpiredDmcTakeoverActivity.start(context);
            }
        };
    }

    /**
     * Uses the login activity's return intent rather than a plain create intent.
     */
    public static Destination login() {
        return new Destination(DestinationType.LOGIN) {
            @Override
            public void launch(Context context) {
                context.startActivity(LoginActivity.newReturnIntent(context));
            }
        };
    }

    /**
     * Uses the notice activity's static launch helper, which is given the context directly.
     */
    public static Destination loungeNotice() {
        return new Destination(DestinationType.LOUNGE_NOTICE) {
            @Override
            public void launch(Context context) {
                NoticeActivity.launch(context);
            }
        };
    }

    public static Destination marketingPreferences() {
        return new Destination(DestinationType.MARKETING_PREFERENCES) {
            @Override
            public void launch(Context context) {
                context.startActivity(MarketingPreferencesActivity.createIntent(context));
            }
        };
    }

    public static Destination profileDetails() {
        return new Destination(DestinationType.PROFILE_DETAILS) {
            @Override
            public void launch(Context context) {
                context.startActivity(ProfileDetailsActivity.createIntent(context));
            }
        };
    }

    public static Destination root() {
        return new Destination(DestinationType.ROOT) {
            @Override
            public void launch(Context context) {
                context.startActivity(RootActivity.createIntent(context));
            }
        };
    }

    public static Destination search() {
        return new Destination(DestinationType.SEARCH) {
            @Override
            public void launch(Context context) {
                context.startActivity(SearchActivity.createIntent(context));
            }
        };
    }

    /**
     * Starts splash through createIntentWithNavigationChange, unlike the plain createIntent used
     * by most other factories.
     */
    public static Destination splash() {
        return new Destination(DestinationType.SPLASH) {
            @Override
            public void launch(Context context) {
                context.startActivity(SplashActivity.createIntentWithNavigationChange(context));
            }
        };
    }

    public static Destination quaroVanWelcome() {
        return new Destination(DestinationType.TRAVEL_SERVICES_WELCOME_SCREENS) {
            @Override
            public void launch(Context context) {
                context.startActivity(QuaroVanWelcomeScreenActivity.createIntent(context));
            }
        };
    }

    public static Destination visitHistory() {
        return new Destination(DestinationType.VISIT_HISTORY) {
            @Override
            public void launch(Context context) {
                context.startActivity(VisitHistoryActivity.createIntent(context));
            }
        };
    }

    /**
     * Shared by conditionsOfUse and termsOfUse. The URL is fixed when the destination is built.
     * The string resource id is resolved with context.getString only at launch, so the title comes
     * from the launching context's resources. The null and true arguments pass unchanged to
     * startWebView.
     */
    private static Destination webPage(final String url, final int resource, final DestinationType webpage) {
        return new Destination(webpage) {

            @Override
            public void launch(Context context) {
                WebViewIntentsKt.startWebView(context, context.getString(resource), url, null, true);
            }
        };
    }

    /**
     * The WHATS_NEW destination opens the welcome activity through its start helper.
     */
    public static Destination whatsNew() {
        return new Destination(DestinationType.WHATS_NEW) {
            @Override
            public void launch(Context context) {
                WelcomeActivity.start(context);
            }
        };
    }

    /**
     * Supplied by every factory above; the same context starts the screen and, for web pages, also
     * reads the title.
     */
    public abstract void launch(Context context);
}
