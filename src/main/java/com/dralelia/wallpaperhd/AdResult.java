/*
 * Plain holder that pairs an AdSettings with an income amount.
 */
package com.dralelia.wallpaperhd;

public class AdResult {

    public AdSettings settings;
    public long income;
}
