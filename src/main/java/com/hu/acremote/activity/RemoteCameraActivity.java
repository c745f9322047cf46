/*
 * Shows a camera remote screen whose imgPower view vibrates the device for 100 ms when tapped,
 * with a native banner ad in nativeAddContainer. onCreate sets up the ad SDKs and binds both views
 * in init before setListener attaches the listener, since setListener needs imgPower. No theme
 * lookup is done here.
 */
package com.hu.acremote.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.SmallNativeAdds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class RemoteCameraActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imgPower;
    Vibrator vibrator;
    FrameLayout nativeAddContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_remote);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        init();
        setListener();

        // Assigned before onCreate returns, so it is set before any click reaches onClick.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SmallNativeAdds.NativeBannerAdd(RemoteCameraActivity.this, nativeAddContainer);
    }

    private void setListener() {
        imgPower.setOnClickListener(this);
    }

    private void init() {
        imgPower = findViewById(R.id.imgPower);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the StartApp SDK can react to the back press.
        StartAppAd.onBackPressed(this);
    }
}
