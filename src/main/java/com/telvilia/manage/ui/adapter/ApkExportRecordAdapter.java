/*
 * Binds each exported-APK record to a list row, showing its icon, label, package name and size,
 * and forwards taps on the row's more button to the listener given at construction. The base
 * adapter calls convert for each row being shown, and convert reads that row's record from the
 * inherited data list by position.
 */
package com.telvilia.manage.ui.adapter;

import android.content.Context;
import android.view.View;

import com.telvilia.manage.entitys.ApkExportRecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

import sheng.hon.wjcswf.R;

public class ApkExportRecordAdapter extends BaseRecylerAdapter<ApkExportRecordEntity> {
    /**
     * Receives the tapped view, the row position and its record when the more button is pressed.
     */
    private BaseOnClickListener onClick;
    private Context context;

    public ApkExportRecordAdapter(Context cxt, List<ApkExportRecordEntity> list, int layout, BaseOnClickListener onClick) {
        super(cxt, list, layout);
        this.context = cxt;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon, mDatas.get(position).getIcon());
        holder.setText(R.id.tv_name, mDatas.get(position).getLabel());
        // The package name is shown after a fixed label prefix, so the text view holds more than
        // the raw value.
        holder.setText(R.id.tv_count, "包名 : " + mDatas.get(position).getPackage_name());
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());

        // A new listener is set on every bind, so a recycled row reports the position and record
        // it was last bound to rather than an earlier one.
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.baseOnClick(v, position, mDatas.get(position));
            }
        });
    }
}
