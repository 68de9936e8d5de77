/*
 * StreamSource that opens a raw resource by id, reading it through Resources built from a context
 * that carries the context's current configuration.
 */
package app.faq.source;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public class ResourceStreamSource implements StreamSource {
    private final Context context;
    private final int resId;

    public ResourceStreamSource(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    private Resources getLocalizedResources() {
        final Configuration thisConfig = context.getResources().getConfiguration();
        // createConfigurationContext returns a new context, so every open builds its Resources
        // again.
        Context configurationContext = context.createConfigurationContext(thisConfig);
        return configurationContext.getResources();
    }

    @Override
    public InputStream open() throws IOException {
        // The caller owns the returned stream and must close it, and an unknown id makes
        // openRawResource throw Resources.NotFoundException.
        return getLocalizedResources().openRawResource(resId);
    }

}
