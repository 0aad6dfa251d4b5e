/*
 * Plain data holder with public fields and no behavior: names, four titles with alternates,
 * values, and counts and times stored as longs.
 */
package com.dralelia.wallpaperhd;

public class AdSettings {

    public String keyName;
    public long fileSize;
    public String nameValue;
    public long editTime;
    public long loopCount;
    public String therapyValue;
    public String senmalValue;
    public String titleOne;
    public String titleTwo;
    public String titleThree;
    public String titleFour;
    public String titleOneAlt;
    public String titleTwoAlt;
    public String titleThreeAlt;
    public String titleFourAlt;
    public long startTime;
    public long childCount;
}
