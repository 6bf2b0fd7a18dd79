/*
 * Confirm button of the non-wifi prompt; it starts the update with the owner's versionInfo and
 * true, as the wifi branch does.
 */
package com.meltavik.look.ui;

import android.view.View;

class UpdateWifiWarnClick implements View.OnClickListener {

  final MainUpdateConfirmListener owner;

  UpdateWifiWarnClick(MainUpdateConfirmListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.activity.startUpdate(owner.versionInfo, true);
  }
}
