/*
 * Drives each job of the app from a cold start under Robolectric: a test seeds or clears the
 * shared database record at PATH, starts closeouts through start(), then checks the screen, the
 * "describe" preferences, the log, toasts and the started intents. remote() builds the record
 * whose two rule strings feed the two ad placements, and shown() spots an ad by the line that
 * show() writes to the log. The database answer and the ad loads are posted to the main looper, so
 * they run only when idle() drains it, which start() does once after setup. FirebaseDatabase is
 * one tree for the whole process, which is why @Before empties the record before each test.
 */
package com.dralelia.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** One test a job of the app, each from its start. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * RulesTest reads and writes the same record through this path, and both classes expect the
     * app to read its settings from it.
     */
    static final String PATH = "config/wallpaperhd";

    /** A remote record: version, senmal, and the rules of the two placements. */
    static void remote(long version, String senmal, String titleTwo, String titleTwoAlt) {
        // startTime, editTime and childCount stay fixed. titleTwo is the rule of the "launch"
        // placement, whose ad is tried at start, and titleTwoAlt is the rule of the placement
        // whose ad shows while scrolling.
        AdSettings settings = new AdSettings();
        settings.startTime = 100;
        settings.editTime = 10;
        settings.childCount = 20;
        settings.senmalValue = senmal;
        settings.titleTwo = titleTwo;
        settings.titleTwoAlt = titleTwoAlt;
        AdResult record = new AdResult();
        record.settings = settings;
        // income carries the record version; the app compares it with the "ganaraj" value it has
        // cached.
        record.income = version;
        // Gson turns the public fields into a JSON tree that replaces whatever record was stored
        // at PATH.
        FirebaseDatabase.getInstance().getReference(PATH).setValue(record);
    }

    static ActivityController<closeouts> start() {
        // setup() takes the activity through create, start and resume; the idle() that follows
        // then runs the posted database answer and the ad loads.
        ActivityController<closeouts> app = Robolectric.buildActivity(closeouts.class).setup();
        idle();
        return app;
    }

    static void idle() {
        // Only tasks that are due now run here, so a delayed task such as chittesh's wait needs
        // idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        // Same file that guiding reads its "shadows" text from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("describe", Context.MODE_PRIVATE);
    }

    static boolean shown(String tag, String unit) {
        // The AdMob and Facebook classes log "interstitial shown: <id>" and Unity logs "ad shown:
        // <id>", so matching the ": <id>" ending works for every network under its own tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.endsWith(": " + unit));
    }

    /**
     * chittesh and guiding each set a lone TextView as their content view, so it is the first
     * child of android.R.id.content.
     */
    static String textOf(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Before
    public void noRecord() {
        // toJsonTree(null) stores a JSON null, and DataSnapshot.getValue returns null for it, so
        // the app sees no record at all.
        FirebaseDatabase.getInstance().getReference(PATH).setValue(null);
    }

    @Test
    public void startReadsBundledSettingsAndOpensGallery() {
        closeouts app = start().get();
        assertEquals("Wallpaper set", prefs().getString("blocks", ""));
        assertEquals("100", prefs().getString("auditors", ""));
        assertEquals(1, prefs().getLong("stereo", 0));
        // The key is "epilepsy" followed by the placement name. Rolls fall in 1 to 100, so the
        // roll limit of 101 used in these tests lets every roll pass.
        long roll = prefs().getLong("epilepsy" + "launch", 0);
        assertTrue(roll >= 1 && roll <= 100);
        // 100 is the version of the default record that the app writes when none is stored.
        assertEquals(100, prefs().getLong("ganaraj", 0));
        assertEquals(3, ((Gallery) app.findViewById(R.id.best)).getCount());
    }

    /** Waits for the decode off the UI thread to put a new picture in the big view. */
    static Bitmap nextPicture(ImageView big, Drawable before) throws InterruptedException {
        // Polls for up to 200 × 20 ms = 4 s until the drawable differs from before and is a
        // BitmapDrawable. The sleep lets the background decode finish, and idle() delivers its
        // result to the view. If the wait runs out, the cast or getBitmap() throws and the test
        // fails.
        for (int i = 0; i < 200 && (big.getDrawable() == before || !(big.getDrawable() instanceof BitmapDrawable)); i++) {
            Thread.sleep(20);
            idle();
        }
        return ((BitmapDrawable) big.getDrawable()).getBitmap();
    }

    @Test
    public void selectingAPictureShowsItFullSize() throws Exception {
        closeouts app = start().get();
        ImageView big = app.findViewById(R.id.radiology);
        // The thresholds on each colour channel allow for small shifts in the decoded values: the
        // first picture is red-dominant and 360 pixels wide.
        Bitmap first = nextPicture(big, null);
        assertEquals(360, first.getWidth());
        assertTrue(Color.red(first.getPixel(10, 10)) > 150);
        ((Gallery) app.findViewById(R.id.best)).setSelection(1);
        // Passing the current drawable makes the wait end only once the second, green-dominant
        // picture has replaced it.
        Bitmap second = nextPicture(big, big.getDrawable());
        assertTrue(Color.green(second.getPixel(10, 10)) > 100 && Color.red(second.getPixel(10, 10)) < 100);
    }

    @Test
    public void setAsWallpaperSetsItAndSaysSo() {
        closeouts app = start().get();
        // The click is handled at once, so the wallpaper, the "sprint" count and the started
        // intent can be read straight after it.
        app.findViewById(R.id.spider).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(640, wallpaper.getHeight());
        assertEquals(1, prefs().getLong("sprint", 0));
        // guiding shows the "shadows" preference, so the click must have written "Wallpaper set"
        // there before starting it.
        assertEquals("Wallpaper set", textOf(Robolectric.buildActivity(guiding.class,
                shadowOf(app).getNextStartedActivity()).setup().get()));
    }

    @Test
    public void saveWritesThroughMediaStoreIntoDownloads() {
        closeouts app = start().get();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // The test expects the first insert to get id 1 under the external_primary files uri, so
        // the bytes the app writes to that uri land in sink.
        resolver.registerOutputStream(Uri.parse(MediaStore.Files.getContentUri("external_primary") + "/1"), sink);
        app.findViewById(R.id.facilitate).performClick();
        // Only one insert is expected, the file entry for the first picture.
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Download/WallpaperHD", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("wallpaper_red.jpg", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(sink.size() > 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        // guiding's text joins the relative path and the display name checked above.
        assertEquals("Saved to Download/WallpaperHD/wallpaper_red.jpg",
                textOf(Robolectric.buildActivity(guiding.class, next).setup().get()));
    }

    @Test
    public void copyForOlderAndroidWritesThePictureOnce() throws Exception {
        closeouts app = start().get();
        // The target sits under the app's files directory, where the copy for older Android
        // versions writes.
        File target = new File(app.getFilesDir(), "Download/WallpaperHD/wallpaper_red.jpg");
        // available() on the fresh resource stream is taken as the resource's full length.
        int size = app.getResources().openRawResource(R.drawable.wallpaper_red).available();
        app.copyStream(app.getResources().openRawResource(R.drawable.wallpaper_red), target);
        app.copyStream(app.getResources().openRawResource(R.drawable.wallpaper_red), target);
        // Two copies to the same target that leave one copy's size show that the second write
        // replaces the file rather than appending to it.
        assertEquals(size, Files.size(target.toPath()));
    }

    @Test
    public void shareHandsOutAPngThroughTheFileProvider() {
        closeouts app = start().get();
        // Expects a chooser around ACTION_SEND whose stream uri comes from the provider with the
        // package name as authority, backed by a PNG written to cache/images.
        app.findViewById(R.id.chellamuthu).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dralelia.wallpaperhd", stream.getAuthority());
        assertEquals("image/png", send.getType());
        assertTrue(new File(app.getCacheDir(), "images/wallpaper.png").length() > 0);
    }

    @Test
    public void startAdWaitsForThePreAdScreenThenShows() {
        // Read as fees does: AdMob, unit ca-app-start, a 3000 ms pre-ad wait, at most 5 shown and
        // 5 clicks a day, 0 requests before the first ad, an ad every 1 request, and a roll limit
        // of 101. The second rule is empty, so the scrolling placement gets all zeros.
        remote(101, "live", "admob,ca-app-start,3000,5,5,0,1,101", "");
        closeouts app = start().get();
        // The app opens chittesh for a result and passes it the "Your ad is coming up" text as its
        // "celeron" extra.
        Intent preAd = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(chittesh.class.getName(), preAd.getComponent().getClassName());
        assertEquals("Your ad is coming up", preAd.getStringExtra("celeron"));
        assertFalse(shown("AdMob", "ca-app-start"));
        // Stands in for chittesh's RESULT_OK after its wait. Only then is the ad shown and the
        // "launch" shown count raised to 1.
        shadowOf(app).receiveResult(preAd, Activity.RESULT_OK, null);
        assertTrue(shown("AdMob", "ca-app-start"));
        assertEquals(1, AdManager.getShownCount(app, "launch"));
    }

    @Test
    public void preloadedAdShowsOnScrollingAndReloadsOnReturn() {
        // The empty launch rule leaves no start ad, so the only ad in play is the scrolling one.
        remote(101, "live", "", "admob,ca-app-scroll,0,5,5,0,1,101");
        ActivityController<closeouts> controller = start();
        closeouts app = controller.get();
        // The scroll ad's load was posted during setup and ran in start()'s idle().
        assertTrue(AdManager.isAdReady(app));
        Gallery gallery = app.findViewById(R.id.best);
        // Each getView call counts as a scroll request; 16 of them are enough for an ad that is
        // due on every request.
        for (int i = 0; i < 16; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertTrue(shown("AdMob", "ca-app-scroll"));
        // show() marks the ad as used up, so no ad is ready until the next load.
        assertFalse(AdManager.isAdReady(app));
        // The pause and resume cycle asks for a new load, and idle() runs the posted load.
        controller.pause().resume();
        idle();
        assertTrue(AdManager.isAdReady(app));
    }

    @Test
    public void diagnosticsShowAdErrorsAsToasts() {
        // The "debug" senmal and an empty unit id make the AdMob load fail with code 1,
        // ERROR_CODE_INVALID_REQUEST. The test expects "stimulate" to be set and the failure to
        // show as a toast with that code.
        remote(101, "debug", "admob,,0,5,5,0,1,101", "");
        start();
        assertTrue(prefs().getBoolean("stimulate", false));
        assertEquals("1 : ad failed to load", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingReleasesTheAds() {
        remote(101, "live", "", "admob,ca-app-leave,0,5,5,0,1,101");
        ActivityController<closeouts> controller = start();
        // The loaded interstitial is held in AdManager's static field, so it outlives the activity
        // unless it is released.
        assertNotNull(AdManager.adMobInterstitial);
        controller.pause().stop().destroy();
        // destroy() is expected to clear the static field.
        assertNull(AdManager.adMobInterstitial);
    }
}
