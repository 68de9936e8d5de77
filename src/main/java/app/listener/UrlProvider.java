/*
 * Single-method interface whose implementations return a URL string on demand.
 */
package app.listener;

public interface UrlProvider {
    String getUrl();
}
