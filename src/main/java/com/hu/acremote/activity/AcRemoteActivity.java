/*
 * Drives an on-screen air-conditioner remote that only changes its own display and never sends a
 * signal. onCreate finds the views, sizes the buttons as fractions of the screen width, wires
 * clicks and then picks a theme from the first row of the database. The temperature and mode
 * counters are static, so their values outlive a single screen and are shown again when it
 * reopens. Every button tap goes through onClick, which vibrates first when the vibration
 * preference is on. The settings button can show an interstitial ad before leaving, using the ad
 * helper that onResume builds.
 */
package com.hu.acremote.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.utils.AppPrefs;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AcRemoteActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView imgRemote, imgPower, imgAdd, imgmin, imgMode, imgSpeed, imgSwing;
    FrameLayout nativeAddContainer;
    TextView txtName;
    Display display;

    /**
     * Set temperature in degrees, kept between 16 and 28 by the plus and minus buttons; being
     * static, it survives finishing and reopening this activity within the same process.
     */
    static int count = 16;
    /**
     * Index of the mode the display currently shows: 0 Fan, 1 Cooling, 2 Heating, 3 Auto. It
     * starts at 1, so the first mode tap moves to Heating.
     */
    static int modeCount = 1;
    TextView txtCount, txtMode, txtSpeedMode, txtSwing, txtSpeed;
    Vibrator vibrator;
    RelativeLayout rlDetails, bannerAdContainer;
    ImageView imgModeIcon, imgCelcius, imgAuto, imgSpeedMode, imgSwinMode, imgSettings, imgBack;
    DBManager dbManager;
    LinearLayout llSpeed, llSwing;
    ConnectionDetector connectionDetector;
    /**
     * Stays null until onResume finds a connection, and the settings handler checks for that null.
     */
    IntertitialAds intertitialAds;
    AppPrefs appPrefs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_remote);
        // The ad and analytics SDK setup runs before any view work so the banner requested below
        // has an initialized SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector = new ConnectionDetector(this);
        // The order matters: init must fill the view fields before setParams, setListener and
        // setData use them, or they would hit null references.
        init();
        setParams();
        setListener();
        setData();
        BannerAds.BannerAdds(this,bannerAdContainer);
        dbManager = new DBManager(this);
        dbManager.open();
        // Only the first row of the fetched cursor is read; column 1 holds the selected theme id
        // as text.
        Cursor cursor = dbManager.fetch();
        cursor.moveToFirst();
        dbManager.close();
        appPrefs = new AppPrefs(this);
        Log.e("theamId", cursor.getString(1));
        // Theme ids "2", "4" and "5" use dark remote images, so those branches also turn the
        // labels and icon tints white. Ids "1" and "3" keep the layout's colours, and any other
        // value falls back to the first theme image.
        if (cursor.getString(1).equals("1")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.theamone));

        } else if (cursor.getString(1).equals("2")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.theamtwo));
            txtCount.setTextColor(getColor(R.color.white));
            txtMode.setTextColor(getColor(R.color.white));
            txtSpeedMode.setTextColor(getColor(R.color.white));
            txtSwing.setTextColor(getColor(R.color.white));
            txtSpeed.setTextColor(getColor(R.color.white));
            imgAuto.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgCelcius.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgModeIcon.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgSpeedMode.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgSwinMode.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));

        } else if (cursor.getString(1).equals("3")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.theamthree));
        } else if (cursor.getString(1).equals("4")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.theamfour));
            txtCount.setTextColor(getColor(R.color.white));
            txtMode.setTextColor(getColor(R.color.white));
            txtSpeedMode.setTextColor(getColor(R.color.white));
            txtSwing.setTextColor(getColor(R.color.white));
            txtSpeed.setTextColor(getColor(R.color.white));
            imgAuto.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgCelcius.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgModeIcon.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgSpeedMode.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgSwinMode.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));

        } else if (cursor.getString(1).equals("5")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.theamfive));
            txtCount.setTextColor(getColor(R.color.white));
            txtMode.setTextColor(getColor(R.color.white));
            txtSpeedMode.setTextColor(getColor(R.color.white));
            txtSwing.setTextColor(getColor(R.color.white));
            txtSpeed.setTextColor(getColor(R.color.white));
            imgAuto.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgCelcius.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgModeIcon.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgSpeedMode.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            imgSwinMode.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));

        } else {
            imgRemote.setImageDrawable(getDrawable(R.drawable.theamone));
        }
        cursor.close();
        // Fetched last, but only onClick uses it, and clicks can only arrive after onCreate
        // returns.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
    }

    /**
     * Sizes and places the buttons in pixels as percentages of the display width, so the layout
     * scales with the screen. For example, at width 1080 each button is 1080*12/100 = 129 px
     * square after integer division. The power button then sits at left 97 px and top 950 px.
     */
    private void setParams() {
        display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Left margins of 9, 26, 44 and 61 percent put the first row of four buttons side by side.
        // The top margins reuse the width, not the height, so the buttons line up with a remote
        // image drawn in proportion to the width.
        RelativeLayout.LayoutParams powerParam = new RelativeLayout.LayoutParams(width * 12 / 100, width * 12 / 100);
        powerParam.setMargins(width * 9 / 100, width * 88 / 100, 0, 0);
        imgPower.setLayoutParams(powerParam);

        RelativeLayout.LayoutParams addParam = new RelativeLayout.LayoutParams(width * 12 / 100, width * 12 / 100);
        addParam.setMargins(width * 26 / 100, width * 88 / 100, 0, 0);
        imgAdd.setLayoutParams(addParam);

        RelativeLayout.LayoutParams minParam = new RelativeLayout.LayoutParams(width * 12 / 100, width * 12 / 100);
        minParam.setMargins(width * 44 / 100, width * 88 / 100, 0, 0);
        imgmin.setLayoutParams(minParam);

        RelativeLayout.LayoutParams modeParam = new RelativeLayout.LayoutParams(width * 12 / 100, width * 12 / 100);
        modeParam.setMargins(width * 61 / 100, width * 88 / 100, 0, 0);
        imgMode.setLayoutParams(modeParam);

        RelativeLayout.LayoutParams speedParam = new RelativeLayout.LayoutParams(width * 12 / 100, width * 12 / 100);
        // The speed and swing buttons form a second row 110% of the width below the top, aligned
        // under the plus and minus buttons.
        speedParam.setMargins(width * 26 / 100, width * 110 / 100, 0, 0);
        imgSpeed.setLayoutParams(speedParam);

        RelativeLayout.LayoutParams swingParam = new RelativeLayout.LayoutParams(width * 12 / 100, width * 12 / 100);
        swingParam.setMargins(width * 44 / 100, width * 110 / 100, 0, 0);
        imgSwing.setLayoutParams(swingParam);

        // The temperature text and the Auto icon get the same 40% box at the same position,
        // because the mode cycle shows only one of them at a time.
        RelativeLayout.LayoutParams coutParam = new RelativeLayout.LayoutParams(width * 40 / 100, width * 40 / 100);
        coutParam.setMargins(width * 18 / 100, width * 20 / 100, 0, 0);
        txtCount.setLayoutParams(coutParam);

        RelativeLayout.LayoutParams autoParam = new RelativeLayout.LayoutParams(width * 40 / 100, width * 40 / 100);
        autoParam.setMargins(width * 18 / 100, width * 20 / 100, 0, 0);
        imgAuto.setLayoutParams(autoParam);

        RelativeLayout.LayoutParams speedmodeParam = new RelativeLayout.LayoutParams(width * 40 / 100, width * 40 / 100);
        speedmodeParam.setMargins(width * 2 / 100, width * 70 / 100, 0, 0);
        llSpeed.setLayoutParams(speedmodeParam);

        RelativeLayout.LayoutParams swingmodeParam = new RelativeLayout.LayoutParams(width * 40 / 100, width * 40 / 100);
        swingmodeParam.setMargins(width * 52 / 100, width * 65 / 100, 0, 0);
        llSwing.setLayoutParams(swingmodeParam);
    }

    private void setData() {
        // The remote's display name comes from the launching intent's "name" extra and is passed
        // on unchanged when opening settings.
        txtName.setText(getIntent().getStringExtra("name"));
        // Shows the static count, so a temperature set on an earlier visit reappears.
        txtCount.setText("" + count);
    }

    private void setListener() {
        imgPower.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        imgmin.setOnClickListener(this);
        imgMode.setOnClickListener(this);
        imgSpeed.setOnClickListener(this);
        imgSwing.setOnClickListener(this);
        imgSettings.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    private void init() {
        imgRemote = findViewById(R.id.imgRemote);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        txtName = findViewById(R.id.txtName);
        imgPower = findViewById(R.id.imgPower);
        imgAdd = findViewById(R.id.imgAdd);
        imgmin = findViewById(R.id.imgmin);
        imgMode = findViewById(R.id.imgMode);
        imgSpeed = findViewById(R.id.imgSpeed);
        imgSwing = findViewById(R.id.imgSwing);
        txtCount = findViewById(R.id.txtCount);
        rlDetails = findViewById(R.id.rlDetails);
        txtMode = findViewById(R.id.txtMode);
        imgModeIcon = findViewById(R.id.imgModeIcon);
        imgCelcius = findViewById(R.id.imgCelcius);
        imgAuto = findViewById(R.id.imgAuto);
        llSpeed = findViewById(R.id.llSpeed);
        txtSpeedMode = findViewById(R.id.txtSpeedMode);
        imgSpeedMode = findViewById(R.id.imgSpeedMode);
        txtSwing = findViewById(R.id.txtSwing);
        llSwing = findViewById(R.id.llSwing);
        imgSettings = findViewById(R.id.imgSettings);
        imgBack = findViewById(R.id.imgBack);
        imgSwinMode = findViewById(R.id.imgSwinMode);
        txtSpeed = findViewById(R.id.txtSpeed);

        bannerAdContainer = findViewById(R.id.bannerAdContainer);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgPower:
                if (appPrefs.getIsCheck().equals("check")){
                    vibrator.vibrate(100);
                }
                // Power only toggles whether the details panel is visible; it does not reset
                // temperature, mode, speed or swing.
                if (rlDetails.getVisibility() == View.VISIBLE) {
                    rlDetails.setVisibility(View.GONE);
                } else {
                    rlDetails.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imgAdd:
                if (appPrefs.getIsCheck().equals("check")){
                    vibrator.vibrate(100);
                }
                // The check comes before the increment, so 28 is the highest value: at 27 a tap
                // shows 28, and at 28 nothing changes. The minus branch mirrors this with a floor
                // of 16.
                if (count < 28) {
                    count++;
                    txtCount.setText("" + count);
                }
                break;
            case R.id.imgmin:
                if (appPrefs.getIsCheck().equals("check")){
                    vibrator.vibrate(100);
                }
                if (count > 16) {
                    count--;
                    txtCount.setText("" + count);
                }
                break;
            case R.id.imgMode:
                if (appPrefs.getIsCheck().equals("check")){
                    vibrator.vibrate(100);
                }
                // Each tap moves one step through the cycle 0→1→2→3→0. Entering Auto (from 2 to 3)
                // hides the mode icon, mode text, degree icon and temperature, and shows only the
                // Auto icon. Leaving Auto (from 3 to 0) restores them and shows Fan.
                if (modeCount == 0) {
                    modeCount++;
                    imgModeIcon.setImageDrawable(getDrawable(R.drawable.ic_cooling));
                    txtMode.setText("Cooling");
                } else if (modeCount == 1) {
                    modeCount++;
                    imgModeIcon.setImageDrawable(getDrawable(R.drawable.ic_temperature));
                    txtMode.setText("Heating");
                } else if (modeCount == 2) {
                    modeCount++;
                    imgModeIcon.setVisibility(View.GONE);
                    txtMode.setVisibility(View.GONE);
                    imgCelcius.setVisibility(View.GONE);
                    txtCount.setVisibility(View.GONE);
                    imgAuto.setVisibility(View.VISIBLE);
                    imgAuto.setImageDrawable(getDrawable(R.drawable.ic_automatic));
                } else if (modeCount == 3) {
                    modeCount = 0;
                    imgModeIcon.setVisibility(View.VISIBLE);
                    txtMode.setVisibility(View.VISIBLE);
                    imgCelcius.setVisibility(View.VISIBLE);
                    txtCount.setVisibility(View.VISIBLE);
                    imgAuto.setVisibility(View.GONE);
                    imgModeIcon.setImageDrawable(getDrawable(R.drawable.ic_fan));
                    txtMode.setText("Fan");
                }
                break;
            case R.id.imgSpeed:
                if (appPrefs.getIsCheck().equals("check")){
                    vibrator.vibrate(100);
                }
                // The fan speed state is held only in the label text, cycling Auto → "Law" →
                // Medium → High → Auto. Since equals compares exact strings, these literals must
                // match the layout's starting text. A label with any other value never advances.
                if (txtSpeedMode.getText().equals("Auto")) {
                    imgSpeedMode.setImageDrawable(getDrawable(R.drawable.ic_low));
                    txtSpeedMode.setText("Law");
                } else if (txtSpeedMode.getText().equals("Law")) {
                    imgSpeedMode.setImageDrawable(getDrawable(R.drawable.ic_medium));
                    txtSpeedMode.setText("Medium");
                } else if (txtSpeedMode.getText().equals("Medium")) {
                    imgSpeedMode.setImageDrawable(getDrawable(R.drawable.ic_high));
                    txtSpeedMode.setText("High");
                } else if (txtSpeedMode.getText().equals("High")) {
                    imgSpeedMode.setImageDrawable(getDrawable(R.drawable.ic_automatic));
                    txtSpeedMode.setText("Auto");
                }
                break;
            case R.id.imgSwing:
                if (appPrefs.getIsCheck().equals("check")){
                    vibrator.vibrate(100);
                }
                // Swing is likewise stored only in the label; any text other than "ON" becomes
                // "ON" on the next tap.
                if (txtSwing.getText().equals("ON")) {
                    txtSwing.setText("OFF");
                } else {
                    txtSwing.setText("ON");
                }
                break;
            case R.id.imgSettings:
                // Tries each ad source in a fixed order: the first flagged source is used only if
                // its ad is loaded. Otherwise it checks whether the third source is ready. When an
                // ad is shown, the destination and the "name" extra are handed to the helper
                // instead of starting the activity here. Every fallback opens settings directly
                // with the same extra and finishes this screen.
                if (intertitialAds != null) {
                    if (intertitialAds.fbIntertitialFlag) {
                        if (intertitialAds.interstitialAd.isAdLoaded()) {
                            intertitialAds.setDestination(SettingActivity.class);
                            intertitialAds.setParams("name", getIntent().getStringExtra("name"));
                            intertitialAds.setFinishFlag();
                            intertitialAds.interstitialAd.show();
                        } else {
                            Intent setting = new Intent(AcRemoteActivity.this, SettingActivity.class);
                            setting.putExtra("name", getIntent().getStringExtra("name"));
                            startActivity(setting);
                            finish();
                        }
                    } else if (intertitialAds.amIntertitialFlag) {
                        if (intertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(SettingActivity.class);
                            intertitialAds.setParams("name", getIntent().getStringExtra("name"));
                            intertitialAds.setFinishFlag();
                            intertitialAds.interstitial.show();
                        } else {
                            Intent setting = new Intent(AcRemoteActivity.this, SettingActivity.class);
                            setting.putExtra("name", getIntent().getStringExtra("name"));
                            startActivity(setting);
                            finish();
                        }
                    } else if (intertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(SettingActivity.class);
                        intertitialAds.setParams("name", getIntent().getStringExtra("name"));
                        intertitialAds.setFinishFlag();
                        intertitialAds.StartAppShowAds();
                    } else {
                        Intent setting = new Intent(AcRemoteActivity.this, SettingActivity.class);
                        setting.putExtra("name", getIntent().getStringExtra("name"));
                        startActivity(setting);
                        finish();
                    }
                } else {
                    Intent setting = new Intent(AcRemoteActivity.this, SettingActivity.class);
                    setting.putExtra("name", getIntent().getStringExtra("name"));
                    startActivity(setting);
                    finish();
                }
                break;
            case R.id.imgBack:
                // Back from the header just closes this screen, with no ad, unlike the system back
                // button below.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the ad library can react to the back press, for
        // example with its own ad.
        StartAppAd.onBackPressed(this);
    }
}
