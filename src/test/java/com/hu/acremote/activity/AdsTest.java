/*
 * Checks the ad paths with scripted ad networks: the Facebook classes used here report a "no fill"
 * error through a task posted to the main looper, and the nested classes give a StartApp
 * interstitial that is always ready and an AdMob native ad with fixed content. Tests write the
 * static fields of MainActivity and IntertitialAds directly, so a test that raises a flag either
 * resets it or replaces the ad the flag refers to. Screens that show an interstitial before moving
 * on are expected to start the next screen only from the ad's close or hide callback, not from the
 * click itself.
 */
package com.hu.acremote.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.hu.acremote.R;
import com.hu.acremote.utils.Common;
import com.hu.acremote.utils.IntertitialAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import static com.hu.acremote.Screens.open;
import static com.hu.acremote.Screens.opened;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A StartApp interstitial that has an ad ready and keeps what it is shown with. */
    private static class ReadyStartAppAd extends StartAppAd {
        /**
         * Stays null until loadAd runs, so a test can tell whether the interstitial chain has
         * reached StartApp yet.
         */
        AdEventListener loadListener;
        /**
         * Kept so a test can fire adHidden itself and play the part of the user closing the ad.
         */
        AdDisplayListener displayListener;

        ReadyStartAppAd(Context context) {
            super(context);
        }

        @Override
        public void loadAd(AdEventListener adEventListener) {
            loadListener = adEventListener;
        }

        @Override
        public boolean isReady() {
            // Always true, so any caller that checks readiness goes straight on to showAd.
            return true;
        }

        @Override
        public boolean showAd(AdDisplayListener adDisplayListener) {
            displayListener = adDisplayListener;
            return true;
        }
    }

    /**
     * An AdMob native ad with one gray image, a headline, body, call to action, store and a 4.5
     * star rating; icon, price and advertiser return null so the exit dialog's handling of missing
     * parts can be checked.
     */
    private static class LoadedAdMobAd extends UnifiedNativeAd {
        @Override
        public List<NativeAd.Image> getImages() {
            return Collections.singletonList(new NativeAd.Image() {
                @Override
                public Drawable getDrawable() {
                    return new ColorDrawable(Color.GRAY);
                }
            });
        }

        @Override
        public String getHeadline() {
            return "Headline";
        }

        @Override
        public String getBody() {
            return "Body";
        }

        @Override
        public String getCallToAction() {
            return "Install";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return "Store";
        }

        @Override
        public Double getStarRating() {
            return 4.5;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }
    }

    @Test
    public void exitDialogShowsTheLoadedAdMobAd() {
        // An earlier main screen's Facebook ad loaded; this screen's own has not.
        MainActivity.fbLoadFlag = true;
        MainActivity main = open(MainActivity.class);
        // The ad and its loaded flag are set after the screen opens, so the back press sees this
        // ad as the loaded one.
        MainActivity.unifideDialogNativeAdd = new LoadedAdMobAd();
        MainActivity.amLoadFlag = true;
        try {
            main.onBackPressed();
            FrameLayout container = ShadowDialog.getLatestDialog().findViewById(R.id.nativeAddContainer);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
            assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
            // A null icon is expected to hide its view entirely, a null price to leave its space
            // (INVISIBLE), and the media image view is expected hidden even though the ad has one
            // image.
            assertEquals(View.GONE, adView.getIconView().getVisibility());
            assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
            assertEquals(4.5f, ((RatingBar) adView.getStarRatingView()).getRating(), 0.01f);
            assertEquals(View.GONE, adView.findViewById(R.id.imgAdMedia).getVisibility());

            // A second ad with no images: the test only checks that the dialog still shows, so an
            // empty image list must not stop the dialog.
            MainActivity.unifideDialogNativeAdd = new LoadedAdMobAd() {
                @Override
                public List<NativeAd.Image> getImages() {
                    return Collections.emptyList();
                }
            };
            main.onBackPressed();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Reset in finally so later tests in the same process start with both static flags
            // false even if an assertion failed.
            MainActivity.fbLoadFlag = false;
            MainActivity.amLoadFlag = false;
        }
    }

    @Test
    public void failedBannersFallThroughToStartAppAndNativeContainerStaysEmpty() {
        StartActivity start = open(StartActivity.class);
        RelativeLayout banner = start.findViewById(R.id.bannerAdContainer);
        // Every banner load fails, so the container is expected to end with exactly one StartApp
        // Banner while the native ad container stays empty.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof Banner);
        assertEquals(0, ((FrameLayout) start.findViewById(R.id.nativeAddContainer)).getChildCount());
    }

    @Test
    public void interstitialAsksFacebookThenAdMobThenStartApp() {
        StartActivity start = open(StartActivity.class);
        // Cleared first so the next assertion shows that loadIntertitialAd does not create the
        // AdMob ad on the spot.
        IntertitialAds.interstitial = null;
        IntertitialAds ads = new IntertitialAds(start);
        ReadyStartAppAd startApp = new ReadyStartAppAd(start);
        IntertitialAds.startAppAd = startApp;
        ads.loadIntertitialAd();
        assertNull(IntertitialAds.interstitial);

        // Each runOneTask runs one posted task: after the first, the AdMob interstitial exists but
        // StartApp has not been asked; after the second, StartApp's loadAd has recorded its
        // listener, and no network has set a loaded flag.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(IntertitialAds.interstitial);
        assertNull(startApp.loadListener);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(startApp.loadListener);
        assertFalse(IntertitialAds.fbIntertitialFlag || IntertitialAds.amIntertitialFlag);

        // The private "adListener" field is read by reflection; calling its onAdLoaded is expected
        // to mark AdMob as loaded.
        AdListener adMob = ReflectionHelpers.getField(IntertitialAds.interstitial, "adListener");
        adMob.onAdLoaded();
        assertTrue(IntertitialAds.amIntertitialFlag);
        // Loading again is expected to clear the AdMob flag and start over with Facebook, whose
        // listener then marks Facebook as loaded.
        ads.loadIntertitialAd();
        assertFalse(IntertitialAds.amIntertitialFlag);
        InterstitialAdListener facebook = ReflectionHelpers.getField(IntertitialAds.interstitialAd, "adListener");
        facebook.onAdLoaded(null);
        assertTrue(IntertitialAds.fbIntertitialFlag);
    }

    @Test
    public void closedFacebookAdOpensDestinationWithExtrasAndFinishes() {
        SettingActivity settings = open(SettingActivity.class, new Intent().putExtra("name", "Bed Room LG"));
        // The listener is read before interstitialAd is replaced, since the replacement is never
        // given one; the replacement reports itself loaded so the click shows it.
        InterstitialAdListener facebook = ReflectionHelpers.getField(IntertitialAds.interstitialAd, "adListener");
        IntertitialAds.fbIntertitialFlag = true;
        IntertitialAds.interstitialAd = new com.facebook.ads.InterstitialAd(settings, "loaded") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }
        };
        // The click starts nothing and leaves the screen open; only onInterstitialDismissed starts
        // the editor with the edit extras and finishes the settings screen.
        settings.findViewById(R.id.llEdit).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(settings.isFinishing());

        facebook.onInterstitialDismissed(null);
        Intent edit = opened(EditRemoteActivity.class);
        assertEquals("edit", edit.getStringExtra("type"));
        assertEquals("Bed Room LG", edit.getStringExtra("deviceName"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void closedAdMobAdOpensDestinationWithListExtra() {
        SelectAllRemoteActivity types = open(SelectAllRemoteActivity.class);
        AdListener adMob = ReflectionHelpers.getField(IntertitialAds.interstitial, "adListener");
        IntertitialAds.amIntertitialFlag = true;
        IntertitialAds.interstitial = new InterstitialAd(types) {
            @Override
            public boolean isLoaded() {
                return true;
            }
        };
        types.findViewById(R.id.llTv).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Closing the AdMob ad is expected to start the brand list with the Common.tv array as
        // "name" and "tv" as "type".
        adMob.onAdClosed();
        Intent brands = opened(SelectRemoteActivity.class);
        assertArrayEquals(Common.tv, brands.getStringArrayExtra("name"));
        assertEquals("tv", brands.getStringExtra("type"));
        assertTrue(types.isFinishing());
    }

    @Test
    public void hiddenStartAppAdOpensDestinationWithoutFinishing() {
        AddRemoteActivity list = open(AddRemoteActivity.class);
        ReadyStartAppAd startApp = new ReadyStartAppAd(list);
        IntertitialAds.startAppAd = startApp;
        list.findViewById(R.id.adRemote).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Unlike the Facebook and AdMob cases, closing a StartApp ad opens the next screen but
        // leaves this list screen running.
        startApp.displayListener.adHidden(null);
        opened(ListRemoteActivity.class);
        assertFalse(list.isFinishing());
    }
}
