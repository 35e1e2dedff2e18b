package com.valmetix.frasesmillonarias;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, as Android does it: starts the activity that the manifest marks MAIN/LAUNCHER,
 * lets the image decoder's results reach the main thread, and shows a view's context menu.
 */
final class AppHost {

    private AppHost() {
    }

    static ActivityController<? extends Activity> startLauncher() throws ClassNotFoundException {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    /** The thumbnails of the grid's cells, in the order the cells are laid out. */
    static List<ImageView> thumbnails(RecyclerView grid) {
        final List<ImageView> thumbnails = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            thumbnails.add(grid.getChildAt(i).findViewById(R.id.thumbnail));
        }
        return thumbnails;
    }

    /** Waits, five seconds at most, until none of the views waits for an image (tag null). */
    static void finishImageLoads(List<ImageView> views) throws InterruptedException {
        for (int i = 0; i < 500 && waiting(views); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean waiting(List<ImageView> views) {
        for (ImageView view : views) {
            if (view.getTag() != null) {
                return true;
            }
        }
        return false;
    }

    /** A long press on the view: the context menu that the window shows for it. */
    static AlertDialog longPress(View view) {
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the context menu's item at that index, as a tap on it does. */
    static void choose(AlertDialog contextMenu, int index) {
        final ListView items = contextMenu.getListView();
        shadowOf(items).performItemClick(index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
