/*
 * Robolectric tests of Set as wallpaper from the grid's long-press menu. With the storage
 * permission, the chosen photo's asset is copied into a Sample Studio folder under the public
 * Pictures directory. The first copy is wallpaper.jpg and the next is wallpaper1.jpg, with no
 * overwriting, and then a chooser around ACTION_ATTACH_DATA for a MediaStore image URI starts.
 * Without the permission a rationale dialog may come first, the request uses code 2, and a denial
 * stops the save. When no app answers the chooser, an installed ACTION_SET_WALLPAPER picker must
 * open; without one, the bitmap must be set straight on the WallpaperManager and the next change
 * broadcast toasted once.
 */
package com.valmetix.frasesmillonarias;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * The one permission that the wallpaper save requests; each test either grants it on the app
     * or leaves it ungranted.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Index of Set as wallpaper in the long-press menu, ahead of Share.
     */
    private static final int WALLPAPER = 0;

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void longPressMenuOffersWallpaperAndShareForTheCell() throws Exception {
        final AlertDialog menu = AppHost.longPress(cell(startGallery(), 1));

        assertEquals("Photo", shadowOf(menu).getTitle());
        assertEquals(2, menu.getListView().getCount());
        final MenuItem wallpaper = (MenuItem) menu.getListView().getItemAtPosition(0);
        final MenuItem share = (MenuItem) menu.getListView().getItemAtPosition(1);
        assertEquals("Set as wallpaper", wallpaper.getTitle());
        // Both items have item id 1 and differ only in group, 1 for wallpaper and 3 for share, so
        // the item id alone does not tell them apart.
        assertEquals(1, wallpaper.getGroupId());
        assertEquals(1, wallpaper.getItemId());
        assertEquals("Share", share.getTitle());
        assertEquals(3, share.getGroupId());
        assertEquals(1, share.getItemId());
    }

    @Test
    public void wallpaperSavesACopyAndOffersTheChooserNeverOverwriting() throws Exception {
        // With the permission granted up front, the pick saves at once with no rationale or
        // request.
        shadowOf(app).grantPermissions(STORAGE);
        final Gallery153469 gallery = startGallery();

        AppHost.choose(AppHost.longPress(cell(gallery, 1)), WALLPAPER);

        // Cell 1 is green.jpg, and the first copy takes the plain name.
        final File saved = new File(picturesFolder(), "wallpaper.jpg");
        assertArrayEquals(asset("green.jpg"), Files.readAllBytes(saved.toPath()));
        final Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Set as", chooser.getStringExtra(Intent.EXTRA_TITLE));
        final Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The data must be an external MediaStore image URI rather than a path to the saved file.
        assertTrue(attach.getData().toString().startsWith("content://media/external/images/media/"));
        // Both grant flags must be set; the mask ignores any other flags on the intent.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                attach.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

        // With wallpaper.jpg already present, this save must leave that file intact and write cell
        // 0's red.jpg as wallpaper1.jpg.
        AppHost.choose(AppHost.longPress(cell(gallery, 0)), WALLPAPER);

        assertArrayEquals(asset("green.jpg"), Files.readAllBytes(saved.toPath()));
        assertArrayEquals(asset("red.jpg"), Files.readAllBytes(new File(picturesFolder(), "wallpaper1.jpg").toPath()));
    }

    @Test
    public void storagePermissionIsRequestedWithCode2AndItsAnswerDecides() throws Exception {
        final Gallery153469 gallery = startGallery();
        final ShadowActivity screen = shadowOf(gallery);
        // Makes the app report that a rationale is due, so the first pick goes through the dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);

        AppHost.choose(AppHost.longPress(cell(gallery, 1)), WALLPAPER);

        // With a rationale due, the dialog explains and its positive button asks.
        final android.support.v7.app.AlertDialog rationale =
                (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.file_save_permission_request),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // No request goes out until the dialog's positive button is pressed.
        assertNull(screen.getLastRequestedPermission());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.getLastRequestedPermission().requestCode);

        // A denial must start nothing and leave the Pictures folder absent or empty.
        answerPermissionRequest(screen, PackageManager.PERMISSION_DENIED);
        assertNull(screen.getNextStartedActivity());
        assertFalse(picturesFolder().exists() && picturesFolder().list().length > 0);

        // Without a rationale the request goes out at once; a grant goes on with the saved cell.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        AppHost.choose(AppHost.longPress(cell(gallery, 2)), WALLPAPER);
        assertEquals(2, screen.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{STORAGE}, screen.getLastRequestedPermission().requestedPermissions);

        // The app gets the permission as well as an answer reporting it, as the system does on a
        // grant.
        shadowOf(app).grantPermissions(STORAGE);
        answerPermissionRequest(screen, PackageManager.PERMISSION_GRANTED);
        // The saved file is cell 2's blue.jpg under the plain name, since the denied attempt wrote
        // nothing.
        assertArrayEquals(asset("blue.jpg"), Files.readAllBytes(new File(picturesFolder(), "wallpaper.jpg").toPath()));
        assertEquals(Intent.ACTION_CHOOSER, screen.getNextStartedActivity().getAction());
    }

    @Test
    public void withNoAppForTheChooserTheWallpaperIsSetDirectlyAndToastedOnce() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // checkActivities makes a start fail when no activity resolves its intent, so the chooser
        // cannot open and the fallback runs.
        shadowOf(app).checkActivities(true);
        final Gallery153469 gallery = startGallery();
        // A change that this screen did not start stays silent.
        broadcastWallpaperChanged();
        assertEquals(0, ShadowToast.shownToastCount());

        AppHost.choose(AppHost.longPress(cell(gallery, 2)), WALLPAPER);

        // The fallback set the bitmap straight on the system wallpaper.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        broadcastWallpaperChanged();
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // A second change broadcast must add no toast, leaving one toast in all.
        broadcastWallpaperChanged();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void withNoAppForTheChooserAnInstalledWallpaperPickerOpens() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app).checkActivities(true);
        final ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "wallpaper.picker";
        picker.activityInfo.name = "wallpaper.picker.Pick";
        // Registers an app for ACTION_SET_WALLPAPER, so WallpaperSupport.usesCustomPicker finds
        // one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SET_WALLPAPER), picker);
        final Gallery153469 gallery = startGallery();

        AppHost.choose(AppHost.longPress(cell(gallery, 0)), WALLPAPER);

        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(gallery).getNextStartedActivity().getAction());
        // With a picker present, nothing is set on the WallpaperManager directly.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** The system's permission dialog answers the pending request. */
    private static void answerPermissionRequest(ShadowActivity screen, int result) {
        // The permission request shows up as a started ACTION_REQUEST_PERMISSIONS activity, and
        // its result carries the names and grant codes back to the activity.
        final Intent request = screen.getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        screen.receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    private void broadcastWallpaperChanged() {
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Receivers run on the main looper, so the looper is idled for the broadcast to reach
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Gallery153469 startGallery() throws Exception {
        return (Gallery153469) AppHost.startLauncher().get();
    }

    /**
     * Children come in layout order, so this child index matches the adapter position only while
     * the grid is unscrolled.
     */
    private static android.view.View cell(Gallery153469 gallery, int position) {
        return ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(position);
    }

    private static File picturesFolder() {
        // The folder where the tests expect wallpaper copies to be saved.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sample Studio");
    }

    private byte[] asset(String name) throws Exception {
        // The same asset folder that the photo screens load from.
        try (InputStream in = app.getAssets().open("Gallery153469/gallery_804114_687679_153469/" + name)) {
            return in.readAllBytes();
        }
    }
}
