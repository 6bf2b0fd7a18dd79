/*
 * Dismiss listener for a dialog on the web-play screen. When that dialog closes, it reports the
 * custom view as hidden through the web chrome client's CustomViewCallback.
 */
package com.meltavik.look.ui;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

class WebPlayDismissListener implements DialogInterface.OnDismissListener {
  final WebPlayActivity.WebPlayChromeHost owner;

  final IX5WebChromeClient.CustomViewCallback callback;

  WebPlayDismissListener(WebPlayActivity.WebPlayChromeHost owner,
      IX5WebChromeClient.CustomViewCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Cancel and dismiss both end here, so the callback is notified however the dialog goes away.
    callback.onCustomViewHidden();
  }
}
