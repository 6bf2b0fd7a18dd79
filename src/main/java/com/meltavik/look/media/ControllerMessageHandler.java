/*
 * Handler for the media controller's timed messages: 1 refreshes state, 3 runs the hidden
 * callback, and 2 drives a self-rescheduling progress loop that stops while the user drags or the
 * controller is hidden.
 */
package com.meltavik.look.media;

import android.os.Handler;
import android.os.Message;

class ControllerMessageHandler extends Handler {

    final MediaController controller;

    ControllerMessageHandler(MediaController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        long pos;
        switch (msg.what) {
            case 1:
                controller.updateState(true, false);
                break;
            case 2:// 定时更新进度
                pos = controller.updateProgress();
                // Stopping here ends the loop; a new message 2 must be sent to restart it.
                if (!controller.dragging && controller.showing) {
                    msg = obtainMessage(2);
                    // Aligns the next tick to the next whole second, e.g. pos 12345 gives 1000 -
                    // 345 = 655 ms.
                    sendMessageDelayed(msg, 1000L - (pos % 1000L));
                    controller.refreshControls();
                }
                break;
            case 3:
                controller.onHidden();
                break;
        }
    }
}
