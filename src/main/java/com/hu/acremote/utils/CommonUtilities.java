package com.hu.acremote.utils;

/**
 * Ad placement ids and test device ids. These are placeholders: put the account's own ids here.
 */
public class CommonUtilities {
    public static final String TestDeviceFB = "FB_TEST_DEVICE_HASH";
    public static final String TestDeviceID = "AM_TEST_DEVICE_ID";
    public static final String StartAppKey = "STARTAPP_APP_ID";

    // Facebook placements
    public static final String BG_BANNER_ON_HOME = "FB_BANNER_PLACEMENT_ID";
    public static final String BG_Native_Banner = "FB_NATIVE_BANNER_PLACEMENT_ID";
    public static final String BG_Native_KEY = "FB_NATIVE_PLACEMENT_ID";
    public static final String BG_Intertitial_KEY = "FB_INTERSTITIAL_PLACEMENT_ID";

    // AdMob ad units
    public static final String AM_BANNER_ON_HOME = "AM_BANNER_AD_UNIT_ID";
    public static final String AM_Native = "AM_NATIVE_AD_UNIT_ID";
    public static final String AM_Intertitial = "AM_INTERSTITIAL_AD_UNIT_ID";
}
