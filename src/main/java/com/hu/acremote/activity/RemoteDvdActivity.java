/*
 * Shows a DVD remote image in the same activity_remote_tv layout used by RemoteBoxActivity,
 * vibrating briefly on tap, with a native banner ad below. onCreate sets up the ad SDKs, binds the
 * views and attaches the listener. It then reads the stored theme value through DBManager and
 * picks one of five dvdtheam drawables. The Vibrator is fetched at the end of onCreate and used by
 * onClick.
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

public class RemoteDvdActivity extends AppCompatActivity implements View.OnClickListener {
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
        // Views must be bound before the listener is set and before the theme drawable is applied
        // to imgRemote.
        init();
        setListener();

        //======for theam apply==========//
        dbManager = new DBManager(RemoteDvdActivity.this);
        dbManager.open();
        // Only the first row is used, and its column 1 is compared as text.
        Cursor cursorThem = dbManager.fetchAllTheam();
        cursorThem.moveToFirst();
        dbManager.close();
        Log.e("theamId", cursorThem.getString(1));
        // Values "1" to "5" map to dvdtheamone through dvdtheamfive, e.g. "2" gives dvdtheamtwo;
        // any other value shows dvdtheamone.
        if (cursorThem.getString(1).equals("1")) {
            imgRemote.setImageDrawable(RemoteDvdActivity.this.getDrawable(R.drawable.dvdtheamone));
        } else if (cursorThem.getString(1).equals("2")) {
            imgRemote.setImageDrawable(RemoteDvdActivity.this.getDrawable(R.drawable.dvdtheamtwo));
        } else if (cursorThem.getString(1).equals("3")) {
            imgRemote.setImageDrawable(RemoteDvdActivity.this.getDrawable(R.drawable.dvdtheamthree));
        } else if (cursorThem.getString(1).equals("4")) {
            imgRemote.setImageDrawable(RemoteDvdActivity.this.getDrawable(R.drawable.dvdtheamfour));
        } else if (cursorThem.getString(1).equals("5")) {
            imgRemote.setImageDrawable(RemoteDvdActivity.this.getDrawable(R.drawable.dvdtheamfive));
        } else {
            imgRemote.setImageDrawable(RemoteDvdActivity.this.getDrawable(R.drawable.dvdtheamone));
        }
        // The cursor is closed once the drawable is chosen, as no later step reads it.
        cursorThem.close();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SmallNativeAdds.NativeBannerAdd(RemoteDvdActivity.this, nativeAddContainer);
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
        // Every tap on imgRemote vibrates for 100 ms; nothing else happens on click.
        vibrator.vibrate(100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default back handling so the StartApp SDK can react to the back press.
        StartAppAd.onBackPressed(this);
    }
}
