/*
 * Lists archive files from ZFileBean entries. Every row uses one fixed icon and shows the file
 * name, with date and size on a second line. Taps on the more button pass the row's position and
 * bean to the listener given at construction.
 */
package com.telvilia.manage.ui.adapter;

import android.content.Context;
import android.view.View;

import com.kathline.library.content.ZFileBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

import sheng.hon.wjcswf.R;

public class ZipAdmAdapter extends BaseRecylerAdapter<ZFileBean> {
    private BaseOnClickListener onClick;

    public ZipAdmAdapter(Context cxt, List<ZFileBean> list, int layout, BaseOnClickListener onClick) {
        super(cxt, list, layout);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The icon is the same for every row, whatever the file's extension.
        holder.setImageResource(R.id.iv_icon, R.mipmap.ic_33);
        holder.setText(R.id.tv_name, mDatas.get(position).getFileName());
        // Date and size are joined with four spaces into one text line.
        holder.setText(R.id.tv_01, mDatas.get(position).getDate() + "    " + mDatas.get(position).getSize());

        // A listener built on each bind captures the position this row was bound to.
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.baseOnClick(v, position, mDatas.get(position));
            }
        });

    }
}
