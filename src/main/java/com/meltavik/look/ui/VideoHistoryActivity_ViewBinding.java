/*
 * Binds the history screen's toolbar, list, cancel and edit views into the activity's fields and
 * attaches click listeners to the edit and delete buttons.
 */
package com.meltavik.look.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds VideoHistoryActivity's views; the edit and delete buttons go to OnCLick. */
public class VideoHistoryActivity_ViewBinding implements Unbinder {
    private VideoHistoryActivity target;

    @UiThread
    public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target, View source) {
        this.target = target;
        target.mToolBarLayout = Utils.findRequiredView(source, R.id.ll_toolbar, "field 'mToolBarLayout'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRecyclerView'", RecyclerView.class);
        target.mCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel'");
        // tv_edit is both a stored field and a click target, while tv_delete is only a click
        // target and is never stored.
        target.mEdit = Utils.findRequiredView(source, R.id.tv_edit, "field 'mEdit' and method 'OnCLick'");
        target.mEdit.setOnClickListener(new HistoryEditClickListener(this, target));
        Utils.findRequiredView(source, R.id.tv_delete, "method 'OnCLick'").setOnClickListener(new HistoryDeleteClickListener(this, target));
    }

    @Override
    public void unbind() {
        VideoHistoryActivity target = this.target;
        // A second unbind() fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the four fields are cleared; the click listeners stay attached to their views.
        this.target = null;
        target.mToolBarLayout = null;
        target.mRecyclerView = null;
        target.mCancel = null;
        target.mEdit = null;
    }
}
