package com.meltavik.look;

import com.umeng.message.UmengMessageHandler;

/**
 * Handles push messages with the push agent's default handling.
 */
class MessageHandler extends UmengMessageHandler {
    final AppContext app;

    MessageHandler(AppContext app) {
        this.app = app;
    }
}
