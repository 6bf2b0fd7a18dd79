/*
 * Writes PathSelectActivity's two radio buttons into its fields and attaches click listeners.
 * iv_back goes to onBack, and both storage rows go to onClick, which picks phone or SD card from
 * whether the clicked view's id is ll_phone. unbind nulls the fields and listeners and throws if
 * run twice.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PathSelectActivity's views: back goes to onBack, the two storage rows to onClick.
 */
public class PathSelectActivity_ViewBinding implements Unbinder {
  private PathSelectActivity target;
  private View backView;
  private View phoneView;
  private View sdcardView;

  @UiThread
  public PathSelectActivity_ViewBinding(PathSelectActivity target, View source) {
    this.target = target;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'mPhone'", RadioButton.class);
    target.mSdcard = Utils.findRequiredViewAsType(source, R.id.rb_sdcard, "field 'mSdcard'", RadioButton.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView.setOnClickListener(new PathSelectBackListener(this, target));
    // The listeners sit on the ll_phone and ll_sdcard rows rather than on the radio buttons, whose
    // checked state showChoice sets from the preference.
    phoneView = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    phoneView.setOnClickListener(new PathSelectPhoneClickListener(this, target));
    sdcardView = Utils.findRequiredView(source, R.id.ll_sdcard, "method 'onClick'");
    sdcardView.setOnClickListener(new PathSelectSdcardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPhone = null;
    target.mSdcard = null;
    target = null;
    backView.setOnClickListener(null);
    phoneView.setOnClickListener(null);
    sdcardView.setOnClickListener(null);
  }
}
