/*
 * Plays a short connecting sequence for a remote chosen on an earlier screen, then lets the user
 * confirm it. The name and type arrive as Intent extras; they set the header text and a device
 * image. A 5-second delay, followed by animations, reveals llConnecting. Tapping llConnecting
 * stores a RemoteDetail built from type and name and closes the screen. The back arrow closes it
 * without saving.
 */
package com.hu.acremote.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.InterstitialAd;
import com.hu.acremote.R;
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.model.RemoteDetail;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.BigNativeAddWithAnimation;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.wang.avi.AVLoadingIndicatorView;

public class ConnectingActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout llConnecting,llConnectingDevice;
    AVLoadingIndicatorView loadingView;
    ImageView imgBack, imgDest,imgFree;
    TextView txtHeader;
    /**
     * Both values come from the launching Intent and are saved together when the user taps
     * llConnecting.
     */
    String name,type;
    AlertDialog deleteDialog;
    private static InterstitialAd interstitial;
    FrameLayout nativeAddContainer;
    RelativeLayout bannerAddContainer;
    com.facebook.ads.InterstitialAd interstitialAd;
    ConnectionDetector cd;
    DBManager dbManager;

   @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_connenctive);
       FacebookSdk.sdkInitialize(getApplicationContext());
       AppEventsLogger.activateApp(this);
       AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
       // Only onClick uses the DBManager, and it opens it on the confirm tap.
       dbManager=new DBManager(this);
       init();
       // Must run before setTypeImage(), which reads the type this sets.
       setHeaderName();
       setTypeImage();
       setListener();
       startLoading();
       BigNativeAddWithAnimation.NativeBannerAdd(this,nativeAddContainer,imgFree);
       BannerAds.BannerAdds(this,bannerAddContainer);
    }

    /**
     * Maps the type string to one of seven drawables. A value outside the list leaves imgDest's
     * background as the layout set it.
     */
    private void setTypeImage(){
        if(type.equals("tv")){
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.tv));
        }else if(type.equals("box")){
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.box));
        }else if(type.equals("av")){
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.av));
        }else if(type.equals("ac")){
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.ac));
        }else if(type.equals("dvd")){
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.dvd));
        }else if(type.equals("pro")){
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.pro));
        }else if(type.equals("camera")){
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.cam));
        }
    }

    private void setHeaderName(){
        // Reads the "remote_name" and "type" extras. The header shows the name unchanged.
        name=getIntent().getStringExtra("remote_name");
        type=getIntent().getStringExtra("type");
        txtHeader.setText(name);
    }

    private void startLoading() {
        // The Handler is created on the main thread, so the delayed Runnable also runs there and
        // may touch the views directly.
        loadingView.show();
        Handler handler = new Handler();
        // After 5000 ms the spinner hides, llConnecting animates in and llConnectingDevice fades
        // out, both over 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.hide();
                llConnecting.setVisibility(View.VISIBLE);
                ViewAnimator viewAnimator = new ViewAnimator();
                viewAnimator.addAnimationBuilder(llConnecting)
                        .duration(2000)
                        .newsPaper().start();
                viewAnimator.addAnimationBuilder(llConnectingDevice)
                        .duration(2000)
                        .fadeOut().start();
            }
        }, 5000);
    }

    private void setListener(){
        imgBack.setOnClickListener(this);
        // llConnecting itself is the confirm target; tapping it, not a separate button, saves the
        // remote.
        llConnecting.setOnClickListener(this);
    }

    private void init(){
        llConnecting=findViewById(R.id.llConnecting);
        llConnectingDevice=findViewById(R.id.llConnectingDevice);
        loadingView =findViewById(R.id.loadingView);
        imgBack=findViewById(R.id.imgBack);
        imgDest=findViewById(R.id.imgDest);
        txtHeader=findViewById(R.id.txtHeader);
        imgFree=findViewById(R.id.imgFree);
        nativeAddContainer=findViewById(R.id.nativeAddContainer);
        bannerAddContainer=findViewById(R.id.bannerAddContainer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back arrow leaves without writing anything.
            case R.id.imgBack:
                finish();
                break;
            case R.id.llConnecting:
                // Builds a RemoteDetail from type and name, stores it with addRemote, then
                // finishes this screen.
                dbManager.open();
                dbManager.addRemote(new RemoteDetail(type,name));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StartAppAd.onBackPressed(this);

    }
}
