/*
 * Shows the remotes saved in the database as a list, refreshed on every resume, or a no-data
 * message when there are none. The floating button opens ListRemoteActivity, and tapping a saved
 * remote opens AcRemoteActivity with that remote's name in the "name" extra. Each navigation first
 * checks the IntertitialAds instance built in onResume. If an ad from a provider is ready, the
 * destination is stored on that instance and the ad is shown in place of a direct startActivity.
 * Banner and native ads are attached once in onCreate.
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.adapter.AcListAdapter;
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.BigNativeAddWithAnimation;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class AddRemoteActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView acList;
    AcListAdapter acListAdapter;
    ConnectionDetector connectionDetector;
    /**
     * Stays null until the first resume with a connection. A later offline resume leaves the
     * earlier instance in place rather than clearing it.
     */
    IntertitialAds intertitialAds;
    DBManager dbManager;
    FloatingActionButton addRemote;
    TextView txtNoData;
    /**
     * Replaced on each onResume with the rows from getAllRemote. onItemClick indexes it by list
     * position, which lines up because the adapter's array is built from this same list in the
     * same order.
     */
    ArrayList<String> listOfAc = new ArrayList<>();
    FrameLayout nativeAdContainer;
    ImageView imgFree;
    RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ac_remote);
        // Sets up the Facebook SDK and app-event logging before any ad below is built. It also
        // registers the CommonUtilities test device id with Facebook's ad settings.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector=new ConnectionDetector(this);
        // init() must come before setListener() and the ad calls, because they use the views it
        // looks up.
        init();
        setListener();
        BannerAds.BannerAdds(this,bannerAdContainer);
        BigNativeAddWithAnimation.NativeBannerAdd(this,nativeAdContainer,imgFree);
    }


    private void setListener(){
        addRemote.setOnClickListener(this);
        acList.setOnItemClickListener(this);
    }

    private void init(){
        addRemote=findViewById(R.id.adRemote);
        acList=findViewById(R.id.acList);
        txtNoData=findViewById(R.id.txtNoData);
        nativeAdContainer=findViewById(R.id.nativeAddContainer);
        imgFree=findViewById(R.id.imgFree);
        bannerAdContainer=findViewById(R.id.bannerAdContainer);
        dbManager=new DBManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is read on every resume, not once in onCreate, so it picks up remotes saved
        // while another screen was on top. The database is open only around this read.
        dbManager.open();
        listOfAc=dbManager.getAllRemote();
        // An empty result hides the list and shows txtNoData, so onItemClick cannot fire with no
        // rows behind it.
        if (listOfAc.size()>0){
            String[] ac = listOfAc.toArray(new String[listOfAc.size()]);
            acListAdapter=new AcListAdapter(this,ac);
            acList.setAdapter(acListAdapter);
            txtNoData.setVisibility(View.GONE);
            acList.setVisibility(View.VISIBLE);
        }else{
            acList.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        }
        dbManager.close();
        // A fresh interstitial is created and starts loading on each resume, but only when a
        // connection is detected.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
    }

    @Override
    public void onClick(View v) {
        // Providers are tried in order: the Facebook ad if fbIntertitialFlag is set, else
        // interstitial if amIntertitialFlag is set, else StartApp. If a flag is set but its ad is
        // not loaded, ListRemoteActivity opens at once without falling through to the next
        // provider.
        if (intertitialAds!=null){
            if (intertitialAds.fbIntertitialFlag) {
                if( intertitialAds.interstitialAd.isAdLoaded()) {
                    intertitialAds.setDestination(ListRemoteActivity.class);
                    intertitialAds.interstitialAd.show();
                }else{
                    startActivity(new Intent(this, ListRemoteActivity.class));
                }

            }else if (intertitialAds.amIntertitialFlag){
                if( intertitialAds.interstitial.isLoaded()) {
                    intertitialAds.setDestination(ListRemoteActivity.class);
                    intertitialAds.interstitial.show();
                }else{
                    startActivity(new Intent(this, ListRemoteActivity.class));
                }
            }else if( intertitialAds.startAppAd.isReady()){
                intertitialAds.setDestination(ListRemoteActivity.class);
                intertitialAds.StartAppShowAds();
            }else{
                startActivity(new Intent(this, ListRemoteActivity.class));
            }
        }else{
            startActivity(new Intent(this, ListRemoteActivity.class));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same provider order as onClick. The chosen remote's name travels as the "name"
        // extra, either on the Intent directly or through setParams when an ad is shown.
        if (intertitialAds!=null){
            if (intertitialAds.fbIntertitialFlag) {
                if( intertitialAds.interstitialAd.isAdLoaded()) {
                    intertitialAds.setDestination(AcRemoteActivity.class);
                    intertitialAds.setParams("name",listOfAc.get(position));
                    intertitialAds.interstitialAd.show();
                }else{
                    Intent intent=new Intent(this, AcRemoteActivity.class);
                    intent.putExtra("name",listOfAc.get(position));
                    startActivity(intent);
                }

            }else if (intertitialAds.amIntertitialFlag){
                if( intertitialAds.interstitial.isLoaded()) {
                    intertitialAds.setDestination(AcRemoteActivity.class);
                    intertitialAds.setParams("name",listOfAc.get(position));
                    intertitialAds.interstitial.show();
                }else{
                    Intent intent=new Intent(this, AcRemoteActivity.class);
                    intent.putExtra("name",listOfAc.get(position));
                    startActivity(intent);
                }
            }else if( intertitialAds.startAppAd.isReady()){
                intertitialAds.setDestination(AcRemoteActivity.class);
                intertitialAds.setParams("name",listOfAc.get(position));
                intertitialAds.StartAppShowAds();
            }else{
                Intent intent=new Intent(this, AcRemoteActivity.class);
                intent.putExtra("name",listOfAc.get(position));
                startActivity(intent);
            }
        }else{
            Intent intent=new Intent(this, AcRemoteActivity.class);
            intent.putExtra("name",listOfAc.get(position));
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // StartApp's back hook runs after the normal back handling.
        StartAppAd.onBackPressed(this);
    }
}
