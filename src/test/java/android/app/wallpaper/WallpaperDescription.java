package android.app.wallpaper;

/**
 * Empty on purpose: Robolectric 4.18.1's wallpaper shadow refers to this API 36 class, which
 * android-all 15 lacks.
 */
public class WallpaperDescription {
}
