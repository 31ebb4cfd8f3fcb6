package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image loading library Glide. The library is served, but it needs
 * support-library classes that no served jar holds, so this loader does the work itself: it shows the placeholder (or a drawable) at once, then fetches and decodes the URL's
 * image off the main thread and sets it on the main thread. A failed load keeps the placeholder.
 */
public final class Glide {
    private static final ExecutorService FETCHER = Executors.newFixedThreadPool(2);
    /** The URL that each view shows last, so that a reused row never gets an older image. */
    private static final Map<ImageView, String> WANTED = new WeakHashMap<>();

    private String url;
    private Integer drawableId;
    private int placeholderId;

    private Glide() {
    }

    /** A loader for the context. */
    public static Glide with(Context context) {
        return new Glide();
    }

    /** Loads the image at the URL. */
    public Glide load(String url) {
        this.url = url;
        return this;
    }

    /** Shows the drawable. */
    public Glide load(Integer drawableId) {
        this.drawableId = drawableId;
        return this;
    }

    /** Sets the placeholder, shown until the image is there and when it fails. */
    public Glide placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    /** Shows the placeholder or the drawable in the view at once, then the URL's image. */
    public void into(final ImageView view) {
        final String wanted = drawableId == null ? url : null;
        WANTED.put(view, wanted);
        if (drawableId != null) {
            view.setImageResource(drawableId);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (wanted == null || wanted.isEmpty()) {
            return;
        }
        FETCHER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(wanted);
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (wanted.equals(WANTED.get(view))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("Glide", "image not loaded: " + url, e);
            return null;
        }
    }
}
