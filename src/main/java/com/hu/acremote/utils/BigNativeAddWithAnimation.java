/*
 * Loads a Facebook native ad for the native placement id. Only on success does it replace the
 * container's content with the rendered ad and fade the badge in. Every other callback is empty.
 */
package com.hu.acremote.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Puts a large Facebook native ad into the given container once it has loaded, and fades in the
 * screen's "free" badge beside it; a failed load leaves both as they were.
 */
public class BigNativeAddWithAnimation {

    public static void NativeBannerAdd(Context context, FrameLayout nativeAdContainer, ImageView imgFree) {
        try {
            NativeAd nativeAd = new NativeAd(context, CommonUtilities.BG_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                // Nothing happens on a failed load: no other network is asked, and the badge keeps
                // whatever visibility it had.
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Clearing first leaves the new ad as the container's only child.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300));
                    imgFree.setVisibility(View.VISIBLE);
                    imgFree.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // The load runs asynchronously, so this method returns before any callback; an
            // exception while building the ad ends it quietly.
            nativeAd.loadAd();
        } catch (Exception e) {
        }
    }
}
