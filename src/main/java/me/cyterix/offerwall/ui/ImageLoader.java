/*
 * Shows a remote image in one ImageView, reusing bitmaps from a process-wide cache keyed by URL.
 * On a miss, load starts a thread that downloads and decodes the image, caches it and posts it to
 * the view on the main thread.
 */
package me.cyterix.offerwall.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ImageLoader implements Runnable {
    /**
     * A concurrent map, because worker threads write it while the main thread and StyledScreen
     * read it.
     */
    static final Map<String, Bitmap> loaded = new ConcurrentHashMap<>();

    private final ImageView view;
    private String url;

    ImageLoader(ImageView view) {
        this.view = view;
    }

    void load(String url) {
        Bitmap bitmap = loaded.get(url);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (!url.isEmpty()) {
            this.url = url;
            new Thread(this).start();
        }
    }

    public void run() {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Undecodable data gives null; it is neither cached nor shown, so the next load tries
            // again.
            if (bitmap != null) {
                loaded.put(url, bitmap);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            }
        } catch (IOException e) {
            Log.w("ImageLoader", url, e);
        }
    }
}
