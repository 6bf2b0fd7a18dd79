/*
 * Clears the activity's popupShowing flag on dismiss, so the flag reads false however the popup
 * was closed.
 */
package com.meltavik.look.ui;

import android.widget.PopupWindow;

class MainPopupDismissListener implements PopupWindow.OnDismissListener {
    final MainActivity activity;

    MainPopupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupShowing = false;
    }

}
