/*
 * Binds app entries to rows with icon, label, package name and size, reading the AppInfo fields
 * directly. Taps on each row's more button go to the listener given at construction, together with
 * that row's position and entry.
 */
package com.telvilia.manage.ui.adapter;

import android.content.Context;
import android.view.View;

import com.telvilia.manage.entitys.AppInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

import sheng.hon.wjcswf.R;

public class AppAdmAdapter extends BaseRecylerAdapter<AppInfo> {
    private BaseOnClickListener onClick;
    private Context context;

    public AppAdmAdapter(Context cxt, List<AppInfo> list, int layout, BaseOnClickListener onClick) {
        super(cxt, list, layout);
        this.context = cxt;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon, mDatas.get(position).icon);
        holder.setText(R.id.tv_name, mDatas.get(position).label);
        // The package name follows a fixed label prefix in the same text view.
        holder.setText(R.id.tv_count, "包名 : " + mDatas.get(position).package_name);
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());

        // The listener is rebuilt on each bind, so a reused view reports the item it currently
        // shows.
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.baseOnClick(v, position, mDatas.get(position));
            }
        });
    }
}
