/*
 * Starts the given intent from the given activity; the base screen's Up and the wallpaper picker
 * open screens through it.
 */
package com.valmetix.frasesmillonarias;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's screens.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void open(Activity from, Intent intent) {
        from.startActivity(intent);
    }
}
