/*
 * Push registration callback that writes the outcome to a static LogUtil: the device token on
 * success, or the code and description on failure; nothing else is done with either.
 */
package com.meltavik.look;

import com.meltavik.look.util.LogUtil;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Logs the result of the push registration.
 */
class PushRegisterCallback implements IUmengRegisterCallback {
    static LogUtil logger = new LogUtil(PushRegisterCallback.class);
    final AppContext app;

    PushRegisterCallback(AppContext app) {
        this.app = app;
    }

    @Override
    public void onSuccess(String deviceToken) {
        logger.info("push registered: " + deviceToken);
    }

    @Override
    public void onFailure(String code, String desc) {
        logger.info("push registration failed: " + code + " " + desc);
    }
}
