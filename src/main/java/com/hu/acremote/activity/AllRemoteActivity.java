/*
 * Lists the user's saved remotes from the local database in a grid and routes each tap to the
 * matching remote screen, with long-press deletion and two floating buttons that open selection
 * screens. onCreate starts the Facebook SDK, binds views, installs listeners and fills the native
 * and banner ad slots. onResume reloads the list and, when online, builds a fresh interstitial
 * helper. Every navigation uses the same pattern: if that helper exists and the ad for its active
 * network is ready, the destination is passed to setDestination and the ad is shown; otherwise the
 * activity is started directly. remoteDetails is shared by getData and the click handlers, which
 * index it by grid position.
 */
package com.hu.acremote.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.hu.acremote.R;
import com.hu.acremote.adapter.AllRemoteAdapter;
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.model.RemoteDetail;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.hu.acremote.utils.SmallNativeAdds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class AllRemoteActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txtNoData;
    GridView listAllRemote;
    ImageView imgBack,imgFree;
    FloatingActionButton actionA,actionB;
    FloatingActionsMenu floatingActionsMenu;
    /**
     * Replaced as a whole by getData on each reload, and the same instance is given to the
     * adapter, so a grid position always indexes the matching element here.
     */
    ArrayList<RemoteDetail> remoteDetails=new ArrayList<>();
    AllRemoteAdapter allRemoteAdapter;
    DBManager dbManager;
    ConnectionDetector connectionDetector;
    /**
     * Stays null until onResume finds a connection; a later offline resume does not clear it, so
     * the helper from an earlier online resume remains in use.
     */
    IntertitialAds intertitialAds;
    FrameLayout nativeAddContainer;
    RelativeLayout bannerAddContainer;
    /**
     * Order matters: setContentView must come before init so findViewById finds the views, and
     * init must come before setListener and the ad helpers, which read the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_remote);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Registers the test device ID with the Facebook ad SDK before any ad view is requested
        // below.
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        dbManager=new DBManager(this);
        connectionDetector=new ConnectionDetector(this);
        init();
        setListener();
        // The native banner and the bottom banner are filled once per creation, not on every
        // resume.
        SmallNativeAdds.NativeBannerAdd(this,nativeAddContainer);
        BannerAds.BannerAdds(this,bannerAddContainer);
    }

    /**
     * Runs on first start and again each time the user comes back from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in onCreate, makes the grid show database changes made while this
        // screen was hidden.
        getData();
        if (connectionDetector.isConnectingToInternet()){
            // A new helper is built on every online resume, replacing the old one, so each return
            // to this screen starts a fresh ad load.
            intertitialAds=new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
    }

    private void setListener() {
        // Shows a loaded interstitial first (it then opens the destination), otherwise opens the remote directly
        listAllRemote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored type string picks the destination; only "tv", "box", "av", "ac",
                // "dvd", "pro" and "camera" are handled, and any other value makes the tap do
                // nothing. A null type would throw NullPointerException at equals.
                String type=remoteDetails.get(position).getType();
                if (type.equals("tv")){
                    // Without a helper (never online on resume), no ad is tried and the remote
                    // opens at once.
                    if(intertitialAds!=null){
                        // Networks are checked in a fixed order: Facebook flag first, then the
                        // AdMob-style interstitial flag, and StartApp as the fallback when neither
                        // flag is set; only the chosen network's readiness is tested.
                        if(intertitialAds.fbIntertitialFlag){
                            if(intertitialAds.interstitialAd.isAdLoaded()){
                                // The destination is set before show() so the helper already knows
                                // which screen to open when the ad ends.
                                intertitialAds.setDestination(RemotTvActivity.class);
                                intertitialAds.interstitialAd.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemotTvActivity.class);
                                startActivity(remote);
                            }
                        }else if(intertitialAds.amIntertitialFlag){
                            if(intertitialAds.interstitial.isLoaded()){
                                intertitialAds.setDestination(RemotTvActivity.class);
                                intertitialAds.interstitial.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemotTvActivity.class);
                                startActivity(remote);
                            }
                        }else {
                            // In the StartApp branch readiness is asked of startAppAd, but showing
                            // goes through the helper's StartAppShowAds method, not the SDK object
                            // directly.
                            if (intertitialAds.startAppAd.isReady()){
                                intertitialAds.setDestination(RemotTvActivity.class);
                                intertitialAds.StartAppShowAds();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemotTvActivity.class);
                                startActivity(remote);
                            }
                        }
                    }else {
                        Intent remote=new Intent(AllRemoteActivity.this,RemotTvActivity.class);
                        startActivity(remote);
                    }
                }else if (type.equals("box")){
                    if(intertitialAds!=null){
                        if(intertitialAds.fbIntertitialFlag){
                            if(intertitialAds.interstitialAd.isAdLoaded()){
                                intertitialAds.setDestination(RemoteBoxActivity.class);
                                intertitialAds.interstitialAd.show();
                            }else {
                                Intent box=new Intent(AllRemoteActivity.this,RemoteBoxActivity.class);
                                startActivity(box);
                            }
                        }else if(intertitialAds.amIntertitialFlag){
                            if(intertitialAds.interstitial.isLoaded()){
                                intertitialAds.setDestination(RemoteBoxActivity.class);
                                intertitialAds.interstitial.show();
                            }else {
                                Intent box=new Intent(AllRemoteActivity.this,RemoteBoxActivity.class);
                                startActivity(box);
                            }
                        }else {
                            if (intertitialAds.startAppAd.isReady()){
                                intertitialAds.setDestination(RemoteBoxActivity.class);
                                intertitialAds.StartAppShowAds();
                            }else {
                                Intent box=new Intent(AllRemoteActivity.this,RemoteBoxActivity.class);
                                startActivity(box);
                            }
                        }
                    }else {
                        Intent box=new Intent(AllRemoteActivity.this,RemoteBoxActivity.class);
                        startActivity(box);
                    }
                }else if (type.equals("av")){
                    if(intertitialAds!=null){
                        if(intertitialAds.fbIntertitialFlag){
                            if(intertitialAds.interstitialAd.isAdLoaded()){
                                intertitialAds.setDestination(RemoteAvActivity.class);
                                intertitialAds.interstitialAd.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteAvActivity.class);
                                startActivity(remote);
                            }
                        }else if(intertitialAds.amIntertitialFlag){
                            if(intertitialAds.interstitial.isLoaded()){
                                intertitialAds.setDestination(RemoteAvActivity.class);
                                intertitialAds.interstitial.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteAvActivity.class);
                                startActivity(remote);
                            }
                        }else {
                            if (intertitialAds.startAppAd.isReady()){
                                intertitialAds.setDestination(RemoteAvActivity.class);
                                intertitialAds.StartAppShowAds();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteAvActivity.class);
                                startActivity(remote);
                            }
                        }
                    }else {
                        Intent remote=new Intent(AllRemoteActivity.this,RemoteAvActivity.class);
                        startActivity(remote);
                    }
                }else if (type.equals("ac")){
                    if(intertitialAds!=null){
                        if(intertitialAds.fbIntertitialFlag){
                            if(intertitialAds.interstitialAd.isAdLoaded()){
                                intertitialAds.setDestination(RemoteAcActivity.class);
                                intertitialAds.interstitialAd.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteAcActivity.class);
                                startActivity(remote);
                            }
                        }else if(intertitialAds.amIntertitialFlag){
                            if(intertitialAds.interstitial.isLoaded()){
                                intertitialAds.setDestination(RemoteAcActivity.class);
                                intertitialAds.interstitial.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteAcActivity.class);
                                startActivity(remote);
                            }
                        }else {
                            if (intertitialAds.startAppAd.isReady()){
                                intertitialAds.setDestination(RemoteAcActivity.class);
                                intertitialAds.StartAppShowAds();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteAcActivity.class);
                                startActivity(remote);
                            }
                        }
                    }else {
                        Intent remote=new Intent(AllRemoteActivity.this,RemoteAcActivity.class);
                        startActivity(remote);
                    }
                }else if (type.equals("dvd")){
                    if(intertitialAds!=null){
                        if(intertitialAds.fbIntertitialFlag){
                            if(intertitialAds.interstitialAd.isAdLoaded()){
                                intertitialAds.setDestination(RemoteDvdActivity.class);
                                intertitialAds.interstitialAd.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteDvdActivity.class);
                                startActivity(remote);
                            }
                        }else if(intertitialAds.amIntertitialFlag){
                            if(intertitialAds.interstitial.isLoaded()){
                                intertitialAds.setDestination(RemoteDvdActivity.class);
                                intertitialAds.interstitial.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteDvdActivity.class);
                                startActivity(remote);
                            }
                        }else {
                            if (intertitialAds.startAppAd.isReady()){
                                intertitialAds.setDestination(RemoteDvdActivity.class);
                                intertitialAds.StartAppShowAds();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteDvdActivity.class);
                                startActivity(remote);
                            }
                        }
                    }else {
                        Intent remote=new Intent(AllRemoteActivity.this,RemoteDvdActivity.class);
                        startActivity(remote);
                    }
                }else if (type.equals("pro")){
                    if(intertitialAds!=null){
                        if(intertitialAds.fbIntertitialFlag){
                            if(intertitialAds.interstitialAd.isAdLoaded()){
                                intertitialAds.setDestination(RemoteProjectorActivity.class);
                                intertitialAds.interstitialAd.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteProjectorActivity.class);
                                startActivity(remote);
                            }
                        }else if(intertitialAds.amIntertitialFlag){
                            if(intertitialAds.interstitial.isLoaded()){
                                intertitialAds.setDestination(RemoteProjectorActivity.class);
                                intertitialAds.interstitial.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteProjectorActivity.class);
                                startActivity(remote);
                            }
                        }else {
                            if (intertitialAds.startAppAd.isReady()){
                                intertitialAds.setDestination(RemoteProjectorActivity.class);
                                intertitialAds.StartAppShowAds();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteProjectorActivity.class);
                                startActivity(remote);
                            }
                        }
                    }else {
                        Intent remote=new Intent(AllRemoteActivity.this,RemoteProjectorActivity.class);
                        startActivity(remote);
                    }
                }else if (type.equals("camera")){
                    if(intertitialAds!=null){
                        if(intertitialAds.fbIntertitialFlag){
                            if(intertitialAds.interstitialAd.isAdLoaded()){
                                intertitialAds.setDestination(RemoteCameraActivity.class);
                                intertitialAds.interstitialAd.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteCameraActivity.class);
                                startActivity(remote);
                            }
                        }else if(intertitialAds.amIntertitialFlag){
                            if(intertitialAds.interstitial.isLoaded()){
                                intertitialAds.setDestination(RemoteCameraActivity.class);
                                intertitialAds.interstitial.show();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteCameraActivity.class);
                                startActivity(remote);
                            }
                        }else {
                            if (intertitialAds.startAppAd.isReady()){
                                intertitialAds.setDestination(RemoteCameraActivity.class);
                                intertitialAds.StartAppShowAds();
                            }else {
                                Intent remote=new Intent(AllRemoteActivity.this,RemoteCameraActivity.class);
                                startActivity(remote);
                            }
                        }
                    }else {
                        Intent remote=new Intent(AllRemoteActivity.this,RemoteCameraActivity.class);
                        startActivity(remote);
                    }
                }
            }
        });
        // A long press asks for confirmation before deleting; nothing changes in the database
        // until the user picks YES.
        listAllRemote.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AllRemoteActivity.this);
                alertDialog.setTitle("Confirm Delete...");
                alertDialog.setMessage("Are you sure you want delete this?");
                alertDialog.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The database is opened before the delete call, as getData also
                                // does before its query.
                                dbManager.open();
                                // The row is deleted by the remote's name, not its position, so
                                // any stored entries sharing that name are targeted by the same
                                // call.
                                dbManager.deleteAllRemoteTitle(remoteDetails.get(position).getName());
                                // Reloading right after the delete rebuilds the list and adapter,
                                // so the grid and the positions used by later taps match the
                                // database again.
                                getData();
                            }
                        });

                alertDialog.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // NO only dismisses the dialog and leaves the data and the grid
                                // untouched.
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire and open the remote.
                return true;
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to whichever screen launched it.
                finish();
            }
        });
        // Both floating buttons share the activity's own onClick, which tells them apart by view
        // id.
        actionA.setOnClickListener(this);
        actionB.setOnClickListener(this);
    }

    /**
     * Fetches all remotes, then either shows the grid with a fresh adapter or shows the
     * empty-state text; with one saved remote, size is 1, so the grid is shown and the text
     * hidden.
     */
    private void getData() {
        dbManager.open();
        remoteDetails=dbManager.getAllRemotes();
        // When the list is empty the old adapter is left in place, but the grid is hidden, so no
        // tap can reach the now-empty remoteDetails.
        if (remoteDetails.size()>0){
            txtNoData.setVisibility(View.GONE);
            listAllRemote.setVisibility(View.VISIBLE);
            // A new adapter is made on each non-empty load rather than updating the old one, so
            // the grid always reflects the list just read.
            allRemoteAdapter=new AllRemoteAdapter(this,remoteDetails);
            listAllRemote.setAdapter(allRemoteAdapter);
        }else {
            txtNoData.setVisibility(View.VISIBLE);
            listAllRemote.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view field; it must run after setContentView, or each lookup returns null and
     * later calls on these fields would throw.
     */
    private void init() {
        txtNoData=findViewById(R.id.txtNoData);
        listAllRemote=findViewById(R.id.listRemote);
        imgBack=findViewById(R.id.imgBack);
        imgFree=findViewById(R.id.imgFree);
        actionB=findViewById(R.id.action_b);
        actionA=findViewById(R.id.action_a);
        // The menu holding action_a and action_b is kept so onClick can collapse it before leaving
        // the screen.
        floatingActionsMenu = findViewById(R.id.multiple_actions);
        nativeAddContainer=findViewById(R.id.nativeAddContainer);
        bannerAddContainer=findViewById(R.id.bannerAddContainer);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; ids other than the two buttons are ignored.
        switch (v.getId()){
            case R.id.action_a:
                // Collapsing first means the menu is closed when the user returns, whether an ad
                // is shown or the next screen opens directly.
                if (floatingActionsMenu.isExpanded())
                    floatingActionsMenu.collapse();
                // Same ad-or-direct pattern as the grid taps, with SelectAllRemoteTheamActivity as
                // the destination.
                if(intertitialAds!=null){
                    if(intertitialAds.fbIntertitialFlag){
                        if(intertitialAds.interstitialAd.isAdLoaded()){
                            intertitialAds.setDestination(SelectAllRemoteTheamActivity.class);
                            intertitialAds.interstitialAd.show();
                        }else {
                            startActivity(new Intent(AllRemoteActivity.this,SelectAllRemoteTheamActivity.class));
                        }
                    }else if(intertitialAds.amIntertitialFlag){
                        if(intertitialAds.interstitial.isLoaded()){
                            intertitialAds.setDestination(SelectAllRemoteTheamActivity.class);
                            intertitialAds.interstitial.show();
                        }else {
                            startActivity(new Intent(AllRemoteActivity.this,SelectAllRemoteTheamActivity.class));
                        }
                    }else {
                        if (intertitialAds.startAppAd.isReady()){
                            intertitialAds.setDestination(SelectAllRemoteTheamActivity.class);
                            intertitialAds.StartAppShowAds();
                        }else {
                            startActivity(new Intent(AllRemoteActivity.this,SelectAllRemoteTheamActivity.class));
                        }
                    }
                }else {
                    startActivity(new Intent(AllRemoteActivity.this,SelectAllRemoteTheamActivity.class));
                }
                break;
            case R.id.action_b:
                if (floatingActionsMenu.isExpanded())
                    floatingActionsMenu.collapse();
                // Same pattern for the second button, which leads to SelectAllRemoteActivity.
                if(intertitialAds!=null){
                    if(intertitialAds.fbIntertitialFlag){
                        if(intertitialAds.interstitialAd.isAdLoaded()){
                            intertitialAds.setDestination(SelectAllRemoteActivity.class);
                            intertitialAds.interstitialAd.show();
                        }else {
                            startActivity(new Intent(AllRemoteActivity.this,SelectAllRemoteActivity.class));
                        }
                    }else if(intertitialAds.amIntertitialFlag){
                        if(intertitialAds.interstitial.isLoaded()){
                            intertitialAds.setDestination(SelectAllRemoteActivity.class);
                            intertitialAds.interstitial.show();
                        }else {
                            startActivity(new Intent(AllRemoteActivity.this,SelectAllRemoteActivity.class));
                        }
                    }else {
                        if (intertitialAds.startAppAd.isReady()){
                            intertitialAds.setDestination(SelectAllRemoteActivity.class);
                            intertitialAds.StartAppShowAds();
                        }else {
                            startActivity(new Intent(AllRemoteActivity.this,SelectAllRemoteActivity.class));
                        }
                    }
                }else {
                    startActivity(new Intent(AllRemoteActivity.this,SelectAllRemoteActivity.class));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first and finishes this activity; the StartApp SDK is then
        // told of the back press.
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }
}
