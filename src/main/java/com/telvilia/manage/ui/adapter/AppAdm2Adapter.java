/*
 * Shows installed apps as single-choice rows, each with icon, label, package name, size and a
 * selection mark. Only the row whose position equals seIndex gets the checked icon. Callers change
 * the choice through setSeIndex, which redraws the whole list so the old and new rows both update.
 */
package com.telvilia.manage.ui.adapter;

import android.content.Context;

import com.telvilia.manage.entitys.AppInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import sheng.hon.wjcswf.R;

public class AppAdm2Adapter extends BaseRecylerAdapter<AppInfo> {

    public AppAdm2Adapter(Context cxt, List<AppInfo> list, int layout) {
        super(cxt, list, layout);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon, mDatas.get(position).icon);
        holder.setText(R.id.tv_name, mDatas.get(position).label);
        holder.setText(R.id.tv_count, "包名 : " + mDatas.get(position).package_name);
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());

        // At most one row shows the checked icon, and if seIndex lies outside the list then no row
        // does.
        if (seIndex == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }

    }

    // Position of the currently selected item
    private int seIndex = 0;

    public int getSeIndex() {
        return seIndex;
    }

    public void setSeIndex(int seIndex) {
        this.seIndex = seIndex;

        // A full refresh repaints both the old and the new choice, for example moving from 0 to 3
        // redraws rows 0 and 3 along with the rest.
        notifyDataSetChanged();
    }
}
