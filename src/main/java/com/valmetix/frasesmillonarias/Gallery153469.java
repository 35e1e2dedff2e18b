/*
 * Photo index screen that shows a grid of asset thumbnails and opens a detail screen when a
 * thumbnail is tapped. A long press gives a context menu that can set the photo as wallpaper or
 * share it. Each menu item carries the adapter position as its item id, and onContextItemSelected
 * reads it back by group. The wallpaper action needs write permission to external storage. It
 * copies the asset into the public Pictures folder, gets a MediaStore URI for the copy and offers
 * it to a "set as" chooser, falling back to WallpaperManager. Sharing passes a content URI served
 * by FileAssetProvider.
 */
package com.valmetix.frasesmillonarias;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery153469
        extends AndromoActivity
        implements PhotoClickListener
{
    private static boolean shareEnabled = true;
    /**
     * Evaluated once, when the class loads. View holders read it to decide whether to attach a
     * context menu and which items to add.
     */
    private static boolean wallpaperEnabled = !DeviceCapabilities.isRestricted();    
    
    /**
     * Static, so one checker is shared by every instance of this screen.
     */
    private static AndromoActivity.ParentReachabilityChecker parentChecker = new AndromoActivity.ParentReachabilityChecker();
    
    /**
     * -1 means not read yet; onCreate fills it from ColumnSettings.
     */
    int columnSetting = -1;

    private int selectedIndex = -1;

    /**
     * Set just before a wallpaper is applied through WallpaperManager. It is cleared on failure,
     * or by the receiver once the success toast has been shown.
     */
    private boolean wallpaperPending = false;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
   
    protected RecyclerView.LayoutManager layoutManager;
    PhotoAdapter adapter = null;
    protected RecyclerView recyclerView;
    private int itemSize = 0;
    private int columnCount = 0;
    /**
     * Store the pending position of selected photo to access later once they are granted permission.
     */
    private int pendingPosition;

    /**
     * code to post/handler request for permission
     */
    int pendingRequestCode;

    /**
     * 1 selects a spaced grid, 0 or any other value selects a vertical list.
     */
    private int layoutType = 1;

    
    /**
     * Binds one thumbnail per entry of the index file array, and hands taps and context menus back
     * to the PhotoClickListener.
     */
    public final static class PhotoAdapter
            extends RecyclerView.Adapter
    {

        public final static class PhotoViewHolder
                extends RecyclerView.ViewHolder
                implements View.OnClickListener, View.OnCreateContextMenuListener
        {
            ImageView thumbnail = null;

            private PhotoClickListener clickListener;

            /**
             * Tap handling is always installed. The context menu is attached only when wallpaper
             * or share is enabled, and the thumbnail is forced to a thumbSize square.
             */
            public PhotoViewHolder(View view, int thumbSize, PhotoClickListener listener)
            {
                super(view);
                clickListener = listener;
                view.setOnClickListener(this);

                if (wallpaperEnabled || shareEnabled)
                {
                    // Add context menu support if wallpaper or share are enabled
                    view.setOnCreateContextMenuListener(this);
                }

                thumbnail = view.findViewById(R.id.thumbnail);
                if(thumbnail != null){thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));}
            }
            @Override
            public void onCreateContextMenu(ContextMenu menu, View  v, ContextMenu.ContextMenuInfo menuInfo){
                // getAdapterPosition may be RecyclerView.NO_POSITION (-1), and
                // onContextItemSelected skips that value. Group 1 means wallpaper and group 3
                // means share, matching the switch there.
                final int position = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (wallpaperEnabled)
                {
                    menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
                }
                if (shareEnabled)
                {
                    menu.add(3, position, 0, R.string.photo_context_menu_share);
                }
            }
            @Override
            public void onClick(View view)
            {
                if (clickListener != null)
                {
                    // The position may be -1 if the item is no longer bound to the adapter.
                    final int position = getAdapterPosition();
                    clickListener.openDetail(position);
                }

            }
        }

        private ImageLoader imageLoader = null;

        private final LayoutInflater inflater;

        String[] photoFiles;
        Resources resources;
        private int thumbSize;
        private PhotoClickListener listener;
        /**
         * Thumbnails come from this index array, while assetPath in the activity reads a separate
         * full-size array at the same position.
         */
        int photoArrayId = R.array.Gallery153469_photo_index_files;


        public PhotoAdapter(Context context, int itemSize, PhotoClickListener clickListener)
        {
            inflater = LayoutInflater.from(context);
            imageLoader = ImageLoader.getInstance(context);
            resources = context.getResources();
            photoFiles = resources.getStringArray(photoArrayId);
            thumbSize = itemSize;
            listener = clickListener;
        }
        @Override
        public int getItemCount() {
            return photoFiles.length;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            PhotoViewHolder cell = (PhotoViewHolder) holder;
            if(cell != null){
                if (cell.thumbnail != null){
                    // The tag is set to the URL before fetch. It is cleared only when fetch hands
                    // back a drawable at once; otherwise the image comes later through the
                    // callback, which holds the view and the URL.
                    final String url = "Gallery153469/gallery_804114_687679_153469/" + photoFiles[position];
                    final ImageLoadCallback callback = new ImageLoadCallback(cell.thumbnail, url);
                    cell.thumbnail.setTag(url);
                    final BitmapDrawable result = imageLoader.fetch(url, callback);
                    if (result != null)
                    {
                        cell.thumbnail.setImageDrawable(result);
                        cell.thumbnail.setTag(null);
                    }
                }

            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView adds the view itself.
            View cellView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.index_grid_entry, parent, false);
            return new PhotoAdapter.PhotoViewHolder(cellView, thumbSize, listener);
        }

    }
    private final class WallpaperChangeReceiver extends BroadcastReceiver
    {
        private WallpaperChangeReceiver()
        {
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Shows the toast only for wallpaper changes this screen started, not for changes made
            // elsewhere.
            if (wallpaperPending)
            {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }


    private Uri saveToPictures(int position, boolean wallpaper){
        String fileName = assetPath(position);
        String saveFileName;
        File destination;
        Uri uri;
        if(fileName == ""){
            return null;
        }
        uri = Uri.parse(fileName);
        if(uri == null){
            return null;
        }
        saveFileName = uri.getLastPathSegment();
        // Takes the extension from the last dot, for example ".png" for "quote.png". In wallpaper
        // mode the base name becomes "wallpaper", giving "wallpaper.png".
        String extn = saveFileName.substring(saveFileName.lastIndexOf("."));
        if(wallpaper){
            if(saveFileName == null || "".equals(saveFileName)) {
                saveFileName = "wallpaper";
                extn = ".jpg";
            }
            else {
                extn = saveFileName.substring(saveFileName.lastIndexOf("."));
                saveFileName = "wallpaper";
            }
        }else{
            if(saveFileName == null || "".equals(saveFileName)){
                saveFileName = "image";
                extn = ".jpg";
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
        {
            destination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator+"Sample Studio");
        }
        else
        {
            destination = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES+ File.separator+"Sample Studio");
        }
        if(!destination.exists()){
            // Creates any missing parent folders as well, so the copy below has somewhere to go.
            destination.mkdirs();
        }
        String destinationDir = destination.getAbsolutePath();
        Uri genuriLocation = null;
        File saveFile = null;
        if(destinationDir != null){
            String url = uniqueFileUrl(destinationDir, saveFileName, extn);
            if(url != null){
                genuriLocation = Uri.parse(url);
            }
            if( genuriLocation != null){
                saveFile = new File(genuriLocation.getPath());
            }
        }
        if(saveFile != null){
            try {
                AssetFileDescriptor afd = getResources().getAssets().openFd(fileName);
                copyAsset(afd, saveFile);
                // Asks the media scanner to index the new file, so that it can later be found in
                // MediaStore by its path.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,genuriLocation));
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy leaves no partial file and returns null.
                saveFile.delete();
                genuriLocation = null;
            }
        }
        return genuriLocation;
    }
    private static String uniqueFileUrl(String destinationDir, String fileName, String extension){
        String fileUrl = fileName+extension;
        File destinationFile = new File(destinationDir, fileUrl);
        int fileNumber = 0;
        while (destinationFile.exists()) {
            fileNumber++;
            fileUrl = fileName+fileNumber+extension;
            destinationFile = new File(destinationDir, fileUrl);
        }
        return "file://"+destinationDir+File.separator+fileUrl;
    }
    /**
     * Streams the asset in 8 KB chunks into the target file. Both streams are closed in finally,
     * and errors are logged and rethrown to the caller.
     */
    private static void copyAsset(AssetFileDescriptor afd, File target) throws IOException {
        final int BUFFER_SIZE = 8192;
        InputStream in = null;
        OutputStream out = null;

        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            in = new BufferedInputStream(afd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(target));

            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }
    /**
     * Returns the asset path for a position from the full-size photo array, or an empty string
     * when that entry is empty.
     */
    private String assetPath(int position){
        String assetPath = "";
        String[] photoFiles = getResources().getStringArray(R.array.Gallery153469_photo_files);
        if(!"".equals(photoFiles[position])){
            assetPath = "Gallery153469/gallery_804114_687679_153469/" + photoFiles[position];
        }
        return assetPath;
    }
    /**
     * Sets the photo at a position as wallpaper. Old devices without WallpaperSupport write it
     * directly; all others go through a saved copy and a "set as" chooser.
     */
    private void setAsWallpaper(int position)
    {
        if(!wallpaperEnabled){
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperSupport.isSupported()) {

            final String fileName = assetPath(position);

            if (fileName != "")
            {
                try
                {
                    // Set before setStream, so that the wallpaper-changed broadcast this causes
                    // produces the success toast.
                    wallpaperPending = true;
                    final InputStream asset = getResources().getAssets().open(fileName);
                    try {
                        WallpaperManager.getInstance(this).setStream(asset);
                    } finally {
                        asset.close();
                    }
                }
                catch (final IOException e)
                {
                    wallpaperPending = false;
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        }else {
            if (wallpaperEnabled) {

                final String fileName = assetPath(position);

                if (fileName != "") {
                    // Passes true here, so the copy is named "wallpaper", "wallpaper1" and so on.
                    Uri uri = saveToPictures(position, wallpaperEnabled);
                    if (uri == null) {
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        return;
                    }
                    File imgFile = new File(uri.getPath());
                    String filePath = imgFile.getAbsolutePath();
                    // Looks for an existing MediaStore row whose DATA column equals the copy's
                    // absolute path.
                    Cursor cursor = getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{ MediaStore.Images.ImageColumns._ID },
                            MediaStore.Images.ImageColumns.DATA + "=? ",
                            new String[]{filePath}, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        // Reuses the row found, building a content URI of the form
                        // EXTERNAL_CONTENT_URI/<id>.
                        uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));

                    } else if (imgFile.exists()) {
                        // No row yet: inserts one pointing at the file, so the chooser receives a
                        // content URI.
                        ContentValues values = new ContentValues();

                        values.put(MediaStore.Images.Media.DATA, filePath);

                        uri = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        uri = null;
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (uri != null) {
                        Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                        wallpaperIntent.setDataAndType(uri, "image/*");
                        wallpaperIntent.putExtra("mimeType", "image/*");
                        // Grants the receiving app access to the MediaStore URI; the "mimeType"
                        // extra repeats the type for pickers that read it from there.
                        wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(wallpaperIntent,getString(R.string.set_as_chooser_title));
                        // The chooser is started with NEW_TASK, so it opens in its own task.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        try {
                            startActivity(chooser);
                        } catch (final ActivityNotFoundException e) {
                            // Reached only when no activity can handle the chooser. It uses the
                            // custom picker if there is one, and otherwise writes the asset
                            // directly as on old devices.
                            if(WallpaperSupport.usesCustomPicker()){
                                WallpaperSupport.showCustomPicker(this);
                            }
                            else {
                                try {

                                    if (fileName != "") {
                                        try {
                                            wallpaperPending = true;
                                            final InputStream asset = getResources().getAssets().open(fileName);
                                            try {
                                                WallpaperManager.getInstance(this).setStream(asset);
                                            } finally {
                                                asset.close();
                                            }
                                        } catch (final IOException ioe) {
                                            wallpaperPending = false;
                                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                        }
                                    }

                                } catch (final NullPointerException npe) {}
                            }
                        }
                    }
                }
            }
        }
    }
    
    // Index activity uses recycler view calls this to open detail activity
    @Override
    public final void openDetail(int index)
    {
        try {
            // Loads the detail activity class by name. If it cannot be found, the tap does
            // nothing.
            Class newClass = Class.forName("com.valmetix.frasesmillonarias."+"Gallery153469_Content");
            Intent intent = new Intent(this, newClass);
            // CLEAR_TOP reuses an existing detail screen in the back stack instead of stacking a
            // new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The detail screen reads the tapped photo from this "index_position" extra.
            intent.putExtra("index_position", index);

            ActivityNavigator.open(this, intent);
        }
        catch (ClassNotFoundException e) {
        }
    }


    @Override
    protected String getActivityTitleForAnalytics()
    {
        return getString(R.string.Gallery153469_activity_title);
    }
    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }
    @Override
    protected boolean isDetailActivity() {
        return false;
    }
    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }
    @Override
    public String[] getParentClassNamesArray()
    {
        return getResources().getStringArray(R.array.activity_000_classes);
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
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // The item id carries the adapter position set when the menu was built; -1 falls through
        // to the default handling.
        final int position = item.getItemId();

        if (position != -1)
        {
            switch (item.getGroupId())
            {
                case 1: // Wallpaper
                    if (wallpaperEnabled)
                    {
                        // Request code 2 must match the case in onRequestPermissionsResult, and
                        // the saved position lets that callback resume the action.
                        pendingRequestCode = 2;
                        pendingPosition = position;

                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            {
                                final String rationale = getString(R.string.file_save_permission_request);
                                // Both dialog buttons share this listener, and only the positive
                                // button goes on to request the permission.
                                final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityCompat.requestPermissions(Gallery153469.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    pendingRequestCode);

                                        }
                                    }
                                };
                                new android.support.v7.app.AlertDialog.Builder(this).setMessage(rationale).setPositiveButton(android.R.string.ok, onClickListener).setNegativeButton(android.R.string.cancel, onClickListener).create().show();
                            } else {
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            }

                        } else {
                            // Permission is already granted, so the wallpaper is set at once.
                            setAsWallpaper(pendingPosition);
                        }
                    }
                    return true;

                // Group 2 is consumed without doing anything.
                case 2:
                    return true;

                // Share
                case 3:
                    if (shareEnabled)
                    {
                        Intent intent = null;

                        if (shareEnabled)
                        {
                            intent = new Intent(Intent.ACTION_SEND);

                            intent.setType("image/jpeg");

                            final String assetPath = assetPath(position);
                            if(assetPath != ""){
                                // The authority points at FileAssetProvider, which strips the
                                // leading slash and opens the path as an asset, for example
                                // ".../FileAssetProvider/Gallery153469/x.jpg".
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.valmetix.frasesmillonarias.provider.FileAssetProvider/"+assetPath));
                                intent = Intent.createChooser(intent, getString(R.string.share_using));
                            } else {
                                intent = null;
                            }
                        }

                        if (intent != null)
                        {
                            startActivity(intent);
                            return true;
                        }
                    }
                    return true;
            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Paired with the unregisterReceiver call in onDestroy.
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, intentFilter);

        if (columnSetting == -1)
        {
            columnSetting = ColumnSettings.get(this);
        }

        // Set title
        setToolbarTitle(R.string.Gallery153469_activity_title);


        recyclerView = findViewById(R.id.recycler);
        if(recyclerView != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // Picks the largest item, at most a third of the shorter side, whose columns fill the
            // width. For 1000×1920: min(333, 640) is 333, 1000/333 is 3, which rounds up to 4
            // columns, so the item size is 250. For 1080×1920: 3 columns of 360.
            itemSize = Math.min(display.getWidth()/3, display.getHeight()/3);
            columnCount = display.getWidth()/itemSize;
            if(columnCount<(double)display.getWidth()/itemSize){
                columnCount++;
            }
            itemSize = display.getWidth()/columnCount;
            // Item size is fixed, so adapter changes need not re-measure the RecyclerView.
            recyclerView.setHasFixedSize(true);

            switch (layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);
            adapter = new PhotoAdapter(this, itemSize, this);

            if(layoutType == 1) {
                // The 4.0F spacing is added only in grid mode.
                recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0F));
            }
            recyclerView.setAdapter(adapter);
        }

        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        // Loads the banner into the content ad slot; onDelayedAdLoad reloads it into the same
        // slot.
        AdBanner.load(this, adLayout);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public void onDelayedAdLoad()
    {
        super.onDelayedAdLoad();

        final LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdBanner.load(this, adLayout);
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        unregisterReceiver(wallpaperReceiver);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setAsWallpaper(pendingPosition);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    @Override
    protected void onStart()
    {
        super.onStart();
    }
    @Override
    protected void onStop()
    {
        super.onStop();
    }
    @Override
    protected void setContentView() {
        // Supplies this screen's layout, which contains the recycler and the contentAdLayout ad
        // slot used in onCreate.
        setContentView(R.layout.photo_index_main);
    }
}
