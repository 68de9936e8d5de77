/*
 * A process-wide singleton that holds the shared styles, the alert title and an image loader. The
 * loader is built on the first call to getImageLoader and reused afterwards.
 */
package com.welsanix.sky.grabsdk;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;

/** The ordering SDK's settings and shared image loader, used by its screens. */
public final class Grab {

    private static final Grab instance = new Grab();
    private static final GrabStyles grabStyles = new GrabStyles();
    private static final String alertTitle = "";

    private ImageLoader imageLoader;

    private Grab() {
    }

    public static Grab getInstance() {
        return instance;
    }

    public static GrabStyles getGrabStyles() {
        return grabStyles;
    }

    public static String getAlertTitle() {
        return alertTitle;
    }

    /** Loads the service's images, keeping the last few in memory. */
    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // NoCache means responses are not kept on disk; the in-memory bitmap cache below is
            // the only cache.
            RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            // Requests added to the queue are not dispatched until it is started.
            queue.start();
            // LruCache counts entries by default, so at most 20 bitmaps are kept, and the least
            // recently used one is evicted first.
            final LruCache<String, Bitmap> cache = new LruCache<>(20);
            imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
