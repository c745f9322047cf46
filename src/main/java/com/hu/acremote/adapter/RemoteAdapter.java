package com.hu.acremote.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Brand rows of SelectRemoteActivity. It shows the caller's list itself, so changes made to that
 * list appear after notifyDataSetChanged.
 */
public class RemoteAdapter extends ArrayAdapter<String> {
    public RemoteAdapter(Context context, List<String> brandList, String[] names) {
        super(context, android.R.layout.simple_list_item_1, brandList);
    }
}
