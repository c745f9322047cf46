/*
 * Supplies the fifth AC remote skin as a fragment whose whole view is one ImageView built in code,
 * with no arguments and no layout file.
 */
package com.hu.acremote.theamFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hu.acremote.R;

/**
 * Theme page 5: shows the AC remote skin that this theme id selects.
 */
public class TheamFive extends Fragment {

    public static TheamFive newInstance() {
        return new TheamFive();
    }

    /**
     * Inflater and container go unused, so the image has no layout params of its own.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView skin = new ImageView(getContext());
        skin.setImageResource(R.drawable.theamfive);
        return skin;
    }
}
