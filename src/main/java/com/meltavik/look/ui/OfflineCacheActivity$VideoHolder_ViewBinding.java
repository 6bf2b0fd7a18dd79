/*
 * Wires one offline cache row to its VideoHolder: the progress bar, title, state and check box
 * views are written into the holder's fields, then the whole row and the check box get click
 * listeners and the row gets a long-click listener. unbind nulls those fields, drops the target
 * reference and detaches all three listeners, and it may run only once.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds an offline cache row: a tap on the row or its check box goes to the holder's onClick, a
 * long press to onLongClick.
 */
public class OfflineCacheActivity$VideoHolder_ViewBinding implements Unbinder {
  private OfflineCacheActivity.VideoHolder target;
  private View rowView;
  private View selectView;

  @UiThread
  public OfflineCacheActivity$VideoHolder_ViewBinding(OfflineCacheActivity.VideoHolder target, View source) {
    this.target = target;
    target.mBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mBar'", ProgressBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // The row is the source view itself, so a tap anywhere on the item that no child consumes
    // reaches the holder.
    rowView = source;
    rowView.setOnClickListener(new OfflineVideoRowClickListener(this, target));
    rowView.setOnLongClickListener(new OfflineVideoRowLongClickListener(this, target));
    selectView = Utils.findRequiredView(source, R.id.cb_select, "field 'cb_select' and method 'onClick'");
    // The same check box view is found once and serves both as the holder's field and as a click
    // source.
    target.cb_select = (CheckBox) selectView;
    selectView.setOnClickListener(new OfflineVideoSelectClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled further down on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBar = null;
    target.tv_title = null;
    target.tv_state = null;
    target.cb_select = null;
    target = null;
    rowView.setOnClickListener(null);
    rowView.setOnLongClickListener(null);
    selectView.setOnClickListener(null);
  }
}
