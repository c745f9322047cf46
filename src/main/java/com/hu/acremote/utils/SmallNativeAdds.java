/*
 * Loads a Facebook native banner for the banner placement id. On success it fills a small inflated
 * layout with the advertiser name, social context, sponsored label and call-to-action text, then
 * swaps that layout into the container. Errors and the other callbacks do nothing, and a setup
 * exception ends the method quietly.
 */
package com.hu.acremote.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.hu.acremote.R;

import java.util.Collections;

/**
 * Puts a Facebook native banner into the given container once it has loaded; a failed load
 * leaves the container as it was.
 */
public class SmallNativeAdds {

    public static void NativeBannerAdd(Context context, FrameLayout nativeAdContainer) {
        try {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, CommonUtilities.BG_Native_Banner);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                // A failed load keeps whatever the container already shows; no retry or other
                // network follows.
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Inflating with attachToRoot false gives the view the container's layout
                    // params without adding it yet, so it is added only after the old content is
                    // cleared.
                    LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_small_native_adds, nativeAdContainer, false);
                    ((TextView) adView.findViewById(R.id.txtNativeTitle)).setText(nativeBannerAd.getAdvertiserName());
                    ((TextView) adView.findViewById(R.id.txtSocialContext)).setText(nativeBannerAd.getAdSocialContext());
                    ((TextView) adView.findViewById(R.id.txtSponsoredLabel)).setText(nativeBannerAd.getSponsoredTranslation());
                    Button callToAction = adView.findViewById(R.id.btnAdCallAction);
                    callToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                    AdIconView adIconView = adView.findViewById(R.id.adIconView);
                    // Registered after the view is attached; the icon view receives the ad icon,
                    // and only the button is listed as clickable.
                    nativeBannerAd.registerViewForInteraction(adView, adIconView, Collections.<View>singletonList(callToAction));
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeBannerAd.loadAd();
        } catch (Exception e) {
        }
    }
}
