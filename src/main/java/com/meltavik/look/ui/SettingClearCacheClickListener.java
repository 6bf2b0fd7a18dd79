/*
 * On click, starts a SettingClearCacheTask on the parallel AsyncTask executor, so the clearing
 * runs off the UI thread.
 */
package com.meltavik.look.ui;

import android.support.v4.os.AsyncTaskCompat;
import android.view.View;

class SettingClearCacheClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AsyncTaskCompat.executeParallel(new SettingClearCacheTask(this));
    }
}
