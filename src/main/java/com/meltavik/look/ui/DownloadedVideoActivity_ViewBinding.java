/*
 * Assigns DownloadedVideoActivity's tool bar, list, title, edit and cache-more views to its
 * fields. It attaches a listener, built with this binding and the activity, to each of the back,
 * cache-more, select-all and delete views. Every view is required, so a layout that lacks one
 * fails at bind time. unbind nulls the fields, clears the four listeners, and throws on a second
 * call.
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
 * Binds DownloadedVideoActivity's views: back and "cache more" go to onClick, the tool bar's
 * buttons to select all and delete.
 */
public class DownloadedVideoActivity_ViewBinding implements Unbinder {
  private DownloadedVideoActivity target;
  private View backView;
  private View cacheMoreView;
  private View selectAllView;
  private View deleteView;

  @UiThread
  public DownloadedVideoActivity_ViewBinding(DownloadedVideoActivity target, View source) {
    this.target = target;
    // setEditing casts this view's layout params to MarginLayoutParams, so its parent must supply
    // that type.
    target.mToolBarLayout = Utils.findRequiredView(source, R.id.ll_tool_bar, "field 'mToolBarLayout'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mEdit = Utils.findRequiredView(source, R.id.tv_edit, "field 'mEdit'");
    // Back has no field and is kept only so unbind can clear its listener.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DownloadedVideoBackClickListener(this, target));
    // The cache-more view is both a field, made visible in onCreate, and an onClick source matched
    // by the id tv_cache_more.
    cacheMoreView = Utils.findRequiredView(source, R.id.tv_cache_more, "field 'mCacheMore' and method 'onClick'");
    target.mCacheMore = cacheMoreView;
    cacheMoreView.setOnClickListener(new DownloadedVideoCacheMoreClickListener(this, target));
    selectAllView = Utils.findRequiredView(source, R.id.tv_select_all, "method 'selectOrUnselectAllItems'");
    selectAllView.setOnClickListener(new DownloadedVideoSelectAllClickListener(this, target));
    deleteView = Utils.findRequiredView(source, R.id.tv_delete, "method 'deleteAllSelectedItems'");
    deleteView.setOnClickListener(new DownloadedDeleteAllClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mToolBarLayout = null;
    target.mRecycleView = null;
    target.mTitle = null;
    target.mEdit = null;
    target.mCacheMore = null;
    target = null;
    backView.setOnClickListener(null);
    cacheMoreView.setOnClickListener(null);
    selectAllView.setOnClickListener(null);
    deleteView.setOnClickListener(null);
  }
}
