/*
 * Runs interstitial ads from one of three networks, chosen by comparing adNetwork with three
 * network names that init reads from the "describe" preferences, and keeps all of its state in
 * static fields. There are two slots: loadAd fills the first slot (adMobInterstitialLoaded,
 * fbInterstitialOther, unityPlacement) and shows it as soon as it loads, while loadAdWithLog fills
 * the second slot (adMobInterstitial, fbInterstitial, unityPlacementAlt) for a later isAdReady
 * check and launchInterstitial. The readyToShow flag tells showPendingAd which slot to show,
 * either at once or after chittesh returns RESULT_OK through onActivityResult. Daily counters in
 * the same preferences record show attempts under "maagh" keys and clicks under "nilay" keys.
 * setAdNetwork and init must run before any load, because every branch compares adNetwork with
 * those names.
 */
package com.dralelia.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

@SuppressWarnings("ALL")
public class AdManager {

    /**
     * Application context of the activity last passed to launchInterstitial; the toasts in that
     * method and in showPendingAd use it.
     */
    private static Context appContext;
    /**
     * First-slot AdMob interstitial, created by loadAd and shown by showPendingAd when readyToShow
     * is true.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitialLoaded;
    /**
     * A fresh request is built on every AdMob load, so this field only holds the most recent one.
     */
    private static AdRequest adRequest;
    /**
     * Second-slot Facebook interstitial from loadAdWithLog; isAdReady polls it, and showPendingAd
     * shows it when readyToShow is false.
     */
    private static InterstitialAd fbInterstitial;
    /**
     * First-slot Facebook interstitial from loadAd, shown when readyToShow is true.
     */
    private static InterstitialAd fbInterstitialOther;
    /**
     * Activity from the latest load call; the toasts for load errors use it.
     */
    private static Context toastContext;
    /**
     * Activity last passed to launchInterstitial; it starts chittesh for a result.
     */
    private static Activity activityRef;
    /**
     * Activity from the latest load. isAdReady and launchInterstitial compare its local class name
     * with the caller's, and the callbacks use it to show Unity ads and to reread preferences.
     */
    private static Activity currentActivity;
    /**
     * Parsed from the "variety" preference in init. chittesh is started with this code, and
     * onActivityResult acts only on results that carry it.
     */
    private static int requestCode;
    /**
     * Picks the slot in showPendingAd: true means the first slot (loadAd), false means the second
     * (loadAdWithLog).
     */
    private static boolean readyToShow;
    /**
     * Set in init; it is the default for every string preference and replaces dateSeparator when
     * day keys are built.
     */
    private static String defaultValue;
    /**
     * Lower-cased network name from setAdNetwork; each method picks its branch by comparing it
     * with the network names below.
     */
    private static String adNetwork;
    /**
     * Key of the latest loadAd. First-slot callbacks read it when they fire, so a later loadAd
     * changes which nilay counter an earlier ad's click bumps.
     */
    public static String placement;
    /**
     * Key of the latest launchInterstitial or showLoadedAd call.
     */
    public static String adKey;
    /**
     * The shared "describe" preferences. Most methods reassign it from their activity, and it is
     * reloaded after each counter write.
     */
    private static SharedPreferences prefs;
    /**
     * Appended to logged and toasted load errors; read from preferences in init.
     */
    private static String errorSuffix;
    /**
     * Fallback used when the "variety" preference is absent while requestCode is parsed.
     */
    private static String varietyDefault;
    /**
     * One of three network names read in init. While this field is null, init still has to run;
     * after that, init does nothing.
     */
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;
    /**
     * Removed from the date text when daily counter keys are built.
     */
    private static String dateSeparator;
    /**
     * Number of load calls since init; isAdReady reports false while it is 0.
     */
    private static int loadCount;

    /**
     * A null name throws NullPointerException. Because the name is lower-cased, it matches a
     * network name only if that stored name is also lower case.
     */
    public static void setAdNetwork(String network) {
        AdManager.adNetwork = network.toLowerCase();
    }

    /**
     * Runs once per process: after the first call facebookNetwork is non-null even when its
     * preference is missing, because the empty default is stored. loadCount is reset only on that
     * first run. Parsing requestCode throws NumberFormatException if "variety", or its fallback,
     * is not an integer.
     */
    public static void init(Activity activity) {

        if (facebookNetwork == null) {
            prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);
            loadCount = 0;
            defaultValue = "";
            errorSuffix = prefs.getString("indonesian", defaultValue);
            varietyDefault = prefs.getString("finale", defaultValue);
            facebookNetwork = prefs.getString("thigh", defaultValue);
            adMobNetwork = prefs.getString("contour", defaultValue);
            unityNetwork = prefs.getString("mini", defaultValue);
            requestCode = Integer.parseInt(prefs.getString("variety", varietyDefault));
            dateSeparator = "-";
        }
    }

    // Per-day counter, keyed by prefix, today's date and the given name
    public static long getShownCount(Activity activity, String keyName) {
        // java.sql.Date.toString gives yyyy-mm-dd in the default time zone. With the separator
        // removed, the key carries an eight-digit day stamp, so each new day starts from 0 under a
        // new key.
        String date = new Date(System.currentTimeMillis()).toString();
        String key = "maagh" + date.replace(dateSeparator, defaultValue) + keyName;
        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);
        // 0 when nothing was recorded for that day and name.
        return prefs.getLong(key, 0);
    }

    /**
     * Reads the daily "nilay" counter. It is bumped by Facebook clicks, by leaving the app from an
     * AdMob ad, and by Unity plays that end completed or with an error. Keys follow the same day
     * rules as getShownCount.
     */
    public static long getClickCount(Activity activity, String keyName) {

        // Same key scheme as getShownCount, with "nilay" as the prefix.
        String date = new Date(System.currentTimeMillis()).toString();
        String key = "nilay" + date.replace(dateSeparator, defaultValue) + keyName;
        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    // Increments the call counter for the key and tells whether an ad is due on this call
    public static Boolean shouldShowAd(Activity activity, String key, Long minCount, Long frequency, Long rollLimit) {

        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String countKey = "summarized" + key;
        // The count is bumped and saved on every call, even when the answer is false. Its key has
        // no date, so it never resets by day.
        Long adCount = prefs.getLong(countKey, 0) + 1;
        editor.putLong(countKey, adCount);
        editor.apply();
        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);
        // This class only reads the "epilepsy" value and never writes it.
        Long launchRoll = prefs.getLong("epilepsy" + key, 0);
        // The offset makes the first eligible call land on remainder 0. Example: minCount 2 and
        // frequency 3 give true on calls 3, 6 and 9, and false on 1, 2, 4 and 5.
        Long countDiff = adCount - minCount - 1;

        // A frequency of 0 throws ArithmeticException, and a null argument throws on
        // unboxing; neither is caught. Once the "epilepsy" launch roll reaches rollLimit, no ad
        // is due.
        return adCount > minCount && countDiff % frequency == 0 && launchRoll < rollLimit;
    }

    /**
     * Loads an interstitial for the current network and shows it as soon as it loads. waitMillis
     * is passed on to showLoadedAd, and key names the counters that clicks bump. Errors are only
     * printed, and toasted when the "stimulate" flag is set.
     */
    public static void loadAd(String adString, Activity activity, Long waitMillis, String key) {

        // prefs is loaded before the try block so that the catch block can read the "stimulate"
        // flag even when setup fails early.
        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);

        try {

            // The callbacks below read these shared statics when they fire, not when they are
            // registered. A second load before the first one completes sends the earlier callbacks
            // to the newer activity and key.
            currentActivity = activity;
            toastContext = activity;
            placement = key;
            currentKey = key;
            // Counts calls, not successes; isAdReady only checks that the count is non-zero.
            loadCount++;

            // A null adNetwork throws here and lands in the catch block. A value that matches no
            // network name loads nothing.
            if (adNetwork.equals(adMobNetwork)) {

                adMobInterstitialLoaded = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitialLoaded.setAdUnitId(adString);
                adRequest = new AdRequest.Builder().build();

                adMobInterstitialLoaded.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {

                        // destroyAds can null this field before loading finishes, and then nothing
                        // is shown.
                        if (adMobInterstitialLoaded != null) {
                            // showLoadedAd sets readyToShow, so showPendingAd later shows this
                            // first-slot ad.
                            showLoadedAd(currentActivity, waitMillis, key);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is only printed; the optional toast uses the activity
                        // saved at load time.
                        System.out.println(errorCode + errorSuffix);

                        if (prefs.getBoolean("stimulate", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Counts the click twice for the day, once under this load's key and once
                        // under the name stored in "ahijit", both written through one editor.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + placement;
                        editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                        nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
                        editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                        editor.apply();
                        // Reloads prefs from the latest load's activity. The preferences file name
                        // is the same, so the counters stay in one file.
                        prefs = currentActivity.getSharedPreferences("describe", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {

                    }
                });

                // Loading is asynchronous, so loadAd returns before any listener runs.
                adMobInterstitialLoaded.loadAd(adRequest);

            } else if (adNetwork.equals(facebookNetwork)) {

                fbInterstitialOther = new InterstitialAd(activity, adString);

                fbInterstitialOther.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("stimulate", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Like the AdMob path: showLoadedAd counts maagh and goes through chittesh.
                        if (fbInterstitialOther != null) {
                            showLoadedAd(currentActivity, waitMillis, key);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + placement;
                        editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                        nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
                        editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("describe", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                // The onAdLoaded callback above shows this ad, so nothing more happens after the
                // call.
                fbInterstitialOther.loadAd();

            } else if (adNetwork.equals(unityNetwork)) {
                // adString holds "gameId#placementId"
                String[] parts = adString.split("#");
                // Both ids are cleared first, so a malformed string leaves the first slot empty
                // rather than holding an old placement.
                unityGameId = "";
                unityPlacement = "";
                // Example: "123#video" gives game "123" and placement "video". "123" alone or
                // "a#b#c" fails the check, and the only result is the optional "fights" toast.
                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacement = parts[1];
                    // When the placement is already ready, it is shown at once without
                    // initializing.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // Unlike the AdMob and Facebook paths, Unity shows directly and bypasses
                        // showLoadedAd, so no maagh count is made and readyToShow keeps its old
                        // value. The ready callback shows only this placement, and the final
                        // argument turns on test mode when "stimulate" is set.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                if(s.equals(unityPlacement)) {
                                    UnityAds.show(currentActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Completed and errored plays bump both nilay counters; skipped
                                // plays bump nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + placement;
                                    editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                                    nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
                                    editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("describe", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + placement;
                                    editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                                    nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
                                    editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("describe", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // Only the message text is printed; the error kind is ignored.
                                System.out.println(s);

                                if (prefs.getBoolean("stimulate", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("stimulate", false));
                    } else {
                        // The placement is already ready, so it is shown without initializing
                        // again.
                        UnityAds.show(currentActivity, unityPlacement);
                    }
                } else {
                    if (prefs.getBoolean("stimulate", false)) {
                        Toast.makeText(toastContext, prefs.getString("fights", defaultValue), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {

            // Any failure during setup is printed and optionally toasted, and the load is dropped
            // with no retry.
            System.out.println(e.getMessage());

            if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads the second slot without showing it. Its load callbacks are empty, so the ad waits
     * for isAdReady and launchInterstitial. It stores its key in placementName, so second-slot
     * clicks are counted under that key and not under loadAd's placement.
     */
    public static void loadAdWithLog(String adString, Activity activity, String key) {

        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);

        try {

            currentActivity = activity;
            toastContext = activity;
            placementName = key;
            currentKey = key;

            // The same counter as loadAd, so either kind of load makes isAdReady's loadCount check
            // pass.
            loadCount++;

            if (adNetwork.equals(adMobNetwork)) {

                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(adString);
                adRequest = new AdRequest.Builder().build();

                adMobInterstitial.setAdListener(new AdListener() {

                    // Nothing happens on load; isAdReady polls isLoaded instead.
                    @Override public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Errors go to the log under the "kramer" tag, while loadAd prints them.
                        Log.e("kramer", errorCode + errorSuffix);

                        if (prefs.getBoolean("stimulate", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + placementName;
                        editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                        nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
                        editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("describe", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {

                    }
                });

                // The second-slot ad stays loaded until launchInterstitial reaches showPendingAd
                // with readyToShow false.
                adMobInterstitial.loadAd(adRequest);

            } else if (adNetwork.equals(facebookNetwork)) {

                fbInterstitial = new InterstitialAd(activity, adString);

                fbInterstitial.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("kramer", adError.getErrorMessage() + errorSuffix);

                        if (prefs.getBoolean("stimulate", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Nothing happens here; isAdReady checks isAdLoaded later.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + placementName;
                        editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                        nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
                        editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("describe", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });

                // The second-slot Facebook ad now loads in the background.
                fbInterstitial.loadAd();

            } else if (adNetwork.equals(unityNetwork)) {

                // adString holds "gameId#placementId"
                String[] parts = adString.split("#");
                unityGameIdAlt = "";
                unityPlacementAlt = "";
                if (parts.length == 2) {
                    unityGameIdAlt = parts[0];
                    unityPlacementAlt = parts[1];
                    // Unlike loadAd, a placement that is already ready is left alone, and the
                    // ready callback is empty. The ad is shown only later by showPendingAd.
                    if (!UnityAds.isReady(unityPlacementAlt)) {
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {

                            @Override public void onUnityAdsReady(String s) {

                            }

                            @Override public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + placementName;
                                    editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                                    nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
                                    editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("describe", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + placementName;
                                    editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                                    nilayKey = "nilay" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
                                    editor.putLong(nilayKey, prefs.getLong(nilayKey, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("describe", Context.MODE_PRIVATE);
                                }
                            }

                            @Override public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("stimulate", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("stimulate", false));
                    }
                }

            } else if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(toastContext, toastContext.getSharedPreferences("describe", Context.MODE_PRIVATE).getString("fights", defaultValue), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {

            System.out.println(e.getMessage());
            // Both printed and logged, so the message appears in standard output and under the
            // "kramer" tag.
            Log.e("kramer", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only when the caller has the same local class name as the activity of the latest load,
     * at least one load has run, and the second-slot ad for the current network has loaded. The
     * first slot is never consulted.
     */
    public static boolean isAdReady(Activity activity) {
        if (currentActivity == null) return false;
        if (activity == null) return false;

        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);

        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {

            // loadCount is reset only in init's first run, so after any load this check always
            // passes.
            if (loadCount == 0) return false;

            if (adNetwork.equals(adMobNetwork)) {

                if (adMobInterstitial == null) {
                    return false;
                } else {
                    return adMobInterstitial.isLoaded();
                }

            } else if (adNetwork.equals(facebookNetwork)) {

                if (fbInterstitial == null) {
                    return false;
                } else {
                    return fbInterstitial.isAdLoaded();
                }

            } else if (adNetwork.equals(unityNetwork)) {
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(unityPlacementAlt);

            } else {

                if (prefs.getBoolean("stimulate", false)) {
                    // The asking activity, as appContext is set only by launchInterstitial.
                    Toast.makeText(activity, prefs.getString("fights", defaultValue), Toast.LENGTH_LONG).show();
                }

                return false;
            }

        } catch (Exception e) {

            // Any exception, such as a null adNetwork, gives false instead of propagating.
            Log.e("kramer", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            return false;
        }
    }

    /**
     * Shows the preloaded second-slot ad. The maagh counters are bumped before any show, so they
     * count attempts even when no ad is loaded. A non-zero waitMillis first opens chittesh, and
     * the ad then waits for onActivityResult.
     */
    public static void launchInterstitial(Activity activity, long waitMillis, String key) {

        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);
        // Clearing the flag makes showPendingAd choose the second slot.
        readyToShow = false;

        try {

            activityRef = activity;
            // Toasts in this method use the application context.
            appContext = activityRef.getApplicationContext();

            // A call from a different activity than the latest load is refused, with an optional
            // "nowhere" toast. A null currentActivity, when no load has run, throws and is caught
            // below.
            if (!currentActivity.getLocalClassName().equals(activityRef.getLocalClassName())) {

                if (prefs.getBoolean("stimulate", false)) {
                    Toast.makeText(appContext, prefs.getString("nowhere", defaultValue), Toast.LENGTH_LONG).show();
                }

                return;
            }

            adKey = key;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            // The same daily key scheme as getShownCount, with a second count under the name
            // stored in "ahijit".
            String maaghKey = "maagh" + date.replace(dateSeparator, defaultValue) + key;
            editor.putLong(maaghKey, prefs.getLong(maaghKey, 0) + 1);
            maaghKey = "maagh" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
            editor.putLong(maaghKey, prefs.getLong(maaghKey, 0) + 1);
            editor.apply();
            // prefs is reloaded after the asynchronous apply, so the reads below see the same
            // file.
            prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);

            if (waitMillis != 0) {

                // chittesh receives the wait under "casino" and the "celeron" preference. The ad
                // appears only if chittesh returns RESULT_OK with requestCode, which sends control
                // to onActivityResult.
                Intent intent = new Intent(appContext, chittesh.class);
                intent.putExtra("casino", waitMillis);
                intent.putExtra("celeron", prefs.getString("celeron", defaultValue));
                activityRef.startActivityForResult(intent, requestCode);

            } else {

                showPendingAd();
            }

        } catch (Exception e) {

            Log.e("kramer", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Auto-show path, called from loadAd's AdMob and Facebook listeners; it selects the first
     * slot. Before chittesh opens, "winamp" gets the "fixes" value, which showPendingAd later
     * overwrites with "hereby".
     */
    public static void showLoadedAd(Activity activity, long waitMillis, String key) {

        prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);
        // Setting the flag makes showPendingAd choose the first slot.
        readyToShow = true;

        try {

            adKey = key;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String maaghKey = "maagh" + date.replace(dateSeparator, defaultValue) + key;
            editor.putLong(maaghKey, prefs.getLong(maaghKey, 0) + 1);
            maaghKey = "maagh" + date.replace(dateSeparator, defaultValue) + prefs.getString("ahijit", defaultValue);
            editor.putLong(maaghKey, prefs.getLong(maaghKey, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("describe", Context.MODE_PRIVATE);

            if (waitMillis != 0) {

                // This value is written only when chittesh will open. On the direct path,
                // showPendingAd writes "hereby" straight away.
                prefs.edit().putString("winamp", prefs.getString("fixes", defaultValue)).apply();

                // The load listeners pass currentActivity, so the activity that receives the
                // result is the same one that started the load.
                Intent intent = new Intent(toastContext, chittesh.class);
                intent.putExtra("casino", waitMillis);
                intent.putExtra("celeron", prefs.getString("celeron",defaultValue));
                currentActivity.startActivityForResult(intent, requestCode);

            } else {

                showPendingAd();
            }

        } catch (Exception e) {

            if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases both slots of the current network. AdMob references are only dropped, Facebook ads
     * are destroyed, and Unity has nothing to release here.
     */
    public static void destroyAds(Activity activity) {
        try {

            // Before setAdNetwork is called, nothing happens.
            if (adNetwork != null) {
                if (adNetwork.equals(adMobNetwork)) {

                    if (adMobInterstitial != null) adMobInterstitial = null;
                    if (adMobInterstitialLoaded != null) adMobInterstitialLoaded = null;

                } else if (AdManager.adNetwork.equals(facebookNetwork)) {

                    if (fbInterstitial != null) fbInterstitial.destroy();
                    if (fbInterstitialOther != null) fbInterstitialOther.destroy();

                } else if (!adNetwork.equals(unityNetwork) && prefs.getBoolean("stimulate", false)) {
                    Toast.makeText(activity, prefs.getString("fights", defaultValue), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {

            Log.e("kramer", e.getMessage());

            if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Acts only on a result with the requestCode from init and RESULT_OK. Any other result, such
     * as a cancel from chittesh, leaves the pending ad unshown.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == AdManager.requestCode) {

            if (resultCode == Activity.RESULT_OK) {
                showPendingAd();
            }
        }
    }

    /**
     * Shows the slot that readyToShow selects for the current network, after writing the "hereby"
     * value into "winamp". A null AdMob or Facebook ad is skipped without notice. It uses prefs,
     * adNetwork and currentActivity as left by earlier calls.
     */
    static void showPendingAd() {
        try {
            // Read once up front, so every branch writes the same value.
            String startActivityName = prefs.getString("hereby", defaultValue);
            if (adNetwork.equals(adMobNetwork)) {

                if (readyToShow) {

                    if (adMobInterstitialLoaded != null) {
                        prefs.edit().putString("winamp", startActivityName).apply();
                        adMobInterstitialLoaded.show();
                    }

                } else {

                    if (adMobInterstitial != null) {
                        prefs.edit().putString("winamp", startActivityName).apply();
                        adMobInterstitial.show();
                    }
                }

            } else if (adNetwork.equals(facebookNetwork)) {

                if (readyToShow) {

                    if (fbInterstitialOther != null) {
                        prefs.edit().putString("winamp", startActivityName).apply();
                        fbInterstitialOther.show();
                    }

                } else {

                    if (fbInterstitial != null) {
                        prefs.edit().putString("winamp", startActivityName).apply();
                        fbInterstitial.show();
                    }
                }
            } else if (adNetwork.equals(unityNetwork)) {
                // Unity has no ad object to check, so the stored placement name goes straight to
                // UnityAds.show.
                if(readyToShow) {
                    prefs.edit().putString("winamp",startActivityName).apply();
                    UnityAds.show(currentActivity,unityPlacement);
                } else {
                    prefs.edit().putString("winamp",startActivityName).apply();
                    UnityAds.show(currentActivity,unityPlacementAlt);
                }
            } else if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(appContext, prefs.getString("fights", defaultValue), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Log.e("kramer", e.getMessage());

            if (prefs.getBoolean("stimulate", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Second-slot AdMob interstitial from loadAdWithLog; isAdReady checks it, and showPendingAd
     * shows it when readyToShow is false.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Unity placement ids for the first slot (loadAd) and the second slot (loadAdWithLog), split
     * from "gameId#placementId".
     */
    public static String unityPlacement = "";
    public static String unityPlacementAlt = "";
    /**
     * Unity game ids for the two slots, taken from the same split as the placements.
     */
    public static String unityGameId = "";
    public static String unityGameIdAlt = "";
    /**
     * Key of the latest loadAdWithLog; second-slot click callbacks build their nilay keys from it.
     */
    public static String placementName;
    /**
     * Set by both load methods to the key of the latest load of either kind.
     */
    public static String currentKey;
}
