/*
 * Runs the home screen. onCreate starts the Facebook SDK, writes starting values through
 * DBManager, wires the start button, hands the banner and native containers to helper classes, and
 * begins preloading an ad for the exit dialog. That preload is a fallback chain: a Facebook native
 * ad is tried first, then a Google unified native ad if it errors, then StartApp native ads if
 * that fails. Each success stores its ad in a field and sets a static flag. onResume makes a fresh
 * interstitial helper while online, and the start button either shows that helper's ready
 * interstitial or opens StartActivity directly. Back press builds an exit dialog that shows the
 * first loaded ad and lets the user finish or stay.
 */
package com.hu.acremote.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.hu.acremote.R;
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.BigNativeAddWithAnimation;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Facebook native ad that each exitDialogInitialize call creates anew; exitDialog renders it
     * only while fbLoadFlag is true.
     */
    public NativeAd dialogLargeNativeAd;
    /**
     * These load flags and ad fields are static, so they outlive this instance. fbLoadFlag tells of
     * this instance's dialogLargeNativeAd, so exitDialogInitialize clears it; the other flags are
     * only ever set to true. exitDialog uses the first one set, in the order fb, am, start.
     */
    public static NativeAdDetails startBigNativeAd = null;
    public static boolean fbLoadFlag;
    public static boolean amLoadFlag;
    public static boolean startLoadFlag;
    /**
     * Set together with amLoadFlag by smallAdmobAdd's load callback; exitDialog reads its fields
     * only in the amLoadFlag branch.
     */
    public  static  UnifiedNativeAd unifideDialogNativeAdd;
    DBManager dbManager;
    ConnectionDetector connectionDetector;

    ImageView imgStart, imgFree;
    /**
     * Stays null until an onResume finds a connection; onClick checks for null and then opens
     * StartActivity directly.
     */
    IntertitialAds intertitialAds;

    RelativeLayout bannerAdContainer;
    FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because init's findViewById calls look up views in this layout.
        setContentView(R.layout.activity_main);

        connectionDetector = new ConnectionDetector(this);

        // Runs before exitDialogInitialize creates a Facebook NativeAd further down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        // Registers the device id held in CommonUtilities with Facebook's AdSettings, so Facebook
        // ads requested on that device come back as test ads.
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // init must run first: setListener uses imgStart, and the ad helpers below take the
        // containers that init looks up.
        init();
        setListener();
        // Starts the exit-ad chain now, so an ad may be ready by the time back is pressed;
        // exitDialog only displays an ad and never loads one.
        exitDialogInitialize();

        BannerAds.BannerAdds(this, bannerAdContainer);
        BigNativeAddWithAnimation.NativeBannerAdd(this, nativeAdContainer, imgFree);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new helper is made and loaded on every resume while online; when offline, the field
        // keeps its previous value, which is null if no earlier resume was online.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
    }

    private void setListener() {
        imgStart.setOnClickListener(this);
    }

    private void init() {
        imgStart = findViewById(R.id.imgStart);
        nativeAdContainer = findViewById(R.id.nativeAddContainer);
        imgFree = findViewById(R.id.imgFree);

        bannerAdContainer = findViewById(R.id.bannerAdContainer);

        // The database is opened only for these two inserts and closed right after; every onCreate
        // repeats them with the value "1".
        dbManager = new DBManager(this);
        dbManager.open();
        dbManager.insert("1");
        dbManager.insertAllTheam("1");
        dbManager.close();
    }

    @Override
    public void onClick(View view) {
        // The network is chosen by flag: fbIntertitialFlag first, then amIntertitialFlag,
        // otherwise StartApp. Within each branch, a ready ad gets StartActivity as its destination
        // through setDestination and is then shown; otherwise StartActivity starts at once.
        // Example: the fb flag is false, the am flag is true and interstitial is not loaded, so
        // the tap opens StartActivity directly.
        if (intertitialAds != null) {
            if (intertitialAds.fbIntertitialFlag) {
                if (intertitialAds.interstitialAd.isAdLoaded()) {
                    intertitialAds.setDestination(StartActivity.class);
                    intertitialAds.interstitialAd.show();
                } else {
                    startActivity(new Intent(this, StartActivity.class));
                }
            } else if (intertitialAds.amIntertitialFlag) {
                if (intertitialAds.interstitial.isLoaded()) {
                    intertitialAds.setDestination(StartActivity.class);
                    intertitialAds.interstitial.show();
                } else {
                    startActivity(new Intent(this, StartActivity.class));
                }
            } else {
                if (intertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(StartActivity.class);
                    intertitialAds.StartAppShowAds();
                } else {
                    startActivity(new Intent(this, StartActivity.class));
                }
            }
        } else {
           // Reached when no resume so far found a connection.
           startActivity(new Intent(this,StartActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
     // super is not called, so back leaves the activity open; only the dialog's Yes button
     // finishes it.
     exitDialog();
    }

    /**
     * First step of the exit-ad chain; it requests the Facebook native ad with
     * CommonUtilities.BG_Native_KEY.
     */
    private void exitDialogInitialize()
    {
        try {
            fbLoadFlag = false;
            dialogLargeNativeAd = new NativeAd(this,CommonUtilities.BG_Native_KEY);
            dialogLargeNativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A Facebook failure moves the chain on to the Google unified native ad.
                    Log.e("FbError",adError.getErrorMessage());
                    smallAdmobAdd(MainActivity.this);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The view returned here is not kept; exitDialog calls render again to get the
                    // view it shows.
                    NativeAdView.render(MainActivity.this,dialogLargeNativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    fbLoadFlag=true;
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // Any exception thrown while setting up or loading is caught and ignored, so
            // fbLoadFlag stays false and no fallback step starts.
            dialogLargeNativeAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Second step of the chain, static because it touches only static fields. It requests one
     * Google unified native ad with CommonUtilities.AM_Native; on success it stores the ad and
     * sets amLoadFlag, and on failure it moves to the StartApp step.
     */
    private static void smallAdmobAdd(final Activity context)
    {
        AdLoader.Builder builder = new AdLoader.Builder(context, CommonUtilities.AM_Native);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                amLoadFlag = true;
                unifideDialogNativeAdd = unifiedNativeAd;
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The StartApp request starts before the error code i is logged.
                CustomSmallNativeStartAppAdd(context);
                Log.e("AmError",""+i);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Last step of the chain. It asks StartApp for 2 native ads, with bitmaps downloaded
     * automatically and primary image size 2. On receipt it sets startLoadFlag and keeps the first
     * ad; on failure it does nothing, and no exit ad is shown.
     */
    private static void CustomSmallNativeStartAppAdd(final Context context)
    {
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);

        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(2)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2), new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                startLoadFlag = true;

                ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
                // Only the first ad is kept, although two were requested.
                if (nativeAdsList.size() > 0) {
                    startBigNativeAd = nativeAdsList.get(0);
                }
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        });
    }

    /**
     * Builds a new dialog on every back press, inflating a new layout each time. The ad shown is
     * the first one whose flag is set, in the order Facebook, Google, StartApp; with no flag set,
     * the container stays empty and only the buttons show.
     */
    private void exitDialog()
    {
        LayoutInflater factory = LayoutInflater.from(this);
        final View alertDialogView = factory.inflate(R.layout.custom_exit_dialog, null);

        final Button btnYes = alertDialogView.findViewById(R.id.btnYes);
        final Button btnNo = alertDialogView.findViewById(R.id.btnNo);
        final FrameLayout nativeAddContainer = alertDialogView.findViewById(R.id.nativeAddContainer);
        final ImageView view = alertDialogView.findViewById(R.id.imgFree);

        if (fbLoadFlag)
        {
            // Renders the stored Facebook ad as a HEIGHT_300 view and adds it to the dialog's
            // container.
            View largeNativeAdView = NativeAdView.render(this, dialogLargeNativeAd,NativeAdView.Type.HEIGHT_300);
            nativeAddContainer.addView(largeNativeAdView);
        }
        else if(amLoadFlag)
        {
            // Inflated with no parent; it is added to the container after all of its assets are
            // filled.
            UnifiedNativeAdView unifideAdView = (UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.large_admob_native_ads, null);

            MediaView adMobAddMediaView = unifideAdView.findViewById(R.id.imgAdMedia);
            ImageView adMobAddMainImageView = unifideAdView.findViewById(R.id.imgAdd);

            // The image view is registered and the media view hidden, so the ad shows its first
            // static image, if it has one, rather than media content.
            unifideAdView.setImageView(adMobAddMainImageView);
            adMobAddMediaView.setVisibility(View.GONE);
            adMobAddMainImageView.setVisibility(View.VISIBLE);

            // Only the first image is used; with an empty list, the image view keeps what the
            // layout gives it.
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = unifideDialogNativeAdd.getImages();
            if (images.size() > 0)
                adMobAddMainImageView.setImageDrawable(images.get(0).getDrawable());

            // Registers each asset view with the ad view so the SDK knows which view holds which
            // asset; the casts below depend on these ids being the matching widget types.
            unifideAdView.setHeadlineView(unifideAdView.findViewById(R.id.txtHeadLine));
            unifideAdView.setBodyView(unifideAdView.findViewById(R.id.txtAdBody));
            unifideAdView.setCallToActionView(unifideAdView.findViewById(R.id.btnAdCallAction));
            unifideAdView.setIconView(unifideAdView.findViewById(R.id.imgIconApp));
            unifideAdView.setPriceView(unifideAdView.findViewById(R.id.txtAdPrice));
            unifideAdView.setStarRatingView(unifideAdView.findViewById(R.id.ratingStart));
            unifideAdView.setStoreView(unifideAdView.findViewById(R.id.txtAdStore));
            unifideAdView.setAdvertiserView(unifideAdView.findViewById(R.id.txtAdviser));

            ((TextView) unifideAdView.getHeadlineView()).setText(unifideDialogNativeAdd.getHeadline());
            ((TextView) unifideAdView.getBodyView()).setText(unifideDialogNativeAdd.getBody());
            ((Button) unifideAdView.getCallToActionView()).setText(unifideDialogNativeAdd.getCallToAction());

            // A missing icon is set to GONE, which frees its space; the price, store, rating and
            // advertiser views below become INVISIBLE instead, which keeps theirs.
            if (unifideDialogNativeAdd.getIcon() == null)
                unifideAdView.getIconView().setVisibility(View.GONE);
            else
            {
                ((ImageView) unifideAdView.getIconView()).setImageDrawable(unifideDialogNativeAdd.getIcon().getDrawable());
                unifideAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (unifideDialogNativeAdd.getPrice() == null)
                unifideAdView.getPriceView().setVisibility(View.INVISIBLE);
            else
            {
                unifideAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) unifideAdView.getPriceView()).setText(unifideDialogNativeAdd.getPrice());
            }

            if (unifideDialogNativeAdd.getStore() == null)
                unifideAdView.getStoreView().setVisibility(View.INVISIBLE);
            else
            {
                unifideAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) unifideAdView.getStoreView()).setText(unifideDialogNativeAdd.getStore());
            }

            if (unifideDialogNativeAdd.getStarRating() == null)
                unifideAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            else
            {
                ((RatingBar) unifideAdView.getStarRatingView()).setRating(unifideDialogNativeAdd.getStarRating().floatValue());
                unifideAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (unifideDialogNativeAdd.getAdvertiser() == null)
                unifideAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            else
            {
                ((TextView) unifideAdView.getAdvertiserView()).setText(unifideDialogNativeAdd.getAdvertiser());
                unifideAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called after every asset view is registered and filled, as the unified native ad
            // view expects.
            unifideAdView.setNativeAd(unifideDialogNativeAdd);

            nativeAddContainer.removeAllViews();
            nativeAddContainer.addView(unifideAdView);
        }
        else if (startLoadFlag)
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            // The container is passed only for layout parameters (attachToRoot is false); the view
            // is then added explicitly on the next line.
            LinearLayout startAppAdView = (LinearLayout) inflater.inflate(R.layout.large_start_app_native_ads, nativeAddContainer, false);

            nativeAddContainer.addView(startAppAdView);

            // Reports the impression to StartApp as the ad view is put into the dialog.
            startBigNativeAd.sendImpression(this);

            ImageView startAppNativeAdIcon = startAppAdView.findViewById(R.id.imgStartFreeApp);
            TextView startAddNativeAdTitle = startAppAdView.findViewById(R.id.txtStartFreeApp);
            TextView startAddNativeAdSocialContext = startAppAdView.findViewById(R.id.txtStartDesc);
            Button nativeAdCallToAction = startAppAdView.findViewById(R.id.btnNativeCallAction);

            startAppNativeAdIcon.setEnabled(true);
            startAddNativeAdTitle.setEnabled(true);

            startAppNativeAdIcon.setImageBitmap(startBigNativeAd.getImageBitmap());
            startAddNativeAdTitle.setText(startBigNativeAd.getTitle());
            startAddNativeAdSocialContext.setText(startBigNativeAd.getDescription());

            // A final local copy for the click listener, so a later load that reassigns the static
            // field does not change which package this button opens.
            final NativeAdDetails nativeAdDetails = startBigNativeAd;

            nativeAdCallToAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the store details page for the ad's package through the market:
                    // scheme. Without an installed app that handles that scheme, nothing opens.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + nativeAdDetails.getPackacgeName()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
        }

        // Created after the ad branch, so the dialog's view already holds whichever ad was chosen.
        final AlertDialog exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setView(alertDialogView);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes finishes the activity; this is the only path out of it on back press.
                finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No only dismisses the dialog; nothing is reloaded, so the next back press shows
                // the same stored ad again.
                exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }
}
