/*
 * Deferred task that shows the activity's update window centered over the view pager.
 */
package com.meltavik.look.ui;

import android.view.Gravity;

class MainShowPopupTask implements Runnable {
    final MainActivity activity;

    MainShowPopupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing, because the activity's window may already be
        // closing and cannot host a new popup.
        if (!activity.isFinishing()) {
            activity.updateWindow.showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);
        }
    }

}
