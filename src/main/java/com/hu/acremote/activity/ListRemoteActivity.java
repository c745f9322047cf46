/*
 * Offers a fixed list of brand names; tapping one opens EditRemoteActivity with that brand in the
 * "name" extra and ends this screen. The adapter is built once from the hard-coded array. A new
 * interstitial loads on each online resume. A tap shows a ready ad from the first provider whose
 * flag or readiness check passes. The destination, the brand parameter and a finish flag are then
 * set on the IntertitialAds instance; without a ready ad, navigation and finish() happen directly.
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.adapter.AcListAdapter;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.BigNativeAddWithAnimation;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ListRemoteActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView acList;
    /**
     * Holds 24 names, in display order. onItemClick reads this array by list position, so for
     * example position 9 gives "LG". Reordering it changes which name a row sends.
     */
    final String[] acDataList = {"BPL", "BenQ", "BlueStar", "Carrier", "CItizen", "Daikin", "Electrolux", "Haier", "Hitachi",
            "LG", "Lloyd", "Mitshubishi", "O-General", "Onida", "Panasonic", "Philips", "Samsung", "Sansui", "Sharp",
            "Sony", "Toshiba", "Videocon", "Voltas", "Whirlpool"};
    AcListAdapter acListAdapter;
    IntertitialAds intertitialAds;
    ConnectionDetector connectionDetector;
    FrameLayout nativeAdContainer;
    ImageView imgFree;
    RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_remote);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector=new ConnectionDetector(this);
        init();
        // setAdapter() and setListener() depend on the ListView that init() looks up, so init()
        // must run first.
        setAdapter();
        setListener();
        BannerAds.BannerAdds(this,bannerAdContainer);
        BigNativeAddWithAnimation.NativeBannerAdd(this,nativeAdContainer,imgFree);
    }

    private void setListener(){
        acList.setOnItemClickListener(this);
    }

    private void setAdapter(){
        acListAdapter=new AcListAdapter(this,acDataList);
        acList.setAdapter(acListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
    }

    private void init() {
        acList = findViewById(R.id.acList);
        nativeAdContainer=findViewById(R.id.nativeAddContainer);
        imgFree=findViewById(R.id.imgFree);
        bannerAdContainer=findViewById(R.id.bannerAdContainer);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Providers are tried in order: the Facebook ad if fbIntertitialFlag is set, else
        // interstitial if amIntertitialFlag is set, else StartApp's readiness check. A set flag
        // with an unloaded ad goes straight to EditRemoteActivity without trying the next
        // provider.
        if (intertitialAds!=null){
            if (intertitialAds.fbIntertitialFlag) {
                if( intertitialAds.interstitialAd.isAdLoaded()) {
                    intertitialAds.setDestination(EditRemoteActivity.class);
                    intertitialAds.setParams("name",acDataList[position]);
                    // When an ad is shown, setFinishFlag is called where the direct paths call
                    // finish().
                    intertitialAds.setFinishFlag();
                    intertitialAds.interstitialAd.show();
                }else{
                    Intent intent=new Intent(this, EditRemoteActivity.class);
                    intent.putExtra("name",acDataList[position]);
                    startActivity(intent);
                    // Finishing here removes this list from the back stack, so back from
                    // EditRemoteActivity skips it.
                    finish();
                }

            }else if (intertitialAds.amIntertitialFlag){
                if( intertitialAds.interstitial.isLoaded()) {
                    intertitialAds.setDestination(EditRemoteActivity.class);
                    intertitialAds.setParams("name",acDataList[position]);
                    intertitialAds.setFinishFlag();
                    intertitialAds.interstitial.show();
                }else{
                    Intent intent=new Intent(this, EditRemoteActivity.class);
                    intent.putExtra("name",acDataList[position]);
                    startActivity(intent);
                    finish();
                }
            }else if( intertitialAds.startAppAd.isReady()){
                intertitialAds.setDestination(EditRemoteActivity.class);
                intertitialAds.setParams("name",acDataList[position]);
                intertitialAds.setFinishFlag();
                intertitialAds.StartAppShowAds();
            }else{
                Intent intent=new Intent(this, EditRemoteActivity.class);
                intent.putExtra("name",acDataList[position]);
                startActivity(intent);
                finish();
            }
        }else{
            Intent intent=new Intent(this, EditRemoteActivity.class);
            intent.putExtra("name",acDataList[position]);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // StartApp's back hook runs after the normal back handling.
        StartAppAd.onBackPressed(this);

    }
}
