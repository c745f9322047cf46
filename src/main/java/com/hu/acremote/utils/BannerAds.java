/*
 * Fills a layout container with a banner ad, trying ad networks in turn until one loads.
 * BannerAdds asks for a 50dp Facebook banner. If that fails, fbNativeBannerAdd tries a Facebook
 * native banner drawn into a custom layout; if that fails, an AdMob smart banner is requested, and
 * a StartApp banner is added if AdMob fails too. Each step runs in listener callbacks, so the
 * container is filled later, not during the call, and exceptions thrown while setting up a step
 * are caught and dropped.
 */
package com.hu.acremote.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.hu.acremote.R;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerAds {


    /**
     * Loads a native banner; the load callback places its text, icon and AdChoices view into the
     * custom_small_native_adds layout.
     */
    private static void fbNativeBannerAdd(Context context, RelativeLayout BannerContainer) {
        try{
            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, CommonUtilities.BG_Native_Banner);
            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fall back to an AdMob banner, then to a StartApp banner
                    try {
                        // The AdMob view is created here but is added to the container only when
                        // onAdLoaded fires, so nothing shows while it loads.
                        final AdView adMobBannerView = new AdView(context);
                        adMobBannerView.setAdSize(AdSize.SMART_BANNER);
                        adMobBannerView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
                        // The request is built with the configured test device id, and the
                        // listener is attached right after the load call.
                        adMobBannerView.loadAd(new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build());
                        adMobBannerView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    // Clears the container before adding the AdMob view, which
                                    // removes anything placed there earlier.
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adMobBannerView);

                                } catch(Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // The StartApp banner is the last fallback in the chain and is
                                // added without clearing the container.
                                Banner startAppBanner = new Banner(context);
                                BannerContainer.addView(startAppBanner);

                            }
                        });


                    } catch (Exception e) {
                    }
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad object other than the one this method created.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Unregister last ad
                    nativeBannerAd.unregisterView();

                    // Add the Ad view into the ad container.
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflate the Ad view.
                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.custom_small_native_adds, BannerContainer, false);
                    // The inflated row is added first and filled in afterwards. Inflating with
                    // attachToRoot false means it is attached once, by this addView.
                    BannerContainer.addView(adView);

                    // Add the AdChoices icon
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.rlAdChoiceContainer);
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
                    // Index 0 puts the AdChoices view first among the container's children.
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = adView.findViewById(R.id.txtNativeTitle);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.txtSocialContext);
                    TextView sponsoredLabel = adView.findViewById(R.id.txtSponsoredLabel);
                    AdIconView nativeAdIconView = adView.findViewById(R.id.adIconView);

                    Button nativeAdCallToAction = adView.findViewById(R.id.btnAdCallAction);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the row when the ad
                    // has no call to action.
                    nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    // Only the title and the call-to-action button are registered as clickable.
                    // The whole row is passed as the ad view and the icon view as the icon.
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    nativeBannerAd.registerViewForInteraction(
                            adView,
                            nativeAdIconView,
                            clickableViews);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            nativeBannerAd.setAdListener(listener);

            // Request an ad
            nativeBannerAd.loadAd();
        }
        catch(Exception e){

        }
    }
    /**
     * Callers start here. The Facebook banner view is added to the container only after it loads,
     * and a load error passes the same context and container on to fbNativeBannerAdd.
     */
    public static void BannerAdds(Context context, RelativeLayout BannerContainer) {
        try{
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, CommonUtilities.BG_BANNER_ON_HOME, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    fbNativeBannerAdd(context, BannerContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The banner is added without clearing the container first, unlike the AdMob
                    // fallback.
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            adView.setAdListener(listener);
            // The listener is set before loadAd, so both its load and error callbacks are
            // received.
            adView.loadAd();

        }
        catch (Exception e){
        }
    }

}
