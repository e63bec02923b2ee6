/*
 * Wraps one inflated row and caches its child views by id in a SparseArray, so repeated binds of a
 * recycled row skip findViewById. The typed getters cast the cached view. The setters fill in
 * text, a resource, a bitmap, or an image path loaded through Glide.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Finds a row's views by id once and sets their content.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A missing id is stored as null and looked up again on the next call, since get returns
        // null in both cases.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller uses the result.
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, String text) {
        this.<TextView>getView(viewId).setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
    }

    public void setImageBitmap(int viewId, Bitmap bitmap) {
        getImageView(viewId).setImageBitmap(bitmap);
    }

    /**
     * Tags the view with the path and loads the image at that path into it through Glide.
     */
    public void setImageByUrlHasTag(Context context, int viewId, String path, RequestOptions options) {
        ImageView view = getImageView(viewId);
        // The tag holds the path last requested for this view and is set before the asynchronous
        // load starts.
        view.setTag(path);
        Glide.with(context).load(path).apply(options).into(view);
    }
}
