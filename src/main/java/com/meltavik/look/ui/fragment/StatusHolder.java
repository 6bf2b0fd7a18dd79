package com.meltavik.look.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.look.R;

/**
 * A list's status row: 0 while the next page loads, 1 when no more data comes (shown only as the
 * last row; elsewhere the row folds away).
 */
class StatusHolder extends RecyclerView.ViewHolder {
    StatusHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false));
    }

    void bind(Object status, boolean last) {
        ((TextView) itemView).setText(Integer.valueOf(0).equals(status) ? "加载中..." : "没有更多了");
        itemView.getLayoutParams().height = last ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
    }
}
