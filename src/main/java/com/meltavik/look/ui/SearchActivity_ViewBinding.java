/*
 * Looks up SearchActivity's views, assigns four to its fields and attaches a debounced listener to
 * the back, delete, clear-history and search controls. unbind clears those fields, detaches each
 * listener and throws if called twice.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.look.R;

/**
 * Binds SearchActivity's views and sends the back, delete, clear-history and search clicks to it.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;
  private View deleteView;
  private View deleteHistoryView;
  private View searchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout; the string names the field or
    // method in that error.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    target.mCypherView = Utils.findRequiredViewAsType(source, R.id.tv_cypher, "field 'mCypherView'", TextView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mHistoryLayout'", LinearLayout.class);
    target.mHotView = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mHotView'", RecyclerView.class);
    // These views are kept only so unbind can detach their listeners.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBack'");
    backView.setOnClickListener(new SearchBackListener(this, target));
    deleteView = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDelete'");
    deleteView.setOnClickListener(new SearchDeleteClickListener(this, target));
    deleteHistoryView = Utils.findRequiredView(source, R.id.tv_delete_history, "method 'onDeleteHistory'");
    deleteHistoryView.setOnClickListener(new SearchDeleteHistoryListener(this, target));
    searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
    // The search button leads to onSearch, which runs the editor's search action.
    searchView.setOnClickListener(new SearchSubmitListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target is the used-once marker, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure below still marks the binding as cleared.
    this.target = null;

    target.mEditText = null;
    target.mCypherView = null;
    target.mHistoryLayout = null;
    target.mHotView = null;

    // Detached before the reference is dropped so later clicks cannot reach the finished activity.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
