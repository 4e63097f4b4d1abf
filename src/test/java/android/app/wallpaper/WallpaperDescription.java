package android.app.wallpaper;

/** Empty: WallpaperManager needs this class on SDK 35, and Robolectric's android-all lacks it. */
public final class WallpaperDescription {
}
