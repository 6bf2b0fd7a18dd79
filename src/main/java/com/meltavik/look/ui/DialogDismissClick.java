/*
 * Click listener that dismisses the AlertDialog it was created with and does nothing else to
 * MainActivity.
 */
package com.meltavik.look.ui;

import android.view.View;

class DialogDismissClick implements View.OnClickListener {

  final MainActivity activity;

  final android.support.v7.app.AlertDialog dialog;

  DialogDismissClick(MainActivity activity, android.support.v7.app.AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
