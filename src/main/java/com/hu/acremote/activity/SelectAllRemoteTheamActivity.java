/*
 * Lets the user swipe through five theme pages and saves the one on screen when the Apply button
 * is tapped. MyPagerAdapter gives the ViewPager one fragment per page, and the CircleIndicator
 * follows the pager position. A page-change listener keeps the static theamId equal to the page
 * position plus one. The click handler opens the DBManager, passes updateAllTheam the value 1 and
 * theamId as a string, closes the DBManager and finishes the activity.
 */
package com.hu.acremote.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.hu.acremote.R;
import com.hu.acremote.allTheamFragment.TheamFive;
import com.hu.acremote.allTheamFragment.TheamFour;
import com.hu.acremote.allTheamFragment.TheamOne;
import com.hu.acremote.allTheamFragment.TheamThree;
import com.hu.acremote.allTheamFragment.TheamTwo;
import com.hu.acremote.helper.DBManager;
import com.hu.acremote.utils.CommonUtilities;
import com.hu.acremote.utils.SmallNativeAdds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import me.relex.circleindicator.CircleIndicator;

public class SelectAllRemoteTheamActivity extends AppCompatActivity implements View.OnClickListener
{
    Button btnApply;
    DBManager dbManager;
    FrameLayout nativeAddContainer;

    /**
     * Static, so every instance shares one value and it keeps its value after the activity
     * finishes. While the pager is in use it holds 1 to 5.
     */
    public static int theamId = 0;
    MyPagerAdapter adapterViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theam);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        CircleIndicator indicator = findViewById(R.id.indicator);
        ViewPager vpPager = findViewById(R.id.vpPager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        indicator.setViewPager(vpPager);
        // The pager opens on its first page, theme one, until a page is selected.
        theamId = 1;

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
             // Positions start at zero, so landing on the third page (position 2) sets theamId to
             // 3.
             theamId = position+1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // init must run before setListener and the ad call, because they use btnApply and
        // nativeAddContainer, which only init looks up.
        init();
        setListener();
        SmallNativeAdds.NativeBannerAdd(this,nativeAddContainer);
    }

    private void setListener()
    {
        btnApply.setOnClickListener(this);
    }

    private void init()
    {
        btnApply = findViewById(R.id.btnApply);
        dbManager = new DBManager(this);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
    }


    @Override
    public void onClick(View v)
    {
        // The database is opened for this single write and closed again before the toast and
        // finish.
        dbManager.open();
        dbManager.updateAllTheam(1,""+theamId);
        dbManager.close();
        Toast.makeText(this, "Thank you for Selecting Theam!!!", Toast.LENGTH_LONG).show();
        finish();

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after the default back handling, so the StartApp library also receives the back
        // press.
        StartAppAd.onBackPressed(this);
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * getCount returns this, so the pager only asks getItem for positions 0 to 4.
         */
        private static int NUM_ITEMS = 5;

        public MyPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public int getCount()
        {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position)
        {
            // The page order here decides which theme each theamId means: page 0 is TheamOne and
            // is saved as 1, and page 4 is TheamFive and is saved as 5.
            switch (position)
            {
                case 0:
                    return TheamOne.newInstance();
                case 1:
                    return TheamTwo.newInstance();
                case 2:
                    return TheamThree.newInstance();
                case 3:
                    return TheamFour.newInstance();
                case 4:
                    return TheamFive.newInstance();
            }
            // Reached only for a position outside 0 to 4.
            return null;
        }
    }
}
