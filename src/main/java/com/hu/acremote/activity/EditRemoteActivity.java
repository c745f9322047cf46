/*
 * Lets the user name a remote and pick a room prefix, then saves it. getData fills the field in
 * one of two ways. An "edit" launch strips any room words from the old name. Any other launch uses
 * the brand from the "name" extra. Room buttons rebuild the field as prefix plus deviceName. OK
 * either updates or adds a row through the DBManager, which stays open from init onward.
 */
package com.hu.acremote.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.SmallNativeAdds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class EditRemoteActivity extends AppCompatActivity implements View.OnClickListener {

    EditText etxName;
    LinearLayout llBed, llDining, llLiving, llStudy, llDefault, llOffice, llOk;
    /**
     * type starts as "" but getData() replaces it with the extra, which may be null, so each check
     * tests for null. room starts as "", the Default room, which is what the field first shows.
     */
    String room = "", deviceName, type="",oldName;
    FrameLayout nativeAdContainer;
    RelativeLayout bannerAdContainer;
    DBManager dbManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_remote);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        init();
        setListener();
        // getData() writes into etxName, so it must run after init() has looked the views up.
        getData();
        BannerAds.BannerAdds(this,bannerAdContainer);
        SmallNativeAdds.NativeBannerAdd(this,nativeAdContainer);
    }

    private void getData(){
        type=getIntent().getStringExtra("type");
        oldName=getIntent().getStringExtra("deviceName");
        // "edit" takes the last space-separated word of oldName, after any room prefix. For
        // example, "Bed Room LG" and "LG" both give "LG".
        if(type!=null && type.equals("edit")){
            String[] words=oldName.split(" ");
            deviceName=words[words.length-1];
            etxName.setText(deviceName);
        }else {
            // Any type other than "edit", including none, takes the plain brand from the "name"
            // extra. An empty name leaves the field as the layout set it.
            deviceName=getIntent().getStringExtra("name");
            if (!deviceName.equals(""))
                etxName.setText(deviceName);
        }
    }

    private void setListener(){
        llDefault.setOnClickListener(this);
        llLiving.setOnClickListener(this);
        llBed.setOnClickListener(this);
        llStudy.setOnClickListener(this);
        llDining.setOnClickListener(this);
        llOffice.setOnClickListener(this);
        llOk.setOnClickListener(this);
    }

    private void init() {
        etxName = findViewById(R.id.etxName);
        llDefault = findViewById(R.id.llDefault);
        llLiving = findViewById(R.id.llLiving);
        llBed = findViewById(R.id.llBed);
        llStudy = findViewById(R.id.llStudy);
        llDining = findViewById(R.id.llDining);
        llOffice = findViewById(R.id.llOffice);
        llOk = findViewById(R.id.llOk);
        nativeAdContainer=findViewById(R.id.nativeAddContainer);
        bannerAdContainer=findViewById(R.id.bannerAdContainer);
        dbManager=new DBManager(this);
        // Stays open until the OK button or onDestroy closes it.
        dbManager.open();
    }

    @Override
    public void onClick(View v) {
        // Each room button stores its prefix in room, with a trailing space as the separator, and
        // rebuilds the field from it. For example, "Bed Room " plus "LG" shows "Bed Room LG".
        // Default clears the prefix and shows deviceName alone. The cursor moves to the end of the
        // new text.
        switch (v.getId()) {
            case R.id.llDefault:
                room = "";
                etxName.setText(deviceName);
                etxName.setSelection(etxName.getText().length());
                break;
            case R.id.llLiving:
                room = "Living Room ";
                etxName.setText(room + deviceName);
                etxName.setSelection(etxName.getText().length());
                break;
            case R.id.llBed:
                room = "Bed Room ";
                etxName.setText(room + deviceName);
                etxName.setSelection(etxName.getText().length());
                break;
            case R.id.llStudy:
                room = "Study Room ";
                etxName.setText(room + deviceName);
                etxName.setSelection(etxName.getText().length());
                break;
            case R.id.llDining:
                room = "Dining Room ";
                etxName.setText(room + deviceName);
                etxName.setSelection(etxName.getText().length());
                break;
            case R.id.llOffice:
                room = "Office Room ";
                etxName.setText(room + deviceName);
                etxName.setSelection(etxName.getText().length());
                break;
            // Saves deviceName and room as two separate values. Text typed into etxName is not
            // read here. "edit" calls updateRemote and anything else calls addRemote; both paths
            // close the database before finishing.
            case R.id.llOk:
                if(type!=null && type.equals("edit")){
                    dbManager.updateRemote(deviceName,room);
                    dbManager.close();
                    finish();
                }else {
                    dbManager.addRemote(deviceName,room);
                    dbManager.close();
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StartAppAd.onBackPressed(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbManager.close();
    }
}
