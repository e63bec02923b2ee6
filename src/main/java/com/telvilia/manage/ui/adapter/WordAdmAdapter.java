/*
 * Lists document files from ZFileBean entries. An icon is chosen from the end of each file path,
 * and the row shows the file name with date and size on one line. Taps on the more button pass the
 * row's position and bean to the listener given at construction.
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

public class WordAdmAdapter extends BaseRecylerAdapter<ZFileBean> {
    private BaseOnClickListener onClick;
    private Context context;

    public WordAdmAdapter(Context cxt, List<ZFileBean> list, int layout, BaseOnClickListener onClick) {
        super(cxt, list, layout);
        this.context = cxt;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // Checks run in order and test only the path's suffix, case-sensitively and without a dot.
        // "report.xlsx" gets the Excel icon, "REPORT.XLSX" or "a.doc" falls to the generic icon,
        // and a path ending in "mytxt" still gets the text icon.
        if(mDatas.get(position).getFilePath().endsWith("xlsx")){
            holder.setImageResource(R.id.iv_icon,R.drawable.ic_zfile_excel);
        } else if(mDatas.get(position).getFilePath().endsWith("docx")){
            holder.setImageResource(R.id.iv_icon,R.drawable.ic_zfile_word);
        } else if(mDatas.get(position).getFilePath().endsWith("pptx")){
            holder.setImageResource(R.id.iv_icon,R.drawable.ic_zfile_ppt);
        } else if(mDatas.get(position).getFilePath().endsWith("pdf")){
            holder.setImageResource(R.id.iv_icon,R.drawable.ic_zfile_pdf);
        } else if(mDatas.get(position).getFilePath().endsWith("txt")){
            holder.setImageResource(R.id.iv_icon,R.drawable.ic_zfile_txt);
        } else {
            holder.setImageResource(R.id.iv_icon,R.drawable.ic_zfile_other);
        }

        holder.setText(R.id.tv_name, mDatas.get(position).getFileName());
        // Date and size share one text view, separated by four spaces.
        holder.setText(R.id.tv_01, mDatas.get(position).getDate() + "    " + mDatas.get(position).getSize());

        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.baseOnClick(v, position, mDatas.get(position));
            }
        });
    }
}
