/*
 * Home screen with two entries, adding a remote and listing all remotes, plus buttons that open
 * app-store pages. onCreate loads banner and native ads once, and each online onResume builds a
 * fresh IntertitialAds helper. onClick shows a ready interstitial with the chosen screen set as
 * its destination, or starts that screen directly. The activity itself never finishes on these
 * taps.
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.BigNativeAddWithAnimation;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout llAll, llStart;
    ImageView imgRate, imgMore;
    ConnectionDetector connectionDetector;
    /**
     * Stays null until a resume finds a connection. An offline resume leaves the previous helper
     * in place rather than clearing it.
     */
    IntertitialAds intertitialAds;
    RelativeLayout bannerAdContainer;
    FrameLayout nativeAdContainer;
    ImageView imgFree;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector = new ConnectionDetector(StartActivity.this);
        // init must come before setListener and the ad calls, which use the views it finds.
        init();
        setListener();
        BannerAds.BannerAdds(StartActivity.this, bannerAdContainer);
        BigNativeAddWithAnimation.NativeBannerAdd(StartActivity.this, nativeAdContainer, imgFree);

    }

    private void setListener() {
        llStart.setOnClickListener(this);
        llAll.setOnClickListener(this);
        imgRate.setOnClickListener(this);
        imgMore.setOnClickListener(this);
    }

    private void init() {
        llStart = findViewById(R.id.llStart);
        llAll = findViewById(R.id.llAll);
        imgRate = findViewById(R.id.imgRate);
        imgMore = findViewById(R.id.imgMore);
        nativeAdContainer = findViewById(R.id.nativeAddContainer);
        imgFree = findViewById(R.id.imgFree);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeats on every resume, so returning from AddRemoteActivity or AllRemoteActivity gives
        // a newly loaded helper for the next tap.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(StartActivity.this);
            intertitialAds.loadIntertitialAd();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.llStart:
                // Sources are checked in the order fbIntertitialFlag, amIntertitialFlag, then
                // StartApp readiness, and the first set flag decides. An unloaded ad in that
                // source means a direct start, with no fallback to the next one.
                if (intertitialAds != null) {
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            // Unlike the settings screen, no finish flag is set here and no path
                            // calls finish(), so this screen stays under AddRemoteActivity when it
                            // is started directly.
                            intertitialAds.setDestination(AddRemoteActivity.class);
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(StartActivity.this, AddRemoteActivity.class));
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(AddRemoteActivity.class);
                            IntertitialAds.interstitial.show();
                        } else {
                            startActivity(new Intent(StartActivity.this, AddRemoteActivity.class));
                        }
                    } else if (IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(AddRemoteActivity.class);
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(StartActivity.this, AddRemoteActivity.class));
                    }
                } else {
                    startActivity(new Intent(StartActivity.this, AddRemoteActivity.class));
                }
                break;

            case R.id.llAll:
                // Same order and fallbacks as the start row, with AllRemoteActivity as the target
                // and no extras.
                if (intertitialAds != null) {
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            intertitialAds.setDestination(AllRemoteActivity.class);
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(StartActivity.this, AllRemoteActivity.class));
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(AllRemoteActivity.class);
                            IntertitialAds.interstitial.show();
                        } else {
                            startActivity(new Intent(StartActivity.this, AllRemoteActivity.class));
                        }
                    } else if (IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(AllRemoteActivity.class);
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(StartActivity.this, AllRemoteActivity.class));
                    }
                } else {
                    startActivity(new Intent(StartActivity.this, AllRemoteActivity.class));
                }
                break;

            case R.id.imgMore:
                // ACTION_VIEW with an https URI lets the system choose a viewer. If no installed
                // app can handle it, startActivity throws ActivityNotFoundException.
                Intent more = new Intent(Intent.ACTION_VIEW);
                more.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(more);
                break;

            case R.id.imgRate:
                // Opens this app's own store listing, built from the package id, in the same way
                // as the more button.
                Intent rate = new Intent(Intent.ACTION_VIEW);
                rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.hu.acremote"));
                startActivity(rate);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default handling finishes the activity, so the StartApp SDK sees every
        // back press from this screen.
        StartAppAd.onBackPressed(StartActivity.this);
    }


}
