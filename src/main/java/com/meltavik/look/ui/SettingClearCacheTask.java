/*
 * Clears the app cache in doInBackground. Then, on the UI thread, it reaches the settings activity
 * through the click listener and asks it to refresh the cache size it shows.
 */
package com.meltavik.look.ui;

import android.os.AsyncTask;

import com.meltavik.look.AppContext;

class SettingClearCacheTask extends AsyncTask<Object, Object, Object> {

    final SettingClearCacheClickListener parent;

    SettingClearCacheTask(SettingClearCacheClickListener parent) {
        this.parent = parent;
    }

    @Override
    protected Object doInBackground(Object... params) {
        AppContext.getInstance().clearCache();
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The refresh happens only after clearCache has returned in the background step.
        parent.activity.refreshCacheSize();
    }
}
