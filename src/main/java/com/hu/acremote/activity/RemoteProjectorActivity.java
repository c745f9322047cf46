/*
 * Shows a projector remote image in the shared activity_remote_tv layout, vibrating for 100 ms on
 * each tap, with a native banner ad below. onCreate sets up the ad SDKs, binds the views, attaches
 * the listener, then reads the stored theme value through DBManager and picks one of five protheam
 * drawables. The Vibrator and the ad come last in onCreate, and back presses are passed on to the
 * StartApp SDK after the normal handling.
 */
package com.hu.acremote.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.SmallNativeAdds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class RemoteProjectorActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imgRemote;
    Vibrator vibrator;
    FrameLayout nativeAddContainer;
    DBManager dbManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_tv);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        // init must come first, since setListener and the theme step both use imgRemote.
        init();
        setListener();

        //======for theam apply==========//
        dbManager = new DBManager(RemoteProjectorActivity.this);
        dbManager.open();
        Cursor cursorThem = dbManager.fetchAllTheam();
        cursorThem.moveToFirst();
        dbManager.close();
        // Logs the stored theme value at error level under the tag theamId before it is matched.
        Log.e("theamId", cursorThem.getString(1));
        // Values "1" to "5" pick the matching drawable, e.g. "4" gives protheamfour; any other
        // value falls back to protheamone.
        if (cursorThem.getString(1).equals("1")) {
            imgRemote.setImageDrawable(RemoteProjectorActivity.this.getDrawable(R.drawable.protheamone));
        } else if (cursorThem.getString(1).equals("2")) {
            imgRemote.setImageDrawable(RemoteProjectorActivity.this.getDrawable(R.drawable.protheamtwo));
        } else if (cursorThem.getString(1).equals("3")) {
            imgRemote.setImageDrawable(RemoteProjectorActivity.this.getDrawable(R.drawable.protheamthree));
        } else if (cursorThem.getString(1).equals("4")) {
            imgRemote.setImageDrawable(RemoteProjectorActivity.this.getDrawable(R.drawable.protheamfour));
        } else if (cursorThem.getString(1).equals("5")) {
            imgRemote.setImageDrawable(RemoteProjectorActivity.this.getDrawable(R.drawable.protheamfive));
        } else {
            imgRemote.setImageDrawable(RemoteProjectorActivity.this.getDrawable(R.drawable.protheamone));
        }
        cursorThem.close();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Fills nativeAddContainer, found earlier by init, with a small native banner ad.
        SmallNativeAdds.NativeBannerAdd(RemoteProjectorActivity.this, nativeAddContainer);
    }

    private void setListener() {
        imgRemote.setOnClickListener(this);
    }

    private void init() {
        imgRemote = findViewById(R.id.imgRemote);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
    }

    @Override
    public void onClick(View view) {
        // onClick relies on vibrator, which is assigned in onCreate.
        vibrator.vibrate(100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }
}
