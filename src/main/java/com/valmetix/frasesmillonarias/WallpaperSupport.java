package com.valmetix.frasesmillonarias;

import android.app.Activity;
import android.content.Intent;

/**
 * How a wallpaper can be set on this device.
 */
public final class WallpaperSupport {

    private WallpaperSupport() {
    }

    /**
     * True when the device's WallpaperManager can set a wallpaper.
     */
    public static boolean isSupported() {
        return !DeviceCapabilities.isRestricted();
    }

    /**
     * True when a wallpaper picker for Intent.ACTION_SET_WALLPAPER is installed.
     */
    public static boolean usesCustomPicker() {
        return AndromoApplication.getInstance().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_SET_WALLPAPER), 0) != null;
    }

    public static void showCustomPicker(Activity activity) {
        ActivityNavigator.open(activity, new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
