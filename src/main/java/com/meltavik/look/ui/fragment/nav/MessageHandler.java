/*
 * Turns messages sent to this handler into calls on HomeDataFragment; only code 102 does anything.
 */
package com.meltavik.look.ui.fragment.nav;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
  final HomeDataFragment fragment;

  MessageHandler(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void handleMessage(Message msg) {
    // Any other code falls through unhandled.
    switch (msg.what) {
      // delayed request to hide the toast
      case 102:
        fragment.hideToast();
        break;
    }
  }
}
