/*
 * Feeds a list of RemoteDetail items to an Android list widget, one row per item, showing the
 * item's name and an icon picked from its type string. The list passed to the constructor is kept
 * by reference, so the count and the rows follow whatever that list holds when the widget asks for
 * them. Each row keeps a view holder in its tag, so a recycled row skips the view lookups.
 */
package com.hu.acremote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hu.acremote.R;
import com.hu.acremote.model.RemoteDetail;

import java.util.List;

public class AllRemoteAdapter  extends BaseAdapter {
    List<RemoteDetail> remoteList;
    Context context;
    LayoutInflater layoutInflater;
    String[] names = new String[0];

    public AllRemoteAdapter(Context context, List<RemoteDetail> remoteList) {
        this.remoteList = remoteList;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }
    public int getCount() {
        return this.remoteList.size();
    }

    public Object getItem(int i) {
        return this.remoteList.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * A recycled row gets its holder back from the tag set when it was inflated. A new row is
     * inflated with attachToRoot false because the widget adds the row to its parent itself.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder mViewHolder;
        if (view == null) {
            view = this.layoutInflater.inflate(R.layout.all_remote_adapter_layout, viewGroup, false);
            mViewHolder = new MyViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) view.getTag();
        }
        RemoteDetail remoteDetail = remoteList.get(i);
        mViewHolder.tvTitle.setText(remoteDetail.getName());

        // Types are matched exactly and case-sensitively, so "TV" picks no icon. For a type
        // outside these seven the background is left as it was, so a recycled row keeps the icon
        // it showed before.
        if (remoteDetail.getType().equals("tv")){
            mViewHolder.imgIcon.setBackgroundDrawable(context.getDrawable(R.drawable.tv));
        }
        else if (remoteDetail.getType().equals("box")){
            mViewHolder.imgIcon.setBackgroundDrawable(context.getDrawable(R.drawable.box));
        }
        else if (remoteDetail.getType().equals("av")){
            mViewHolder.imgIcon.setBackgroundDrawable(context.getDrawable(R.drawable.av));
        }
        else if (remoteDetail.getType().equals("ac")){
            mViewHolder.imgIcon.setBackgroundDrawable(context.getDrawable(R.drawable.ac));
        }
        else if (remoteDetail.getType().equals("dvd")){
            mViewHolder.imgIcon.setBackgroundDrawable(context.getDrawable(R.drawable.dvd));
        }
        else if (remoteDetail.getType().equals("pro")){
            mViewHolder.imgIcon.setBackgroundDrawable(context.getDrawable(R.drawable.pro));
        }
        else if (remoteDetail.getType().equals("camera")){
            mViewHolder.imgIcon.setBackgroundDrawable(context.getDrawable(R.drawable.cam));
        }

        return view;
    }

    /**
     * Caches the title and icon views of one inflated row, so getView looks them up once per
     * inflation and not on every bind.
     */
    private class MyViewHolder {
        TextView tvTitle;
        ImageView imgIcon;

        public MyViewHolder(View view) {
            this.tvTitle = view.findViewById(R.id.txtTvBrandName);
            this.imgIcon = view.findViewById(R.id.imgIcon);
        }
    }
}
