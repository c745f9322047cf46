/*
 * Shows a themed remote image that vibrates the device briefly on each tap, with a native banner
 * ad beneath it. onCreate sets up the ad SDKs, binds the views in init and attaches the click
 * listener. It then reads the saved theme value through DBManager and picks one of five remote
 * drawables for imgRemote. The Vibrator and the ad are set up last; onClick relies on vibrator
 * having been assigned there, and back presses go to the StartApp SDK after the normal handling.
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

public class RemoteBoxActivity extends AppCompatActivity implements View.OnClickListener {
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
        // init must run before setListener and the theme lookup, since both use the views it
        // finds.
        init();
        setListener();

        //======for theam apply==========//
        dbManager = new DBManager(RemoteBoxActivity.this);
        dbManager.open();
        // Only the first row of the returned cursor is read, and its column 1 is compared as text.
        Cursor cursorThem = dbManager.fetchAllTheam();
        cursorThem.moveToFirst();
        dbManager.close();
        Log.e("theamId", cursorThem.getString(1));
        // Values "1" to "5" pick the matching drawable, e.g. "3" gives tvremotetheamthree; any
        // other value falls back to theme one.
        if (cursorThem.getString(1).equals("1")) {
            imgRemote.setImageDrawable(RemoteBoxActivity.this.getDrawable(R.drawable.tvremotetheamone));
        } else if (cursorThem.getString(1).equals("2")) {
            imgRemote.setImageDrawable(RemoteBoxActivity.this.getDrawable(R.drawable.tvremotetheamtwo));
        } else if (cursorThem.getString(1).equals("3")) {
            imgRemote.setImageDrawable(RemoteBoxActivity.this.getDrawable(R.drawable.tvremotetheamthree));
        } else if (cursorThem.getString(1).equals("4")) {
            imgRemote.setImageDrawable(RemoteBoxActivity.this.getDrawable(R.drawable.tvremotetheamfour));
        } else if (cursorThem.getString(1).equals("5")) {
            imgRemote.setImageDrawable(RemoteBoxActivity.this.getDrawable(R.drawable.tvremotetheamfive));
        } else {
            imgRemote.setImageDrawable(RemoteBoxActivity.this.getDrawable(R.drawable.tvremotetheamone));
        }
        cursorThem.close();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SmallNativeAdds.NativeBannerAdd(RemoteBoxActivity.this, nativeAddContainer);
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
        // A tap only vibrates, for 100 ms, on any view this listener is set on.
        vibrator.vibrate(100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }
}
