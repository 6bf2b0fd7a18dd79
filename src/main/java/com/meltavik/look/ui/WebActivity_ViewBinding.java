/*
 * Stores WebActivity's page container and gives two back views and two close views one listener
 * each: back goes to back(view), and close goes to finish(view). No reference to the activity is
 * kept, and unbind only detaches the four listeners, leaving mWebLayout as set.
 */
package com.meltavik.look.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds WebActivity's page container, its two back controls and its two close controls. */
public class WebActivity_ViewBinding implements Unbinder {
    private View backView;
    private View backTextView;
    private View closeView;
    private View closeTextView;

    /**
     * Each required lookup throws when its id is missing from the layout.
     */
    public WebActivity_ViewBinding(WebActivity target, View source) {
        target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'mWebLayout'", FrameLayout.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView.setOnClickListener(new WebActivityBackClickListener(this, target));
        backTextView = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
        backTextView.setOnClickListener(new WebActivityBackTextClickListener(this, target));
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
        closeView.setOnClickListener(new WebActivityFinishClickListener(this, target));
        closeTextView = Utils.findRequiredView(source, R.id.tv_close, "method 'finish'");
        closeTextView.setOnClickListener(new WebActivityCloseTextClickListener(this, target));
    }

    @Override
    public void unbind() {
        // With no guard, a repeated unbind just sets the same four listeners to null again.
        backView.setOnClickListener(null);
        backTextView.setOnClickListener(null);
        closeView.setOnClickListener(null);
        closeTextView.setOnClickListener(null);
    }
}
