/*
 * Robolectric tests of the launcher gallery grid. They cover its title, thumbnail count and
 * images, and the release of its adapter when the screen is destroyed. They also check the column
 * count and cell width chosen for the screen width, and that an ImageLoadCallback ignores a result
 * for a url the view no longer waits for.
 */
package com.valmetix.frasesmillonarias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void launcherShowsTitledGridWithEveryThumbnail() throws Exception {
        final Gallery153469 gallery = (Gallery153469) AppHost.startLauncher().get();
        final RecyclerView grid = gallery.findViewById(R.id.recycler);
        final List<ImageView> thumbnails = AppHost.thumbnails(grid);
        // Thumbnails load in the background; without this wait their drawables would still be
        // null.
        AppHost.finishImageLoads(thumbnails);

        assertEquals("Gallery", gallery.getSupportActionBar().getTitle());
        assertEquals(3, thumbnails.size());
        // The first photo is the red placeholder.
        final Bitmap first = ((BitmapDrawable) thumbnails.get(0).getDrawable()).getBitmap();
        // Takes the red byte of the ARGB pixel and allows a difference of 8 for JPEG decoding.
        assertEquals(200, first.getPixel(10, 10) >> 16 & 0xff, 8);
        for (ImageView thumbnail : thumbnails) {
            assertNotNull(thumbnail.getDrawable());
        }
    }

    @Test
    public void destroyingTheScreenReleasesTheGridAdapter() throws Exception {
        final ActivityController<?> controller = AppHost.startLauncher();
        final RecyclerView grid = controller.get().findViewById(R.id.recycler);

        controller.pause().stop().destroy();

        assertNull(grid.getAdapter());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void exactWidthGivesThreeColumnsOf360() throws Exception {
        // At mdpi, 1 dp is 1 px, so 1080 px split evenly into 3 columns gives cells of 360.
        checkColumns(3, 360);
    }

    @Test
    public void widthThatDoesNotDivideAddsAColumn() throws Exception {
        // The default 320x470 display: 320 / 106 = 3 rounds up to 4 columns of 80.
        checkColumns(4, 80);
    }

    /**
     * Reads the span count from the grid's GridLayoutManager and the width on the first cell's
     * thumbnail layout params, so the grid needs at least one laid-out cell.
     */
    private static void checkColumns(int columns, int cellSize) throws Exception {
        final RecyclerView grid = AppHost.startLauncher().get().findViewById(R.id.recycler);

        assertEquals(columns, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(cellSize, AppHost.thumbnails(grid).get(0).getLayoutParams().width);
    }

    @Test
    public void recycledCellKeepsOnlyItsOwnThumbnail() {
        final ImageView thumbnail = new ImageView(RuntimeEnvironment.getApplication());
        final BitmapDrawable image = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The cell was bound to "a.jpg", then recycled and bound to "b.jpg".
        thumbnail.setTag("b.jpg");

        // The late result for a.jpg must leave the view untouched, since its tag now names b.jpg.
        new ImageLoadCallback(thumbnail, "a.jpg").onImageLoaded(image);
        assertNull(thumbnail.getDrawable());
        assertEquals("b.jpg", thumbnail.getTag());

        // The matching result sets the image and clears the tag, which finishImageLoads reads as
        // done.
        new ImageLoadCallback(thumbnail, "b.jpg").onImageLoaded(image);
        assertSame(image, thumbnail.getDrawable());
        assertNull(thumbnail.getTag());
    }
}
