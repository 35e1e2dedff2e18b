/*
 * Reads the photo grids' column setting from the default shared preferences, giving 0 when nothing
 * was saved under its key.
 */
package com.valmetix.frasesmillonarias;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The saved column setting of the photo grids.
 */
public final class ColumnSettings {

    private static final String KEY = "column_setting";

    private ColumnSettings() {
    }

    public static int get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY, 0);
    }
}
