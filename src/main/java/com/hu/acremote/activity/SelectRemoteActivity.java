/*
 * Shows a searchable, alphabetically sorted list of remote names received through the launching
 * intent. When a name is tapped, it opens ConnectingActivity with that name and the intent's type,
 * showing an interstitial ad first if one is ready. setListData sorts the raw names, turns
 * underscores into spaces and fills two lists: one the adapter displays and one full copy. On each
 * keystroke, filter rebuilds the displayed list from the full copy. Every online onResume creates
 * and loads the ad helper that onItemClick later checks.
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.adapter.RemoteAdapter;
import com.hu.acremote.utils.BannerAds;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.ConnectionDetector;
import com.hu.acremote.utils.IntertitialAds;
import com.hu.acremote.utils.SmallNativeAdds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SelectRemoteActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

    private EditText etxSearch;
    private ImageView imgSearch;

    private ImageView imgBack;
    /**
     * getData replaces this with the intent's "name" array, which is then sorted in place and also
     * handed to the adapter.
     */
    String[] names = {};
    private ListView listTvBrand;
    private RemoteAdapter remoteAdapter;
    /**
     * Holds the names the list currently shows. The adapter is built on this same list, so
     * clearing or refilling it and then notifying the adapter updates the screen.
     */
    private List<String> tvBrandList = new ArrayList<>();
    /**
     * Full set of display names, left unchanged so filter can rebuild tvBrandList from it each
     * time.
     */
    private ArrayList<String> tempArrayList = new  ArrayList<String>();
    /**
     * Holds the sorted raw names only while setListData builds the two display lists.
     */
    private List<String> tempArrayListTwo = new ArrayList<String>();
    private TextView txtNoData;
    FrameLayout nativeAddContainer;
    RelativeLayout bannerAddContainer;
    String type;
    IntertitialAds intertitialAds;
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_remote);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector = new ConnectionDetector(this);
        // The order matters. The views are looked up first, and the intent data is read before
        // setListData sorts it. searchListener comes after setListData because filter calls
        // notifyDataSetChanged on the adapter that setListData creates.
        init();
        getData();
        setListener();
        setListData();
        searchListener();
        SmallNativeAdds.NativeBannerAdd(this,nativeAddContainer);
        BannerAds.BannerAdds(this,bannerAddContainer);
    }

    private void getData()
    {
        // setListData expects this extra to be present. The type is only passed on to
        // ConnectingActivity.
        names = getIntent().getStringArrayExtra("name");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // A new ad helper is created and loaded on each online resume. Otherwise intertitialAds
        // keeps its earlier value, which is null if no resume has been online.
        if (connectionDetector.isConnectingToInternet())
        {
            intertitialAds = new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
    }

    private void searchListener()
    {
        etxSearch.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                // filter runs first so the empty check below sees the updated tvBrandList.
                filter(charSequence.toString());
                if (etxSearch.getText().toString().equalsIgnoreCase(""))
                {
                    imgSearch.setImageDrawable(getDrawable(R.drawable.searchbg));
                }
                else
                {
                    // A cross shows while there is text, and tapping it clears the field through
                    // onClick.
                    imgSearch.setImageDrawable(getDrawable(R.drawable.imgcross));
                }
                // When nothing matches, the no-data text takes the list's place.
                if (tvBrandList.size() == 0)
                {
                    txtNoData.setVisibility(View.VISIBLE);
                    listTvBrand.setVisibility(View.GONE);
                }
                else
                {
                    txtNoData.setVisibility(View.GONE);
                    listTvBrand.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }


    private void setListData()
    {
        // String.compareTo is case-sensitive and compares character codes, so "Zen" sorts before
        // "acme".
        Arrays.sort(names, new Comparator<String>()
        {

            public int compare(String s, String t1)
            {

                return s.compareTo(t1);
            }
        });

        Collections.addAll(tempArrayListTwo, names);
        for (int i = 0; i < tempArrayListTwo.size(); i++)
        {
            // Underscores become spaces for display, so "Blue_Star" is shown as "Blue Star".
            String str = tempArrayListTwo.get(i).replace("_", " ");
            tvBrandList.add(str);
            tempArrayList.add(str);
        }
        // The adapter receives both the display list and the sorted raw array, which line up index
        // by index as built here.
        remoteAdapter = new RemoteAdapter(this, tvBrandList,names);
        listTvBrand.setAdapter(remoteAdapter);
    }

    private void setListener()
    {
        imgSearch.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        etxSearch.setOnClickListener(this);
        listTvBrand.setOnItemClickListener(this);
    }

    private void init()
    {
        etxSearch = findViewById(R.id.etxSearch);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        listTvBrand = findViewById(R.id.listTvBrand);
        txtNoData = findViewById(R.id.txtNoData);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        bannerAddContainer = findViewById(R.id.bannerAddContainer);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgSearch:

                // Clearing the text fires onTextChanged, which restores the full list and the
                // search icon.
                etxSearch.setText("");
                break;
            case R.id.etxSearch:
                // This is the last case of the switch, so it needs no break.
                etxSearch.setCursorVisible(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etxSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    // Narrows the shown list to names containing the search text
    public void filter(String charText)
    {
        // Both the search text and each name are lowercased with the default locale, so case is
        // ignored: "sa" keeps "Samsung" but drops "Sony".
        charText = charText.toLowerCase(Locale.getDefault());
        tvBrandList.clear();
        if (charText.length() == 0)
        {
            // Empty text brings back every name in sorted order.
            tvBrandList.addAll(tempArrayList);
        }
        else
        {
            for (String wp : tempArrayList)
            {
                if (wp.toLowerCase(Locale.getDefault()).contains(charText))
                {
                    tvBrandList.add(wp);
                }
            }
        }
        remoteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The position indexes the current filtered list, so the name passed on is the spaced
        // display form that was tapped.
        String clicked_item = tvBrandList.get(position);
        // intertitialAds is null when no online resume created it. In that case the final else
        // opens ConnectingActivity directly.
        if (intertitialAds != null)
        {
            // fbIntertitialFlag is checked first, then amIntertitialFlag, and otherwise the
            // StartApp ad is used. Only the first match is tried, and if its ad is not ready the
            // screen opens without an ad.
            if (IntertitialAds.fbIntertitialFlag) {
                if (IntertitialAds.interstitialAd.isAdLoaded())
                {
                    // Before the ad is shown, intertitialAds gets the same target and extras that
                    // the direct path uses.
                    intertitialAds.setDestination(ConnectingActivity.class);
                    intertitialAds.setMultipleparams("remote_name",clicked_item,"type",type);
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitialAd.show();
                } else {
                    Intent intent = new Intent(this, ConnectingActivity.class);
                    intent.putExtra("remote_name", clicked_item);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    // Finishing removes this list from the back stack, so going back from
                    // ConnectingActivity does not return here.
                    finish();
                }
            } else if (IntertitialAds.amIntertitialFlag) {
                if (IntertitialAds.interstitial.isLoaded())
                {
                    intertitialAds.setDestination(ConnectingActivity.class);
                    intertitialAds.setMultipleparams("remote_name",clicked_item,"type",type);
                    intertitialAds.setFinishFlag();
                    IntertitialAds.interstitial.show();
                } else {
                    Intent intent = new Intent(this, ConnectingActivity.class);
                    intent.putExtra("remote_name", clicked_item);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }
            } else {
                if (IntertitialAds.startAppAd.isReady()) {
                    intertitialAds.setDestination(ConnectingActivity.class);
                    intertitialAds.setMultipleparams("remote_name",clicked_item,"type",type);
                    intertitialAds.setFinishFlag();
                    intertitialAds.StartAppShowAds();
                } else {
                    Intent intent = new Intent(this, ConnectingActivity.class);
                    intent.putExtra("remote_name", clicked_item);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }
            }
        }
        else
        {
            Intent intent = new Intent(this,ConnectingActivity.class);
            intent.putExtra("remote_name",clicked_item);
            intent.putExtra("type",type);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Lets the StartApp library see the back press after the default handling.
        StartAppAd.onBackPressed(this);
    }
}
