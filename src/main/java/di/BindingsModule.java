package di;

import app.callback.StringTripleCallback;
import app.listener.EventListener;
import app.travel.details.Navigator;
import com.rallazo.app.ui.webview.AuthenticatedWebViewNavigator;
import com.rallazo.app.ui.webview.WebViewOpener;
import dagger.Binds;
import dagger.Module;

/**
 * Activity bindings: links that screens open go through the activity's WebViewOpener, pages that
 * need the member's token through its AuthenticatedWebViewNavigator.
 */
@Module
public abstract class BindingsModule {

    @Binds
    abstract Navigator bindWebViewNavigation(WebViewOpener opener);

    @Binds
    abstract StringTripleCallback bindWebViewCallback(WebViewOpener opener);

    @Binds
    abstract EventListener bindAuthenticatedWebViewNavigator(AuthenticatedWebViewNavigator navigator);
}
