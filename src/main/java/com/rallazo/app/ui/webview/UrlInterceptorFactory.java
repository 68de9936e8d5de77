/*
 * Builds one web-view URL interceptor by chaining three handlers with nested andThen calls, in
 * this order: finish on the activation URL, then mailto links, then intent links.
 */
package com.rallazo.app.ui.webview;

public final class UrlInterceptorFactory {

    public static final UrlLoadingInterceptor createInterceptor(String activationUrl) {
        UrlLoadingInterceptor finishInterceptor = new FinishOnUrlWebViewClient(activationUrl);
        UrlLoadingInterceptor mailToInterceptor = new MailtoUrlHandler();
        UrlLoadingInterceptor intentInterceptor = new IntentUrlHandler();

        return UrlLoadingInterceptors.andThen(UrlLoadingInterceptors.andThen(finishInterceptor, mailToInterceptor), intentInterceptor);
    }
}
