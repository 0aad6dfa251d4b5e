/*
 * Checks the rules that the jobs rest on: how fees parses a rule, the request counting and roll in
 * AdManager.shouldShowAd, the daily shown and click caps, the format of a Unity id, chittesh's
 * timed result, and how the app chooses between the remote record, its cached copy and the default
 * one. It reuses JobsTest's helpers, so the record path, the "describe" preferences and the log
 * matching are the same. The @Before empties the shared record for the same reason as in JobsTest.
 */
package com.dralelia.wallpaperhd;

import static com.dralelia.wallpaperhd.JobsTest.PATH;
import static com.dralelia.wallpaperhd.JobsTest.idle;
import static com.dralelia.wallpaperhd.JobsTest.prefs;
import static com.dralelia.wallpaperhd.JobsTest.remote;
import static com.dralelia.wallpaperhd.JobsTest.shown;
import static com.dralelia.wallpaperhd.JobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The rules that the jobs rest on: placement rules, caps, frequency, and the remote settings. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void noRecord() {
        FirebaseDatabase.getInstance().getReference(PATH).setValue(null);
    }

    /**
     * Reads back the record the app wrote. The one-slot array lets the listener hand out its
     * value, and since the answer is posted to the main looper, idle() must run before found[0] is
     * read. Returns null when nothing is stored.
     */
    static AdResult stored() {
        AdResult[] found = new AdResult[1];
        FirebaseDatabase.getInstance().getReference(PATH).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(AdResult.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return found[0];
    }

    @Test
    public void feesReadsEightFieldsOrNothing() {
        // Eight fields, assigned in order from network to roll limit.
        fees rule = new fees("facebook,fb-1,2000,3,4,5,6,70");
        assertEquals("facebook", rule.network);
        assertEquals("fb-1", rule.adUnitId);
        assertEquals(2000, rule.waitMillis);
        assertEquals(3, rule.maxShown);
        assertEquals(4, rule.maxClicks);
        assertEquals(5, rule.requestsBefore);
        assertEquals(6, rule.frequency);
        assertEquals(70, rule.rollLimit);
        // "".split(",") gives one empty part, and the second string has seven parts. Both fall
        // short of eight, so the constructor returns early and leaves the defaults.
        for (String shorter : new String[] {"", "admob,ca-1,0,5,5,0,1"}) {
            rule = new fees(shorter);
            assertEquals("", rule.network + rule.adUnitId);
            assertEquals(0, rule.maxShown + rule.maxClicks + rule.requestsBefore + rule.frequency + rule.rollLimit);
        }
    }

    @Test
    public void shouldShowAdCountsRequestsAndHonoursTheRoll() {
        Activity app = start().get();
        boolean[] due = new boolean[6];
        for (int i = 0; i < 6; i++) {
            // With 2 and 3 as the middle arguments, the expected pattern has the first two calls
            // skipped, an ad due on the 3rd call and then on every 3rd call after it.
            due[i] = AdManager.shouldShowAd(app, "k", 2L, 3L, 101L);
        }
        assertEquals("[false, false, true, false, false, true]", Arrays.toString(due));
        // With the roll at 50 and a limit of 50, even the 9th call, which the pattern above would
        // make due, stays false.
        prefs().edit().putLong("epilepsyk", 50).apply();
        for (int i = 0; i < 3; i++) {
            assertFalse(AdManager.shouldShowAd(app, "k", 2L, 3L, 50L));
        }
    }

    @Test
    public void facebookAdCountsAndDailyShownCapHoldsIt() {
        // Facebook rule: 2000 ms wait and at most 1 shown a day.
        remote(101, "live", "facebook,fb-start,2000,1,5,0,1,101", "");
        closeouts app = start().get();
        Intent preAd = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(chittesh.class.getName(), preAd.getComponent().getClassName());
        // Unlike AdMob, the Facebook ad is already counted when the pre-ad screen opens, before
        // its result arrives.
        assertEquals(1, AdManager.getShownCount(app, "launch"));
        shadowOf(app).receiveResult(preAd, Activity.RESULT_OK, null);
        assertTrue(shown("FacebookAds", "fb-start"));
        closeouts again = start().get();
        // The second start finds the cap of 1 reached, so the pre-ad screen is not opened and the
        // count stays at 1.
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        assertEquals(1, AdManager.getShownCount(again, "launch"));
    }

    @Test
    public void dailyClickCapStopsTheAd() {
        remote(101, "live", "admob,ca-app-clicked,0,5,1,0,1,101", "");
        // java.sql.Date prints yyyy-mm-dd; dropping the dashes gives the eight digits that the
        // "nilay" click key uses for today.
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        // One click already recorded against a daily click cap of 1 keeps the ad from showing.
        prefs().edit().putLong("nilay" + today + "launch", 1).apply();
        start();
        assertFalse(shown("AdMob", "ca-app-clicked"));
    }

    @Test
    public void unityAdPlaysAndCountsOnlyWithAWellFormedId() {
        // The test expects the part after '#' to be the placement that is shown. Unity's show
        // reports COMPLETED at once, which the app counts as a click.
        remote(101, "debug", "unity,game-1#unity-start,0,5,5,0,1,101", "");
        closeouts app = start().get();
        assertTrue(shown("UnityAds", "unity-start"));
        assertEquals(1, AdManager.getClickCount(app, "launch"));
        // On the second start the placement is already ready from the first, yet it still plays
        // and counts.
        start();
        assertEquals("a ready placement plays too", 2, AdManager.getClickCount(app, "launch"));
        // The new version, 102, makes the app take this record, whose id lacks the '#' form.
        remote(102, "debug", "unity,no-placement,0,5,5,0,1,101", "");
        start();
        assertEquals("Unknown ad network or ad id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preAdScreenReturnsOkOnlyAfterItsWait() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), chittesh.class)
                .putExtra("casino", 3000L).putExtra("celeron", "Your ad is coming up");
        chittesh screen = Robolectric.buildActivity(chittesh.class, intent).setup().get();
        assertEquals("Your ad is coming up", JobsTest.textOf(screen));
        // idleFor moves the looper clock forward, so the postDelayed task runs only once the whole
        // 3000 ms have passed: not at 2000, but at 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void noRecordWritesTheDefaultOne() {
        // With no record stored, the app writes its default one: version 100, senmal "live" and an
        // empty launch rule.
        start();
        AdResult written = stored();
        assertEquals(100, written.income);
        assertEquals("live", written.settings.senmalValue);
        assertEquals("", written.settings.titleTwo);
    }

    @Test
    public void anotherVersionIsDownloadedButVersion999KeepsTheCache() {
        // Version 101 differs from the cached 100, so the app downloads the record and caches its
        // settings as JSON under "wilson".
        remote(101, "live", "admob,ca-remote,0,5,5,0,1,101", "");
        start();
        assertEquals(101, prefs().getLong("ganaraj", 0));
        assertEquals("admob,ca-remote,0,5,5,0,1,101",
                new Gson().fromJson(prefs().getString("wilson", ""), AdSettings.class).titleTwo);
        // Version 999 is not downloaded, so "ganaraj" keeps 101.
        remote(999, "live", "admob,ca-999,0,5,5,0,1,101", "");
        start();
        assertEquals(101, prefs().getLong("ganaraj", 0));
    }

    @Test
    public void offlineUsesTheCache() {
        AdSettings cached = new AdSettings();
        cached.startTime = 100;
        cached.senmalValue = "live";
        cached.titleTwo = "admob,ca-cached,0,5,5,0,1,101";
        // Primes the cache with version 100 and a rule for ca-cached.
        prefs().edit().putString("wilson", new Gson().toJson(cached)).putLong("ganaraj", 100).apply();
        remote(101, "live", "admob,ca-remote-offline,0,5,5,0,1,101", "");
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the newer remote record at version 101 is ignored and the cached
        // rule is shown.
        shadowOf(network).setActiveNetworkInfo(null);
        start();
        assertTrue(shown("AdMob", "ca-cached"));
        assertFalse(shown("AdMob", "ca-remote-offline"));
    }
}
