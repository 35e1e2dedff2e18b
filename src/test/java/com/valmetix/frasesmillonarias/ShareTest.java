/*
 * Robolectric tests of photo sharing from the long-press menu, and of the content provider that
 * serves assets. Share must start a chooser around an ACTION_SEND of image/jpeg whose stream is
 * the provider URI: the provider authority followed by the asset path. The provider tests read
 * that URI back through the ContentResolver. The bytes must equal the asset's, the query must give
 * its display name and size, and the type must be image/jpeg. A missing asset must fail to open
 * with a FileNotFoundException naming the URI, while its query still gives the name and has no
 * SIZE column.
 */
package com.valmetix.frasesmillonarias;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String FOLDER = "Gallery153469/gallery_804114_687679_153469/";
    private static final String PROVIDER = "content://com.valmetix.frasesmillonarias.provider.FileAssetProvider/";
    /**
     * Index of Share in the long-press menu, after Set as wallpaper at 0.
     */
    private static final int SHARE = 1;

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shareOffersTheChooserWithThePhotosProviderUri() throws Exception {
        final Gallery153469 gallery = (Gallery153469) AppHost.startLauncher().get();
        final RecyclerView grid = gallery.findViewById(R.id.recycler);

        // Cell 1 is the gallery's green.jpg, so the shared URI must end in that name.
        AppHost.choose(AppHost.longPress(grid.getChildAt(1)), SHARE);

        final Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.parse(PROVIDER + FOLDER + "green.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void providerServesThePhotosBytesNameAndSize() throws Exception {
        final Uri shared = Uri.parse(PROVIDER + FOLDER + "green.jpg");
        final byte[] asset;
        try (InputStream in = app.getAssets().open(FOLDER + "green.jpg")) {
            // Reads the whole asset so the provider's bytes and reported size can be compared with
            // it.
            asset = in.readAllBytes();
        }

        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(asset, in.readAllBytes());
        }
        try (Cursor cursor = app.getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("green.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(asset.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertEquals("image/jpeg", app.getContentResolver().getType(shared));
    }

    @Test
    public void missingPhotoFailsWithTheErrorTextAndHasNoSize() throws Exception {
        final Uri missing = Uri.parse(PROVIDER + FOLDER + "missing.jpg");

        try {
            app.getContentResolver().openInputStream(missing).close();
            fail("opened a missing asset");
        } catch (FileNotFoundException e) {
            assertEquals("Unable to open file: " + missing, e.getMessage());
        }
        try (Cursor cursor = app.getContentResolver().query(missing, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("missing.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // getColumnIndex gives -1 when the cursor has no such column.
            assertEquals(-1, cursor.getColumnIndex(OpenableColumns.SIZE));
        }
    }
}
