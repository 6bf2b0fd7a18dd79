/*
 * Dismiss listener for a dialog on the web screen. When that dialog closes, it tells the web
 * chrome client's CustomViewCallback that the custom view is hidden.
 */
package com.meltavik.look.ui;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

class WebActivityDismissListener implements DialogInterface.OnDismissListener {
  final WebActivity.WebChromeHost owner;

  final IX5WebChromeClient.CustomViewCallback callback;

  WebActivityDismissListener(WebActivity.WebChromeHost owner, IX5WebChromeClient.CustomViewCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // This runs on every dismissal, whatever closed the dialog, so the callback hears about each
    // one.
    callback.onCustomViewHidden();
  }
}
