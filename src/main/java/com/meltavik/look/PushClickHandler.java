package com.meltavik.look;

import com.umeng.message.UmengNotificationClickHandler;

/**
 * Handles taps on push notifications with the push agent's default handling.
 */
class PushClickHandler extends UmengNotificationClickHandler {
    final AppContext app;

    PushClickHandler(AppContext app) {
        this.app = app;
    }
}
