/*
 * Created by ButterKnife.bind(this) in the activity's onCreate, it fills the activity's view
 * fields and attaches debounced click listeners: back and edit forward to onClick, the tool bar's
 * select-all and delete views to their own methods. unbind nulls the fields and clears all four
 * listeners; a null target marks it as already unbound.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds DownloadingVideoActivity's views: back and edit go to onClick, the tool bar's buttons to
 * select all and delete.
 */
public class DownloadingVideoActivity_ViewBinding implements Unbinder {
  private DownloadingVideoActivity target;
  private View backView;
  private View editView;
  private View selectAllView;
  private View deleteView;

  @UiThread
  public DownloadingVideoActivity_ViewBinding(DownloadingVideoActivity target, View source) {
    this.target = target;
    // Each lookup throws if activity_video_list lacks the id, so the layout must contain every
    // view looked up here.
    target.mToolBarLayout = Utils.findRequiredView(source, R.id.ll_tool_bar, "field 'mToolBarLayout'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DownloadingBackClick(this, target));
    editView = Utils.findRequiredView(source, R.id.tv_edit, "field 'mEdit' and method 'onClick'");
    // The edit view serves both as the mEdit field and as a click target, so it is looked up once
    // and cast.
    target.mEdit = (TextView) editView;
    editView.setOnClickListener(new DownloadingEditClick(this, target));
    selectAllView = Utils.findRequiredView(source, R.id.tv_select_all, "method 'selectOrUnSelectAllItems'");
    selectAllView.setOnClickListener(new DownloadingSelectAllClick(this, target));
    deleteView = Utils.findRequiredView(source, R.id.tv_delete, "method 'deleteAllSelectedItems'");
    deleteView.setOnClickListener(new DownloadingDeleteAllClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mToolBarLayout = null;
    target.mRecycleView = null;
    target.mTitle = null;
    target.mEdit = null;
    target = null;
    backView.setOnClickListener(null);
    editView.setOnClickListener(null);
    selectAllView.setOnClickListener(null);
    deleteView.setOnClickListener(null);
  }
}
