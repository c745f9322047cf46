// Stand-in for Facebook Audience Network, which no registry here serves: test devices are ignored.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
