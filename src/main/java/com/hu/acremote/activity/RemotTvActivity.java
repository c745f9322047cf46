/*
 * Shows a TV remote image whose style comes from a theme value in DBManager, vibrates for 100 ms
 * on every tap of that image, and fills a native ad container through SmallNativeAdds. onCreate
 * looks up the views and attaches the listener first, then reads the first row of fetchAllTheam.
 * It maps that row's second column, "1" to "5", to one of five drawables, with any other value
 * falling back to the first. Last, it gets the vibrator service used by onClick.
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

public class RemotTvActivity extends AppCompatActivity implements View.OnClickListener
{
    ImageView imgRemote;
    DBManager dbManager;
    Vibrator vibrator;
    FrameLayout nativeAddContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remote_tv);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        init();
        setListener();

        dbManager = new DBManager(this);
        dbManager.open();
        // Only the first row is used; column index 1 holds the theme id compared below.
        Cursor cursor = dbManager.fetchAllTheam();
        cursor.moveToFirst();
        dbManager.close();
        Log.e("theamId", cursor.getString(1));
        // Each branch reads getString(1) again. Example: "3" selects tvremotetheamthree, while "7"
        // or any other value falls to the default, tvremotetheamone.
        if (cursor.getString(1).equals("1"))
        {
            imgRemote.setImageDrawable(getDrawable(R.drawable.tvremotetheamone));
        }
        else if (cursor.getString(1).equals("2"))
        {
            imgRemote.setImageDrawable(getDrawable(R.drawable.tvremotetheamtwo));
        }
        else if (cursor.getString(1).equals("3"))
        {
            imgRemote.setImageDrawable(getDrawable(R.drawable.tvremotetheamthree));
        }
        else if (cursor.getString(1).equals("4"))
        {
            imgRemote.setImageDrawable(getDrawable(R.drawable.tvremotetheamfour));
        }
        else if (cursor.getString(1).equals("5"))
        {
            imgRemote.setImageDrawable(getDrawable(R.drawable.tvremotetheamfive));
        }
        else
        {
            imgRemote.setImageDrawable(getDrawable(R.drawable.tvremotetheamone));
        }
        cursor.close();
        // onClick uses this field, so it must be set before any tap can arrive.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SmallNativeAdds.NativeBannerAdd(this, nativeAddContainer);
    }

    private void setListener()
    {
        imgRemote.setOnClickListener(this);
    }

    private void init()
    {
        imgRemote = findViewById(R.id.imgRemote);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
    }

    @Override
    public void onClick(View view)
    {
        // Every tap only vibrates for 100 ms; no other action is taken.
        vibrator.vibrate(100);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs StartApp's back-press hook after the default handling has run.
        StartAppAd.onBackPressed(this);
    }
}
