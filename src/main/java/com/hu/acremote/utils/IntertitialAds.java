/*
 * Loads one interstitial through a fallback chain and, whenever a shown ad closes, opens the
 * screen's chosen destination. A screen creates an instance with its activity, sets the
 * destination, extras and finish flag, then calls loadIntertitialAd. The ads and the two loaded
 * flags live in static fields that every instance overwrites, so the latest load wins. This class
 * loads the Facebook and AdMob ads but shows only the StartApp one, through StartAppShowAds.
 */
package com.hu.acremote.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Interstitial chain: Facebook first, then AdMob, then StartApp, each asked only after the
 * previous one reports an error. The ads and flags are static, so screens read them through the
 * class. When a shown ad is closed, the destination set by the screen opens with the extras it
 * was given, and the screen finishes if the finish flag was set.
 */
public class IntertitialAds {
    /**
     * Set only from the load callbacks and cleared at the start of each load, so true means the
     * latest Facebook ad is ready.
     */
    public static boolean fbIntertitialFlag;
    public static boolean amIntertitialFlag;
    /**
     * Replaced on each load; its listener is tied to the activity and destination of the instance
     * that loaded it.
     */
    public static com.facebook.ads.InterstitialAd interstitialAd;
    public static InterstitialAd interstitial;
    /**
     * Replaced by every constructor, so the newest instance's activity owns it.
     */
    public static StartAppAd startAppAd;

    private Activity activity;
    private Class<?> destination;
    /**
     * Extras accumulate across setter calls; a repeated key keeps only its latest value.
     */
    private Bundle params = new Bundle();
    private boolean finishFlag;

    public IntertitialAds(Activity activity) {
        this.activity = activity;
        startAppAd = new StartAppAd(activity);
    }

    /**
     * The flags describe this load only, so both are cleared before it starts.
     */
    public void loadIntertitialAd() {
        fbIntertitialFlag = false;
        amIntertitialFlag = false;
        interstitialAd = new com.facebook.ads.InterstitialAd(activity, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                openDestination();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook error moves the chain on to AdMob; the Facebook flag stays false.
                loadAdMobIntertitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbIntertitialFlag = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    private void loadAdMobIntertitialAd() {
        // Each fallback creates a new AdMob ad and overwrites the static field.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(CommonUtilities.AM_Intertitial);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                amIntertitialFlag = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Last network; screens ask startAppAd.isReady() when neither flag is set.
                startAppAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
            }

            @Override
            public void onAdClosed() {
                openDestination();
            }
        });
        // Requests register the test device id, so that device gets test ads.
        interstitial.loadAd(new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build());
    }

    public void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                openDestination();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            // When StartApp cannot show, nothing opens and the screen stays where it is.
            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
    }

    /**
     * Must be set before any ad closes, since openDestination builds its intent from this class.
     */
    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    public void setParams(String key, String value) {
        params.putString(key, value);
    }

    public void setMultipleparams(String key1, String value1, String key2, String value2) {
        params.putString(key1, value1);
        params.putString(key2, value2);
    }

    /**
     * The array goes in with putStringArray, so the next screen has to read that key as a string
     * array.
     */
    public void setMultipleparams(String key1, String[] value1, String key2, String value2) {
        params.putStringArray(key1, value1);
        params.putString(key2, value2);
    }

    public void setFinishFlag() {
        finishFlag = true;
    }

    private void openDestination() {
        // The destination is started before the finish, so the caller's screen closes only after
        // the next one has been requested.
        activity.startActivity(new Intent(activity, destination).putExtras(params));
        if (finishFlag) {
            activity.finish();
        }
    }
}
