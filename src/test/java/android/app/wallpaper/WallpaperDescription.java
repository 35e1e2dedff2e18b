package android.app.wallpaper;

/**
 * Test-host stand-in: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in
 * methods for SDK 36, and SDK 35's android-all lacks it, so the shadow can't load without it. No
 * code here or in the app uses it.
 */
public final class WallpaperDescription {
}
