// Stand-in for the StartApp SDK, which no registry here serves: an interstitial whose load
// answers "no ad" later on the main thread, so it is never ready and never shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd implements Ad {
    public StartAppAd(Context context) {
    }

    public static void onBackPressed(Context context) {
    }

    public void loadAd(AdEventListener adEventListener) {
        new Handler(Looper.getMainLooper()).post(() -> adEventListener.onFailedToReceiveAd(this));
    }

    public boolean isReady() {
        return false;
    }

    public boolean showAd(AdDisplayListener adDisplayListener) {
        return false;
    }
}
