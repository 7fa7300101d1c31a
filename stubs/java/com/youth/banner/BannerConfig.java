/* Stand-in for youth Banner 1.x's BannerConfig: the indicator styles and places the app names. */
package com.youth.banner;

public class BannerConfig {
    public static final int NUM_INDICATOR = 2;
    public static final int RIGHT = 7;
}
