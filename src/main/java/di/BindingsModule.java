package di;

import app.callback.StringTripleCallback;
import app.travel.details.Navigator;
import com.rallazo.app.ui.webview.WebViewOpener;
import dagger.Binds;
import dagger.Module;

/**
 * Activity bindings: links that screens open go through the activity's WebViewOpener.
 */
@Module
public abstract class BindingsModule {

    @Binds
    abstract Navigator bindWebViewNavigation(WebViewOpener opener);

    @Binds
    abstract StringTripleCallback bindWebViewCallback(WebViewOpener opener);
}
