/*
 * Connects WebPlayActivity to its layout. The constructor sets mWebLayout from the source view and
 * sends close taps through WebPlayFinishClickListener. unbind clears only that listener.
 */
package com.meltavik.look.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds WebPlayActivity's page container and its close button. */
public class WebPlayActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the view it gave a listener.
     */
    private View closeView;

    public WebPlayActivity_ViewBinding(WebPlayActivity target, View source) {
        target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'mWebLayout'", FrameLayout.class);
        closeView = Utils.findRequiredView(source, R.id.tv_close, "method 'finish'");
        closeView.setOnClickListener(new WebPlayFinishClickListener(this, target));
    }

    @Override
    public void unbind() {
        closeView.setOnClickListener(null);
    }
}
