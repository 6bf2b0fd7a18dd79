/*
 * Measures the cache directory, formats the size as text, and posts a CacheSizeTextUpdater with
 * that text to the settings activity's handler.
 */
package com.meltavik.look.ui;

import com.meltavik.look.AppContext;
import com.meltavik.look.util.FileSizeUtils;

class CacheSizeReadTask implements Runnable {
    final SettingActivity activity;

    CacheSizeReadTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final String text = FileSizeUtils.formatSize(FileSizeUtils.getFileSize(AppContext.getInstance().getCachePath()));
        // Posting through the handler moves the display step onto the handler's thread, whatever
        // thread ran this task.
        activity.handler.post(new CacheSizeTextUpdater(this, text));
    }
}
