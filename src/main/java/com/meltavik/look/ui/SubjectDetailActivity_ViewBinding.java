/*
 * Binds SubjectDetailActivity's recycler view, title, back and share icons, loading text, overlay
 * and loading image, storing each on the activity after an id lookup and type cast. The back icon,
 * the share icon and the loading overlay each get a debounced listener that calls reLoad with the
 * clicked view. That view is what distinguishes the three sources. unbind clears the seven fields
 * and the three listeners, and may run only once.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.look.R;
import com.meltavik.look.widget.XRecycleView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  private SubjectDetailActivity target;

  private View backView;
  private View shareView;
  private View loadingView;

  @UiThread
  public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
    this.target = target;

    target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.subject_detail_layout, "field 'xRecycleView'", XRecycleView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
    // A view that is both a field and a click target is found as a plain View, kept for unbind,
    // and then cast. The description string is used in the error thrown when the id is missing or
    // the type is wrong.
    backView = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'reLoad'");
    target.mBack = Utils.castView(backView, R.id.iv_back, "field 'mBack'", ImageView.class);
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reLoad(view);
      }
    });
    shareView = Utils.findRequiredView(source, R.id.iv_share, "field 'mShare' and method 'reLoad'");
    target.mShare = Utils.castView(shareView, R.id.iv_share, "field 'mShare'", ImageView.class);
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reLoad(view);
      }
    });
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(loadingView, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    loadingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reLoad(view);
      }
    });
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycleView = null;
    target.mTitle = null;
    target.mBack = null;
    target.mShare = null;
    target.mLoadText = null;
    target.mLoadingView = null;
    target.mLaodImg = null;

    // Each listener is removed before its reference is dropped, so the views stop calling reLoad
    // on the released activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
