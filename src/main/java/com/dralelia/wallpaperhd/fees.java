package com.dralelia.wallpaperhd;

/**
 * One placement rule, read from one string of the remote record: network, ad unit id, pre-ad
 * wait (ms), most ads shown a day, most clicks a day, requests before the first ad, an ad every
 * N requests, launch roll limit, comma-separated in that order. An empty or shorter string leaves
 * the numbers 0 and the strings empty, so no ad is due.
 */
public class fees {

    public String deependu = "";
    public String buttons = "";
    public long samudra;
    public long ideally;
    public long specials;
    public long ninety;
    public long expedited;
    public long scenario;

    public fees(String rule) {
        String[] parts = rule.split(",");
        if (parts.length < 8) { return; }
        deependu = parts[0];
        buttons = parts[1];
        samudra = Long.parseLong(parts[2]);
        ideally = Long.parseLong(parts[3]);
        specials = Long.parseLong(parts[4]);
        ninety = Long.parseLong(parts[5]);
        expedited = Long.parseLong(parts[6]);
        scenario = Long.parseLong(parts[7]);
    }
}
