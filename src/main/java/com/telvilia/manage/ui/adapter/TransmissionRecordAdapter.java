/*
 * Lists transfer records. Each row gets an icon chosen from the record's file type, its name, its
 * size and its creation time formatted by VTBTimeUtils. Taps on the more button go to an optional
 * listener together with the row's position and record.
 */
package com.telvilia.manage.ui.adapter;

import android.content.Context;
import android.view.View;

import com.telvilia.manage.entitys.TransmissionRecordEntity;
import com.telvilia.manage.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

import sheng.hon.wjcswf.R;

public class TransmissionRecordAdapter extends BaseRecylerAdapter<TransmissionRecordEntity> {
    private BaseOnClickListener onClick;

    public TransmissionRecordAdapter(Context cxt, List<TransmissionRecordEntity> list, int layout, BaseOnClickListener onClick) {
        super(cxt, list, layout);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {


        // The constant is on the left of each equals call, so a null file type falls through to
        // the default icon without throwing. Matches are exact: "bitmap", "video" and "audio" each
        // get their own icon, while "VIDEO" or "document" gets the generic one.
        if ("bitmap".equals(mDatas.get(position).getFileType())) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_13);
        } else if ("video".equals(mDatas.get(position).getFileType())) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_10);
        } else if ("audio".equals(mDatas.get(position).getFileType())) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_11);
        } else {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_12);
        }

        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());
        // The stored creation time goes through formatDateTime before it is shown.
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps on the more button are ignored.
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });
    }
}
