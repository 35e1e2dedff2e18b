/*
 * Robolectric tests of the photo detail screen, reached from the launcher gallery. One test taps
 * the second grid cell and checks the intent that the gallery starts: the detail class, index 1
 * and CLEAR_TOP. It then runs that intent and waits for the background image load before it checks
 * the shown pixel and the title. The other test checks that only the detail screen offers Up, and
 * that Up starts the gallery and finishes the detail screen.
 */
package com.valmetix.frasesmillonarias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Test
    public void tapOnSecondCellShowsTheSecondPhoto() throws Exception {
        final Gallery153469 gallery = (Gallery153469) AppHost.startLauncher().get();
        final RecyclerView grid = gallery.findViewById(R.id.recycler);

        grid.getChildAt(1).performClick();

        final Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery153469_Content.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("index_position", -1));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        final Gallery153469_Content detail = Robolectric.buildActivity(Gallery153469_Content.class, opened).setup().get();
        final ImageView photo = detail.findViewById(R.id.photo);
        // The loader decodes on a background thread and posts the result, so the photo stays empty
        // until the main looper runs that post.
        AppHost.finishImageLoads(Collections.singletonList(photo));
        // Index 1 of Gallery153469_photo_files is the green placeholder.
        final Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // Takes the green byte of the ARGB pixel and allows a difference of 8 for JPEG decoding.
        assertEquals(160, shown.getPixel(10, 10) >> 8 & 0xff, 8);
        assertEquals("Gallery", detail.getSupportActionBar().getTitle());
    }

    @Test
    public void upFromThePhotoOpensTheGalleryWhichHasNoUp() throws Exception {
        final Gallery153469 gallery = (Gallery153469) AppHost.startLauncher().get();
        assertEquals(0, gallery.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        final Gallery153469_Content detail = Robolectric.buildActivity(Gallery153469_Content.class,
                new Intent().putExtra("index_position", 0)).setup().get();
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Up is sent as the android.R.id.home menu item, the id that onOptionsItemSelected checks.
        shadowOf(detail).clickMenuItem(android.R.id.home);

        assertEquals(Gallery153469.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
