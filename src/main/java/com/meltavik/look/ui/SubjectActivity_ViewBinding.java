/*
 * Connects SubjectActivity to its layout. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the activity. It then attaches debounced click listeners:
 * reLoad for the loading overlay, goBack for the toolbar arrow and goSearchPage for the search
 * icon. The clickable views are kept here so unbind can detach their listeners after clearing the
 * activity's fields, and unbind works only once.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.look.R;
import com.meltavik.look.widget.tab.YJTabLayout;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View loadingView;
  private View backView;
  private View searchView;

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    // A missing id or a wrong view type throws during binding, with the description string naming
    // the field or method involved.
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tab_layout, "field 'tabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subject_view_pager, "field 'viewPager'", ViewPager.class);
    // The overlay is both a field and a click target, so it is found as a plain View, kept for
    // unbind, and then cast for mLoadingView.
    loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(loadingView, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    loadingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reLoad(view);
      }
    });
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    backView = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack(view);
      }
    });
    searchView = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goSearchPage(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLaodImg = null;

    // With the listeners removed, the views no longer call back into the released activity.
    loadingView.setOnClickListener(null);
    loadingView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
