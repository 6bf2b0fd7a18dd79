/*
 * Popup dismiss listener that takes no action on dismiss; the activity it holds is never read
 * here.
 */
package com.meltavik.look.ui;

import android.widget.PopupWindow;

class EmptyPopupDismissListener implements PopupWindow.OnDismissListener {
    final MainActivity activity;

    EmptyPopupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }

}
