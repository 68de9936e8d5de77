/*
 * Lets URL parse any scheme while refusing to open a connection for it.
 */
package app.deeplink

import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

class UnsupportedUrlHandler : URLStreamHandler() {
    override fun openConnection(url: URL): URLConnection {
        throw UnsupportedOperationException("Not supported")
    }
}
