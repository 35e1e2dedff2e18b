/*
 * Shows one gallery photo full screen. onCreate reads the index_position extra, takes that entry
 * of the photo file array and builds the asset path from it. It tags the ImageView with the path
 * before asking the shared ImageLoader, so the ImageLoadCallback can tell that the view still
 * waits for this path; an image already in memory is set at once and the tag cleared. The
 * remaining overrides feed the base screen its layout, title and parent class names, and the
 * reachability of those parents decides whether Up shows.
 */
package com.valmetix.frasesmillonarias;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Detail screen of the gallery: shows the photo at the "index_position" that the gallery passes,
 * an index into Gallery153469_photo_files.
 */
public class Gallery153469_Content
        extends AndromoActivity
{
    private static AndromoActivity.ParentReachabilityChecker parentChecker = new AndromoActivity.ParentReachabilityChecker();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Gallery153469_activity_title);

        // A missing extra falls back to 0, the first photo.
        final int position = getIntent().getIntExtra("index_position", 0);
        final String[] photoFiles = getResources().getStringArray(R.array.Gallery153469_photo_files);
        final ImageView photo = findViewById(R.id.photo);
        // The same folder as the gallery's assetPath().
        final String url = "Gallery153469/gallery_804114_687679_153469/" + photoFiles[position];
        photo.setTag(url);
        final BitmapDrawable result = ImageLoader.getInstance(this).fetch(url, new ImageLoadCallback(photo, url));
        if (result != null)
        {
            photo.setImageDrawable(result);
            photo.setTag(null);
        }
    }

    @Override
    protected String getActivityTitleForAnalytics()
    {
        return getString(R.string.Gallery153469_activity_title);
    }
    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Detail";
    }
    @Override
    protected boolean isDetailActivity() {
        return true;
    }
    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }
    @Override
    public String[] getParentClassNamesArray()
    {
        return getResources().getStringArray(R.array.activity_001_classes);
    }
    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }
    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_detail_main);
    }
}
