/*
 * Fills a DownloadedVideoActivity.VideoHolder's title, size and checkbox fields from a row view.
 * Taps and long presses on the whole row go to listeners built with this binding and the holder.
 * The row is kept so that unbind can clear both listeners. unbind also nulls the holder's fields
 * and throws if it is called a second time.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds a downloaded row: a tap goes to the holder's onClick, a long press to onLongClick.
 */
public class DownloadedVideoActivity$VideoHolder_ViewBinding implements Unbinder {
  private DownloadedVideoActivity.VideoHolder target;
  private View rowView;

  @UiThread
  public DownloadedVideoActivity$VideoHolder_ViewBinding(DownloadedVideoActivity.VideoHolder target, View source) {
    this.target = target;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_title'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    // The whole row, not a child view, is the target for both tap and long press.
    rowView = source;
    rowView.setOnClickListener(new DownloadedVideoHolderClick(this, target));
    rowView.setOnLongClickListener(new DownloadedVideoHolderLongClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.tv_size = null;
    target.cb_select = null;
    target = null;
    rowView.setOnClickListener(null);
    rowView.setOnLongClickListener(null);
  }
}
