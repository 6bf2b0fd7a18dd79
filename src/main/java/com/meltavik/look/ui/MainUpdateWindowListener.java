/*
 * When QYUpdateWindow reports a dismiss, this closes MainActivity's current updateWindow through
 * its dismiss.
 */
package com.meltavik.look.ui;

import com.meltavik.look.widget.pop.QYUpdateWindow;

class MainUpdateWindowListener implements QYUpdateWindow.UpdateDismissListener {

  final MainActivity activity;

  MainUpdateWindowListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.updateWindow.dismiss();
  }
}
