/*
 * Backs a RecyclerView with a list of items, one row layout and an optional row-tap listener.
 * RecyclerView calls onCreateViewHolder to inflate rows and onBindViewHolder to fill them. On each
 * bind the subclass first fills the row in convert from mDatas at that position, and then the
 * adapter attaches the listener.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

/**
 * Inflates one layout for every row and leaves the binding to {@link #convert}.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private BaseOnClickListener mOnItemClickListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // The list is kept by reference, not copied, so the item count and taps read whatever it
        // holds at that moment.
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    /**
     * Reports taps on a whole row.
     */
    public void setOnItemClickListener(BaseOnClickListener listener) {
        // Only rows bound after this call get the listener, so set it before the adapter is
        // attached.
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        return new MyRecylerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        convert(holder, position);
        if (mOnItemClickListener != null) {
            // The position and item are those of this bind, passed to the listener with the tapped
            // view.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.baseOnClick(v, position, mDatas.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);
}
