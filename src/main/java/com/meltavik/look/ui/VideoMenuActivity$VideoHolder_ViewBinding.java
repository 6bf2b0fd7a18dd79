/*
 * Hooks a video row's views into its VideoHolder: the title and size text views and the select
 * check box go into the holder's fields, while the row itself and the check box get click
 * listeners, and the row also gets a long-click listener. The row and check box views are kept in
 * this binding, so unbind() can still detach their listeners after the holder reference is
 * cleared.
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
 * Binds a video menu row: a tap on the row or its check box goes to the holder's onClick, a long
 * press to onLongClick.
 */
public class VideoMenuActivity$VideoHolder_ViewBinding implements Unbinder {
  private VideoMenuActivity.VideoHolder target;
  private View rowView;
  private View selectView;

  @UiThread
  public VideoMenuActivity$VideoHolder_ViewBinding(VideoMenuActivity.VideoHolder target, View source) {
    this.target = target;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_title'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // The row is the source view itself, so it needs no lookup.
    rowView = source;
    rowView.setOnClickListener(new MenuVideoRowClickListener(this, target));
    rowView.setOnLongClickListener(new MenuVideoRowLongClickListener(this, target));
    selectView = Utils.findRequiredView(source, R.id.cb_select, "field 'cb_select' and method 'onClick'");
    target.cb_select = (CheckBox) selectView;
    // The check box has its own listener, so a tap on it is handled there rather than by the row's
    // listener.
    selectView.setOnClickListener(new MenuVideoSelectClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.tv_size = null;
    target.cb_select = null;
    target = null;
    rowView.setOnClickListener(null);
    rowView.setOnLongClickListener(null);
    selectView.setOnClickListener(null);
  }
}
