/*
 * Dismiss callback from the update window that closes the main activity's updateWindow popup when
 * the window reports a dismissal.
 */
package com.meltavik.look.ui;

import com.meltavik.look.widget.pop.QYUpdateWindow;

class UpdateWindowDismissCallback implements QYUpdateWindow.UpdateDismissListener {
    final MainActivity activity;

    UpdateWindowDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.updateWindow.dismiss();
    }

}
