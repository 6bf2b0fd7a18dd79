/*
 * Wires SettingActivity to its layout whenever ButterKnife.bind runs in onCreate. It assigns the
 * four view fields and attaches one listener object per clickable or checkable view. Each listener
 * keeps both this binding and the activity and forwards to an activity method. unbind clears the
 * fields again, and it may run once only.
 */
package com.meltavik.look.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.widget.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SettingActivity's views: back to onBack, five rows to onClick, and the Wi-Fi, push and jump
 * switches to onChanged, onPushSwitch and onJumpSwitch.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the ID is missing from the layout; the description string
        // goes into that exception's message.
        target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSize'", TextView.class);
        // Debouncing listeners drop a click that follows another too quickly, which guards against
        // opening the same screen twice.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'").setOnClickListener(new SettingBackClickListener(this, target));
        // All five rows call the same onClick, which tells them apart by view ID.
        Utils.findRequiredView(source, R.id.rl_quality, "method 'onClick'").setOnClickListener(new SettingQualityClickListener(this, target));
        Utils.findRequiredView(source, R.id.rl_path, "method 'onClick'").setOnClickListener(new SettingPathClickListener(this, target));
        Utils.findRequiredView(source, R.id.rl_history, "method 'onClick'").setOnClickListener(new SettingHistoryClickListener(this, target));
        Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'").setOnClickListener(new SettingFeedbackClickListener(this, target));
        Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'").setOnClickListener(new SettingUpdateClickListener(this, target));
        // The field is assigned before its listener is set, because onChanged reads
        // mSwitch.isChecked().
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sw_no_wifi, "field 'mSwitch' and method 'onChanged'", SwitchButton.class);
        target.mSwitch.setOnCheckedChangeListener(new SettingCheckedListener(this, target));
        target.mPushSwitch = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'mPushSwitch' and method 'onPushSwitch'", CompoundButton.class);
        target.mPushSwitch.setOnCheckedChangeListener(new SettingPushSwitchListener(this, target));
        target.mJumpSwitch = Utils.findRequiredViewAsType(source, R.id.sw_jump, "field 'mJumpSwitch' and method 'onJumpSwitch'", CompoundButton.class);
        target.mJumpSwitch.setOnCheckedChangeListener(new SettingJumpSwitchListener(this, target));
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the fields are cleared; the listeners set in the constructor stay attached to their
        // views.
        target.mCacheSize = null;
        target.mSwitch = null;
        target.mPushSwitch = null;
        target.mJumpSwitch = null;
    }
}
