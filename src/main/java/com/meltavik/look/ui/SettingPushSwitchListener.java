/*
 * Forwards the push switch's new checked state to SettingActivity.onPushSwitch; which button fired
 * is not passed on.
 */
package com.meltavik.look.ui;

import android.widget.CompoundButton;

class SettingPushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingPushSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onPushSwitch(isChecked);
    }
}
