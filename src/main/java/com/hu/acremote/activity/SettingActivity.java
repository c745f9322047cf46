/*
 * Shows the settings screen for the remote whose label arrives in the "name" extra. onCreate
 * assigns views and preferences, opens a DBManager and wires each row to onClick. onResume reloads
 * an IntertitialAds helper while online, and onClick uses that helper to gate moves to the edit
 * and theme screens. The chkVibrate toggle mirrors a string preference, and the delete row removes
 * the device and closes the screen. onDestroy closes the database that onCreate opened.
 */
package com.hu.acremote.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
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
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.utils.AppPrefs;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.BigNativeAddWithAnimation;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout llEdit,llDelete,llTheam;
    ImageView chkVibrate;
    AppPrefs appPrefs;
    AudioManager audioManager;
    ConnectionDetector connectionDetector;
    /**
     * Stays null until an onResume finds a connection. A later offline resume keeps the earlier
     * instance, so onClick may use a helper loaded on a previous resume.
     */
    IntertitialAds intertitialAds;
    /**
     * Opened in onCreate and closed in onDestroy; the delete row relies on it being open in
     * between.
     */
    DBManager dbManager;
    RelativeLayout bannerAdContainer;
    FrameLayout nativeAdContainer;
    ImageView imgFree;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector=new ConnectionDetector(SettingActivity.this);
        // init must run before setDrawable, setListener and the two ad calls, because each of them
        // reads the views or appPrefs that init assigns.
        init();
        setDrawable();
        dbManager = new DBManager(SettingActivity.this);
        dbManager.open();
        setListener();
        // The banner and native ads load once per creation into containers found by init, not
        // again on resume.
        BannerAds.BannerAdds(SettingActivity.this,bannerAdContainer);
        BigNativeAddWithAnimation.NativeBannerAdd(SettingActivity.this,nativeAdContainer,imgFree);
    }

    private void setDrawable() {
        // Only the exact string "check" counts as checked; any other stored value shows the normal
        // box.
        if (appPrefs.getIsCheck().equals("check")) {
            chkVibrate.setImageDrawable(getDrawable(R.drawable.check_box_selected));
        }else {
            chkVibrate.setImageDrawable(getDrawable(R.drawable.check_box_normal));
        }
    }

    private void setListener() {
        chkVibrate.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llTheam.setOnClickListener(this);
    }

    private void init() {
        chkVibrate = findViewById(R.id.chkVibrate);
        llEdit = findViewById(R.id.llEdit);
        llDelete = findViewById(R.id.llDelete);
        llTheam = findViewById(R.id.llTheam);
        nativeAdContainer = findViewById(R.id.nativeAddContainer);
        imgFree=findViewById(R.id.imgFree);
        bannerAdContainer=findViewById(R.id.bannerAdContainer);
        appPrefs = new AppPrefs(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen replaces the helper with a
        // fresh one and starts a new load.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds=new IntertitialAds(SettingActivity.this);
            intertitialAds.loadIntertitialAd();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.chkVibrate:
                // Flips the state: "check" is cleared and any other value becomes "check", with
                // the image set to match. This keeps the preference and setDrawable in agreement
                // the next time the screen is created.
                if (appPrefs.getIsCheck().equals("check")) {
                    chkVibrate.setImageDrawable(getDrawable(R.drawable.check_box_normal));
                    appPrefs.setIsCheck("");
                }else {
                    appPrefs.setIsCheck("check");
                    chkVibrate.setImageDrawable(getDrawable(R.drawable.check_box_selected));
                }
                break;

            case R.id.llEdit:
                // Ad sources are tried in a fixed order: fbIntertitialFlag, then
                // amIntertitialFlag, then StartApp readiness. The first flag that is set decides
                // the branch. If that source's ad is not loaded, the editor opens directly without
                // falling through to the next source.
                if (intertitialAds!=null) {
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            intertitialAds.setDestination(EditRemoteActivity.class);
                            // Passes the same two extras as the direct paths, so
                            // EditRemoteActivity gets "type" = "edit" and the full label. For "Bed
                            // Room LG", deviceName is "Bed Room LG", not the last word that delete
                            // uses.
                            intertitialAds.setMultipleparams("type", "edit", "deviceName", getIntent().getStringExtra("name"));
                            // The ad paths set the finish flag on the helper before showing, while
                            // every direct path calls finish() right after startActivity.
                            intertitialAds.setFinishFlag();
                            IntertitialAds.interstitialAd.show();
                        }else {
                            Intent edit= new Intent(SettingActivity.this,EditRemoteActivity.class);
                            edit.putExtra("type","edit");
                            edit.putExtra("deviceName",getIntent().getStringExtra("name"));
                            startActivity(edit);
                            finish();
                        }
                    }else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(EditRemoteActivity.class);
                            intertitialAds.setMultipleparams("type", "edit", "deviceName", getIntent().getStringExtra("name"));
                            intertitialAds.setFinishFlag();
                            IntertitialAds.interstitial.show();
                        }else {
                            Intent edit= new Intent(SettingActivity.this,EditRemoteActivity.class);
                            edit.putExtra("type","edit");
                            edit.putExtra("deviceName",getIntent().getStringExtra("name"));
                            startActivity(edit);
                            finish();
                        }
                    }else if (IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(EditRemoteActivity.class);
                        intertitialAds.setMultipleparams("type", "edit", "deviceName", getIntent().getStringExtra("name"));
                        intertitialAds.setFinishFlag();
                        intertitialAds.StartAppShowAds();
                    }else {
                        Intent edit= new Intent(SettingActivity.this,EditRemoteActivity.class);
                        edit.putExtra("type","edit");
                        edit.putExtra("deviceName",getIntent().getStringExtra("name"));
                        startActivity(edit);
                        finish();
                    }
                }else {
                    Intent edit= new Intent(SettingActivity.this,EditRemoteActivity.class);
                    edit.putExtra("type","edit");
                    edit.putExtra("deviceName",getIntent().getStringExtra("name"));
                    startActivity(edit);
                    finish();
                }
                break;

            case R.id.llDelete:
                // The label is the room prefix, if any, then the one-word device name, so the last
                // space-separated word is the key to delete. For example, "Bed Room LG" and "LG"
                // both give "LG". A missing "name" extra throws NullPointerException.
                String[] words = getIntent().getStringExtra("name").split(" ");
                String nameOfDevice = words[words.length - 1];
                // Deletion happens at once with no confirmation and no ad; finish() then returns
                // to the screen below.
                dbManager.deleteTitle(nameOfDevice);
                finish();
                break;

            case R.id.llTheam:
                // Follows the same source order and fallback as the edit row, but
                // SelectTheamActivity is started with no extras.
                if (intertitialAds!=null){
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            intertitialAds.setDestination(SelectTheamActivity.class);
                            intertitialAds.setFinishFlag();
                            IntertitialAds.interstitialAd.show();
                        }else {
                            startActivity(new Intent(SettingActivity.this, SelectTheamActivity.class));
                            finish();
                        }
                    }else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(SelectTheamActivity.class);
                            intertitialAds.setFinishFlag();
                            IntertitialAds.interstitial.show();
                        }else {
                            startActivity(new Intent(SettingActivity.this, SelectTheamActivity.class));
                            finish();
                        }
                    }else if (IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(SelectTheamActivity.class);
                        intertitialAds.setFinishFlag();
                        intertitialAds.StartAppShowAds();
                    }else {
                        startActivity(new Intent(SettingActivity.this, SelectTheamActivity.class));
                        finish();
                    }
                }else {
                    startActivity(new Intent(SettingActivity.this, SelectTheamActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default handling has already finished the activity, letting the StartApp
        // SDK react to the same back press.
        StartAppAd.onBackPressed(SettingActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the open() call in onCreate; no database call follows it.
        dbManager.close();
    }

}
