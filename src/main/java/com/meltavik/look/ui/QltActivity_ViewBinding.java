/*
 * Sets up QltActivity's back button and builds its options array, giving each option a debounced
 * listener that leads to onClick.
 */
package com.meltavik.look.ui;

import android.support.annotation.UiThread;
import android.view.View;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds QltActivity's back button to onBack and its three quality options to onClick. */
public class QltActivity_ViewBinding implements Unbinder {
    private QltActivity target;

    @UiThread
    public QltActivity_ViewBinding(QltActivity target, View source) {
        this.target = target;
        Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'").setOnClickListener(new QltBackListener(this, target));
        // The order here fixes the stored values: sd is 0, hd is 1 and fhd is 2.
        target.mOptions = new View[]{
                Utils.findRequiredView(source, R.id.tv_qlt_sd, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.tv_qlt_hd, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.tv_qlt_fhd, "method 'onClick'")};
        target.mOptions[0].setOnClickListener(new QltSdClickListener(this, target));
        target.mOptions[1].setOnClickListener(new QltHdClickListener(this, target));
        target.mOptions[2].setOnClickListener(new QltFhdClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws; this unbind clears only the options array and the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mOptions = null;
        target = null;
    }
}
