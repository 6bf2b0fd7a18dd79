/*
 * Dialog button listener that closes GuideActivity through finish, whichever button index arrives
 * in which.
 */
package com.meltavik.look.ui;

import android.content.DialogInterface;

class GuideDialogFinishClick implements DialogInterface.OnClickListener {

  final GuideActivity activity;

  GuideDialogFinishClick(GuideActivity activity) {
    this.activity = activity;
  }



  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
