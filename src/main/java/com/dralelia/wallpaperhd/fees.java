package com.dralelia.wallpaperhd;

/**
 * One placement rule, read from one string of the remote record: network, ad unit id, pre-ad
 * wait (ms), most ads shown a day, most clicks a day, requests before the first ad, an ad every
 * N requests, launch roll limit, comma-separated in that order. An empty or shorter string leaves
 * the numbers 0 and the strings empty, so no ad is due.
 */
public class fees {

    public String network = "";
    public String adUnitId = "";
    public long waitMillis;
    public long maxShown;
    public long maxClicks;
    public long requestsBefore;
    public long frequency;
    public long rollLimit;

    public fees(String rule) {
        String[] parts = rule.split(",");
        if (parts.length < 8) { return; }
        network = parts[0];
        adUnitId = parts[1];
        waitMillis = Long.parseLong(parts[2]);
        maxShown = Long.parseLong(parts[3]);
        maxClicks = Long.parseLong(parts[4]);
        requestsBefore = Long.parseLong(parts[5]);
        frequency = Long.parseLong(parts[6]);
        rollLimit = Long.parseLong(parts[7]);
    }
}
