package com.valmetix.frasesmillonarias;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes images from asset paths off the main thread and keeps them in memory. The cache is
 * read and written on the main thread only.
 */
public final class ImageLoader {

    private static ImageLoader instance;

    private final Context context;
    private final Map<String, BitmapDrawable> cache = new HashMap<>();
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the image at once when it is in memory. Otherwise returns null, decodes the asset
     * in the background and hands the image to the callback on the main thread.
     */
    public BitmapDrawable fetch(final String url, final ImageLoadCallback callback) {
        final BitmapDrawable cached = cache.get(url);
        if (cached != null) {
            return cached;
        }
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(context.getAssets(), url);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        cache.put(url, drawable);
                        callback.onImageLoaded(drawable);
                    }
                });
            }
        });
        return null;
    }

    private static Bitmap decode(AssetManager assets, String path) {
        try (InputStream in = assets.open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
