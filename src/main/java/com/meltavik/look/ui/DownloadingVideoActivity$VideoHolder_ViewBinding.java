/*
 * Created through ButterKnife.bind on a downloading row, it fills the holder's view fields from
 * the row layout and attaches three debounced listeners that forward to the holder. unbind undoes
 * both, nulling the fields and clearing the listeners; the target field doubles as the flag that
 * binding is still live.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds a downloading row: a tap on the row or its button goes to the holder's onClick, a long
 * press to onLongClick.
 */
public class DownloadingVideoActivity$VideoHolder_ViewBinding implements Unbinder {
  private DownloadingVideoActivity.VideoHolder target;
  private View rowView;
  private View buttonView;

  @UiThread
  public DownloadingVideoActivity$VideoHolder_ViewBinding(DownloadingVideoActivity.VideoHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if an id is missing or has another view type, so
    // item_video_cache must hold every one of these views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    // The row's root view itself takes the tap and the long press, so the whole row is clickable.
    rowView = source;
    rowView.setOnClickListener(new DownloadingVideoHolderClick(this, target));
    rowView.setOnLongClickListener(new DownloadingVideoLongClickListener(this, target));
    buttonView = Utils.findRequiredView(source, R.id.iv_btn, "field 'iv_btn' and method 'onClick'");
    target.iv_btn = (ImageView) buttonView;
    buttonView.setOnClickListener(new DownloadingVideoButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.tv_state = null;
    target.tv_size = null;
    target.progressBar = null;
    target.cb_select = null;
    target.iv_btn = null;
    target = null;
    rowView.setOnClickListener(null);
    rowView.setOnLongClickListener(null);
    buttonView.setOnClickListener(null);
  }
}
