/*
 * Looks up ProjectionActivity's views in the source view, assigns them to its fields and attaches
 * a debounced listener to each clickable one. The ad image and the device label serve both as
 * fields and as click sources, so they are found once and then cast. unbind reverses this: it
 * clears the activity's fields, detaches every listener and drops the held views, and it may run
 * only once.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.look.R;

/**
 * Binds ProjectionActivity's views. The ad image sends its clicks to clickAd, six controls to
 * onViewClicked.
 */
public class ProjectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ProjectionActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View adView;
    private View backView;
    private View deviceNameView;
    private View playView;
    private View stopView;
    private View exitView;
    private View closeDeviceView;

    @UiThread
    public ProjectionActivity_ViewBinding(ProjectionActivity target, View source) {
        this.target = target;

        // findRequiredView variants throw if the id is missing from the layout, and the
        // description string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlDeviceLayout = Utils.findRequiredView(source, R.id.rl_device_layout, "field 'mRlDeviceLayout'");
        target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'mRvDevice'", RecyclerView.class);
        // Found as a plain View first because this one view is both the mAdImg field and a click
        // source.
        adView = Utils.findRequiredView(source, R.id.iv_ad, "field 'mAdImg' and method 'clickAd'");
        target.mAdImg = Utils.castView(adView, R.id.iv_ad, "field 'mAdImg'", ImageView.class);
        // Goes to clickAd, not onViewClicked, so it is absent from the activity's id switch.
        adView.setOnClickListener(new ProjectionAdClickListener(this, target));
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new ProjectionBackClickListener(this, target));
        // The device label is also the select-device button.
        deviceNameView = Utils.findRequiredView(source, R.id.tv_select_device, "field 'mTvDeviceName' and method 'onViewClicked'");
        target.mTvDeviceName = Utils.castView(deviceNameView, R.id.tv_select_device, "field 'mTvDeviceName'", TextView.class);
        deviceNameView.setOnClickListener(new ProjectionSelectDeviceClickListener(this, target));
        playView = Utils.findRequiredView(source, R.id.tv_play, "field 'mTvPlay' and method 'onViewClicked'");
        target.mTvPlay = Utils.castView(playView, R.id.tv_play, "field 'mTvPlay'", TextView.class);
        playView.setOnClickListener(new ProjectionPlayClickListener(this, target));
        stopView = Utils.findRequiredView(source, R.id.tv_stop, "method 'onViewClicked'");
        stopView.setOnClickListener(new ProjectionStopClickListener(this, target));
        exitView = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
        exitView.setOnClickListener(new ProjectionExitClickListener(this, target));
        closeDeviceView = Utils.findRequiredView(source, R.id.tv_close_device, "method 'onViewClicked'");
        closeDeviceView.setOnClickListener(new ProjectionCloseDeviceClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so a failure below still leaves the binding
        // marked as cleared.
        this.target = null;

        target.mTvTitle = null;
        target.mRlDeviceLayout = null;
        target.mRvDevice = null;
        target.mAdImg = null;
        target.mTvDeviceName = null;
        target.mTvPlay = null;

        // Listeners are removed before the references are dropped so the views stop calling into
        // the activity.
        adView.setOnClickListener(null);
        adView = null;
        backView.setOnClickListener(null);
        backView = null;
        deviceNameView.setOnClickListener(null);
        deviceNameView = null;
        playView.setOnClickListener(null);
        playView = null;
        stopView.setOnClickListener(null);
        stopView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        closeDeviceView.setOnClickListener(null);
        closeDeviceView = null;
    }
}
