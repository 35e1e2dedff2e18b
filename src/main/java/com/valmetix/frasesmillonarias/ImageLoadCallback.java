package com.valmetix.frasesmillonarias;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Sets a loaded image on the view that asked for it, unless the view has since been retagged for
 * another url (a recycled grid cell is retagged on every bind).
 */
public class ImageLoadCallback {

    private final ImageView view;
    private final String url;

    public ImageLoadCallback(ImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    public void onImageLoaded(BitmapDrawable drawable) {
        if (url.equals(view.getTag())) {
            view.setImageDrawable(drawable);
            view.setTag(null);
        }
    }
}
