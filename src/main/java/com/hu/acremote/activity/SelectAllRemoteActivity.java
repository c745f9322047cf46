/*
 * Shows a home screen of seven device categories and opens the remote-picking screen for the one
 * tapped, passing a display name from Common and a short type code as the "name" and "type"
 * extras. onCreate sets up the Facebook SDK and event logging, looks up the views, wires the
 * clicks, and then requests a banner ad and a small native ad into their containers. onResume
 * builds a new interstitial helper whenever the device reports a connection. onClick then either
 * hands the destination and extras to that helper and shows an interstitial, or starts the next
 * screen itself and finishes.
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.Common;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.hu.acremote.utils.SmallNativeAdds;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * This class is home screen contains remote option.
 */
public class SelectAllRemoteActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The seven tappable category rows; each one is registered in setListener and told apart in
     * onClick by its view id.
     */
    LinearLayout llTv;
    LinearLayout llSetupBox;
    LinearLayout llAv;
    LinearLayout llAc;
    LinearLayout llDvd;
    LinearLayout llProjector;
    LinearLayout llCamera;
    /**
     * Holds the small native ad and is filled by SmallNativeAdds at the end of onCreate.
     */
    FrameLayout nativeAdContainer;
    /**
     * Holds the banner ad requested by BannerAds in onCreate.
     */
    RelativeLayout bannerAdContainer;
    /**
     * Stays null until onResume sees a connection. Each later connected resume replaces it, and an
     * offline resume keeps the previous one. While it is null, every branch in onClick falls
     * through to direct navigation.
     */
    IntertitialAds intertitialAds;
    /**
     * Created in onCreate, which runs before onResume, so the connectivity check there always has
     * an instance.
     */
    ConnectionDetector connectionDetector;


    /**
     * Runs the setup steps in a fixed order: layout first, so findViewById can succeed; then the
     * SDK; then views, listeners and ads, because the ad loaders need the containers found by
     * init.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_all_remote);
        // The SDK is initialised before activateApp, so the event logger starts against an
        // initialised SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Registers the device id stored in CommonUtilities with the Facebook audience network
        // settings.
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector = new ConnectionDetector(this);
        // init must come before setListener, because setListener dereferences the fields that init
        // assigns; calling them in the other order would throw a NullPointerException.
        init();
        setListener();

        // Loading Ads
        BannerAds.BannerAdds(this, bannerAdContainer);
        // Both ad helpers receive this activity and a container found in init, so they depend on
        // the layout ids resolving.
        SmallNativeAdds.NativeBannerAdd(this, nativeAdContainer);
    }

    /**
     * This method is use for setting OnClick listener on the view.
     */
    private void setListener() {
        // Every row shares this activity as its listener, so all taps funnel into the single
        // onClick switch.
        llTv.setOnClickListener(this);
        llSetupBox.setOnClickListener(this);
        llAv.setOnClickListener(this);
        llAc.setOnClickListener(this);
        llDvd.setOnClickListener(this);
        llProjector.setOnClickListener(this);
        llCamera.setOnClickListener(this);
    }

    /**
     * This method is to initialize the views
     */
    private void init() {

        // findViewById returns null when an id is missing from activity_select_all_remote. The
        // matching setOnClickListener call in setListener would then fail.
        llTv = findViewById(R.id.llTv);
        llSetupBox = findViewById(R.id.llSetupBox);
        llAv = findViewById(R.id.llAv);
        llAc = findViewById(R.id.llAc);
        llDvd = findViewById(R.id.llDvd);
        llProjector = findViewById(R.id.llProjector);
        llCamera = findViewById(R.id.llCamera);
        // The id is used exactly as it is declared in the layout resources.
        nativeAdContainer = findViewById(R.id.nativeAddContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

    /**
     * This method is called when user click back button of Mobile and move to its previous activity
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs first; for this activity it finishes the screen. StartApp
        // is notified after that.
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }

    /**
     * This method loads an Intertitial ad whenever user comes on this activity and is connected to the internet
     */
    @Override
    protected void onResume() {
        // A fresh helper is built and asked to load on each connected resume, so returning to this
        // screen requests a new interstitial.
        super.onResume();
        // When offline, no helper is created, and a helper from an earlier resume, if there is
        // one, stays in place.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
    }

    /**
     * onClick this method is override and switch case is used here to perform actions on the different remote options on the basis of their ids.
     * Only the first enabled ad network is tried; if its ad is not ready the next screen opens directly.
     */
    @Override
    public void onClick(View v) {
        // Each case follows the same four-way pattern and differs only in the name constant and
        // type code it passes.
        switch (v.getId()) {
            // Example: if fbIntertitialFlag is true but the Facebook ad is not yet loaded, the
            // first test fails and the next two fail on !fbIntertitialFlag, so the else branch
            // navigates directly. AdMob is never tried in that case.
            case R.id.llTv:
                //Facebook Intertitial Ad
                if (intertitialAds != null && (IntertitialAds.fbIntertitialFlag && IntertitialAds.interstitialAd.isAdLoaded())) {
                    // The destination, both extras and the finish flag are all stored on the
                    // helper before show() is called, so they are in place when the ad appears.
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    // Arguments alternate key and value, mirroring the two putExtra calls in the
                    // else branch.
                    intertitialAds.setMultipleparams("name", Common.tv, "type", "tv");
                    intertitialAds.setFinishFlag();
                    // The ad objects and flags are static fields on IntertitialAds, so they are
                    // shared across helper instances, including ones created on earlier resumes.
                    IntertitialAds.interstitialAd.show();
                }
                //Admob Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && (IntertitialAds.amIntertitialFlag && IntertitialAds.interstitial.isLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.tv, "type", "tv");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitial.show();
                }
                //StartApp Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && !IntertitialAds.amIntertitialFlag && IntertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.tv, "type", "tv");
                    intertitialAds.setFinishFlag();
                    intertitialAds.StartAppShowAds();
                } else {
                    // The fallback carries the same extras as the ad branches, so the next screen
                    // receives identical input whichever path runs.
                    Intent i = new Intent(SelectAllRemoteActivity.this, SelectRemoteActivity.class);
                    i.putExtra("name", Common.tv);
                    i.putExtra("type", "tv");
                    startActivity(i);
                    // Finishing removes this screen from the back stack, so pressing back in the
                    // next screen does not return here.
                    finish();
                }
                break;
            // Same flow as the TV case, using Common.box and the type code "box".
            case R.id.llSetupBox:
                //Facebook Intertitial Ad
                if (intertitialAds != null && (IntertitialAds.fbIntertitialFlag && IntertitialAds.interstitialAd.isAdLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.box, "type", "box");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitialAd.show();
                }
                //Admob Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && (IntertitialAds.amIntertitialFlag && IntertitialAds.interstitial.isLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.box, "type", "box");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitial.show();
                }
                //StartApp Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && !IntertitialAds.amIntertitialFlag && IntertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.box, "type", "box");
                    intertitialAds.setFinishFlag();
                    intertitialAds.StartAppShowAds();
                } else {
                    Intent i = new Intent(SelectAllRemoteActivity.this, SelectRemoteActivity.class);
                    i.putExtra("name", Common.box);
                    i.putExtra("type", "box");
                    startActivity(i);
                    finish();
                }

                break;
            // Same flow, using Common.av and the type code "av".
            case R.id.llAv:
                //Facebook Intertitial Ad
                if (intertitialAds != null && (IntertitialAds.fbIntertitialFlag && IntertitialAds.interstitialAd.isAdLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.av, "type", "av");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitialAd.show();
                }
                //Admob Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && (IntertitialAds.amIntertitialFlag && IntertitialAds.interstitial.isLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.av, "type", "av");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitial.show();
                }
                //StartApp Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && !IntertitialAds.amIntertitialFlag && IntertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.av, "type", "av");
                    intertitialAds.setFinishFlag();
                    intertitialAds.StartAppShowAds();
                } else {
                    Intent i = new Intent(SelectAllRemoteActivity.this, SelectRemoteActivity.class);
                    i.putExtra("name", Common.av);
                    i.putExtra("type", "av");
                    startActivity(i);
                    finish();
                }

                break;
            // Same flow, using Common.ac and the type code "ac".
            case R.id.llAc:
                //Facebook Intertitial Ad
                if (intertitialAds != null && (IntertitialAds.fbIntertitialFlag && IntertitialAds.interstitialAd.isAdLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.ac, "type", "ac");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitialAd.show();
                }
                //Admob Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && (IntertitialAds.amIntertitialFlag && IntertitialAds.interstitial.isLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.ac, "type", "ac");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitial.show();
                }
                //StartApp Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && !IntertitialAds.amIntertitialFlag && IntertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.ac, "type", "ac");
                    intertitialAds.setFinishFlag();
                    intertitialAds.StartAppShowAds();
                } else {
                    Intent i = new Intent(SelectAllRemoteActivity.this, SelectRemoteActivity.class);
                    i.putExtra("name", Common.ac);
                    i.putExtra("type", "ac");
                    startActivity(i);
                    finish();
                }

                break;
            // Same flow, using Common.dvd and the type code "dvd".
            case R.id.llDvd:

                //Facebook Intertitial Ad
                if (intertitialAds != null && (IntertitialAds.fbIntertitialFlag && IntertitialAds.interstitialAd.isAdLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.dvd, "type", "dvd");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitialAd.show();
                }
                //Admob Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && (IntertitialAds.amIntertitialFlag && IntertitialAds.interstitial.isLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.dvd, "type", "dvd");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitial.show();
                }
                //StartApp Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && !IntertitialAds.amIntertitialFlag && IntertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.dvd, "type", "dvd");
                    intertitialAds.setFinishFlag();
                    intertitialAds.StartAppShowAds();
                } else {
                    Intent i = new Intent(SelectAllRemoteActivity.this, SelectRemoteActivity.class);
                    i.putExtra("name", Common.dvd);
                    i.putExtra("type", "dvd");
                    startActivity(i);
                    finish();
                }
                break;
            // The projector row passes Common.pro and the type code "pro".
            case R.id.llProjector:

                //Facebook Intertitial Ad
                if (intertitialAds != null && (IntertitialAds.fbIntertitialFlag && IntertitialAds.interstitialAd.isAdLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.pro, "type", "pro");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitialAd.show();
                }
                //Admob Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && (IntertitialAds.amIntertitialFlag && IntertitialAds.interstitial.isLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.pro, "type", "pro");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitial.show();
                }
                //StartApp Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && !IntertitialAds.amIntertitialFlag && IntertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.pro, "type", "pro");
                    intertitialAds.setFinishFlag();
                    intertitialAds.StartAppShowAds();
                } else {
                    Intent i = new Intent(SelectAllRemoteActivity.this, SelectRemoteActivity.class);
                    i.putExtra("name", Common.pro);
                    i.putExtra("type", "pro");
                    startActivity(i);
                    finish();
                }
                break;
            // Same flow, using Common.camera and the type code "camera".
            case R.id.llCamera:
                //Facebook Intertitial Ad
                if (intertitialAds != null && (IntertitialAds.fbIntertitialFlag && IntertitialAds.interstitialAd.isAdLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.camera, "type", "camera");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitialAd.show();
                }
                //Admob Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && (IntertitialAds.amIntertitialFlag && IntertitialAds.interstitial.isLoaded())) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.camera, "type", "camera");
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitial.show();
                }
                //StartApp Intertitial Ad
                else if (intertitialAds != null && !IntertitialAds.fbIntertitialFlag && !IntertitialAds.amIntertitialFlag && IntertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(SelectRemoteActivity.class);
                    intertitialAds.setMultipleparams("name", Common.camera, "type", "camera");
                    intertitialAds.setFinishFlag();
                    intertitialAds.StartAppShowAds();
                } else {
                    Intent i = new Intent(SelectAllRemoteActivity.this, SelectRemoteActivity.class);
                    i.putExtra("name", Common.camera);
                    i.putExtra("type", "camera");
                    startActivity(i);
                    finish();
                }

                break;
            // Ids outside the seven rows are ignored; only the registered rows can reach this
            // method from the views wired here.
            default:
                break;
        }

    }
}
