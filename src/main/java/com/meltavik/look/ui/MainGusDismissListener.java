/*
 * Once its popup is dismissed, makes the activity's mRlGus view visible again, whatever caused the
 * dismissal.
 */
package com.meltavik.look.ui;

import android.view.View;
import android.widget.PopupWindow;

class MainGusDismissListener implements PopupWindow.OnDismissListener {
    final MainActivity activity;

    MainGusDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.mRlGus.setVisibility(View.VISIBLE);
    }

}
