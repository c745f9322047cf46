/*
 * Initialises the StartApp, Facebook and analytics SDKs, starts loading an interstitial when
 * online, and moves on to MainActivity after a fixed delay. The delayed Runnable is posted on a
 * Handler field so that onDestroy can cancel it. Each branch of the Runnable either shows a ready
 * ad with MainActivity set as its destination, or starts MainActivity and finishes.
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class SplashAdActivity extends AppCompatActivity {

    IntertitialAds intertitialAds;
    ConnectionDetector cd;
    /**
     * Built while the activity is constructed on the main thread, so the posted Runnable runs on
     * the UI thread, where starting activities is allowed.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // StartApp is initialised first, before the helper below is built and the timer later
        // reads StartApp readiness.
        StartAppSDK.init(this, CommonUtilities.StartAppKey, false);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(SplashAdActivity.this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // Exceptions from the connection check or the helper are printed and swallowed. If
        // construction throws, the field stays null and the timer opens MainActivity directly.
        try {
            cd = new ConnectionDetector(this);
            if (cd.isConnectingToInternet()) {
                intertitialAds = new IntertitialAds(this);
                intertitialAds.loadIntertitialAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Readiness is checked once, 4000 ms after creation, unless the screen is destroyed first.
        // An ad that finishes loading later is never shown from here.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (intertitialAds!=null) {
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            intertitialAds.setDestination(MainActivity.class);
                            intertitialAds.setFinishFlag();
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(SplashAdActivity.this, MainActivity.class));
                            finish();
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(MainActivity.class);
                            intertitialAds.setFinishFlag();
                            IntertitialAds.interstitial.show();
                            finish();
                        } else {
                            startActivity(new Intent(SplashAdActivity.this, MainActivity.class));
                            finish();
                        }
                    } else if (IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(MainActivity.class);
                        intertitialAds.setFinishFlag();
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(SplashAdActivity.this, MainActivity.class));
                        finish();
                    }
                }else {
                    startActivity(new Intent(SplashAdActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every pending message cancels the delayed Runnable, so a splash closed before
        // 4000 ms does not start MainActivity afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
