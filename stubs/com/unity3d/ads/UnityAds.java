// Stand-in for the Unity Ads SDK (ad services are not rebuilt): each placement asked about with
// isReady becomes ready once initialize has run; show writes the id to the log and plays at once.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static final Map<String, Boolean> placements = new LinkedHashMap<>();

    public static boolean isReady(String placementId) {
        placements.putIfAbsent(placementId, false);
        return placements.get(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<String, Boolean> placement : placements.entrySet()) {
                    if (!placement.getValue()) {
                        placement.setValue(true);
                        listener.onUnityAdsReady(placement.getKey());
                    }
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "ad shown: " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
