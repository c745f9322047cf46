package com.hu.acremote.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One text row per entry: the saved AC remotes, or the AC brands to pick from.
 */
public class AcListAdapter extends ArrayAdapter<String> {
    public AcListAdapter(Context context, String[] list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
