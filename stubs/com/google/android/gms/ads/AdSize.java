package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's banner size: only its height, in dp, is used. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    public final int height;

    /**
     * Google's AdSize takes a width and a height, with BANNER at 320 by 50; this one keeps only
     * the height.
     */
    public AdSize(int height) {
        this.height = height;
    }
}
