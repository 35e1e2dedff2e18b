package com.valmetix.frasesmillonarias;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): Robolectric as the host starts the launcher activity, lets pending
 * image loads finish, and this prints what the screen shows. Run it with
 * mvn -q test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        final Activity screen = AppHost.startLauncher().get();
        final RecyclerView grid = screen.findViewById(R.id.recycler);
        final List<ImageView> thumbnails = AppHost.thumbnails(grid);
        AppHost.finishImageLoads(thumbnails);

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        for (int i = 0; i < thumbnails.size(); i++) {
            final ImageView thumbnail = thumbnails.get(i);
            System.out.println("Cell " + (i + 1) + " of " + grid.getAdapter().getItemCount() + ": "
                    + thumbnail.getWidth() + "x" + thumbnail.getHeight() + " px, thumbnail "
                    + (thumbnail.getDrawable() != null ? "showing" : "missing"));
        }
    }
}
