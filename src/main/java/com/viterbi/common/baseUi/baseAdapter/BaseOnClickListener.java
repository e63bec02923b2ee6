package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/**
 * A tap on a list row or on a view inside it, with the row position and its item.
 */
public interface BaseOnClickListener {
    void baseOnClick(View v, int position, Object item);
}
