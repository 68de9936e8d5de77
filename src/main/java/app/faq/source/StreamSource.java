/*
 * Opens an InputStream on demand, which callers such as JsonFaqRepository close after reading.
 */
package app.faq.source;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
    InputStream open() throws IOException;
}
