/*
 * Dialog button listener that moves from GuideActivity into the app through enterApp, ignoring the
 * dialog and button index.
 */
package com.meltavik.look.ui;

import android.content.DialogInterface;

class GuideDialogPositiveClick implements DialogInterface.OnClickListener {

  final GuideActivity activity;

  GuideDialogPositiveClick(GuideActivity activity) {
    this.activity = activity;
  }



  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.enterApp();
  }
}
