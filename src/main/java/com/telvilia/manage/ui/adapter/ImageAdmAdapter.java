/*
 * Shows image files as thumbnail rows with name and size, and loads each thumbnail from its file
 * path through Glide via the holder. Taps on a row's more button go to an optional listener
 * together with the row's position and entity.
 */
package com.telvilia.manage.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvilia.manage.entitys.ImageEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

import sheng.hon.wjcswf.R;

public class ImageAdmAdapter extends BaseRecylerAdapter<ImageEntity> {

    private BaseOnClickListener onClick;
    private Context context;

    public ImageAdmAdapter(Context cxt, List<ImageEntity> list, int layout, BaseOnClickListener onClick) {
        super(cxt, list, layout);
        this.context = cxt;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // The thumbnail is cropped to fill its view. The error drawable shows while loading and on
        // failure, the request runs at high priority, and Glide caches both the source and the
        // resized image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The holder loads the entity's path into the image view with the options above, and it
        // needs the context for the request.
        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position).getPath(), options);
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; when it is null, taps on the more button do nothing.
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });
    }
}
