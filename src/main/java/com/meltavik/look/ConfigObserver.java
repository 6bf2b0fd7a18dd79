/*
 * Copies the parts of a successful config reply into AppContext's static fields and the app's
 * test-file list. The control info is also written as JSON to the app's Volley cache under
 * config_info. Errors are only logged, so earlier values stay in place.
 */
package com.meltavik.look;

import com.android.volley.Cache;
import com.meltavik.look.bean.ConfigInfo;
import com.meltavik.look.bean.ConfigResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Takes the config reply: a code-1 reply fills AppContext's config and caches its control info.
 */
class ConfigObserver implements Observer<ConfigResult> {
    final AppContext app;

    ConfigObserver(AppContext app) {
        this.app = app;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ConfigResult result) {
        // A null reply, a code other than 1 or a missing config body leaves every field as it was.
        if (result == null || result.getCode() != 1 || result.getConfigInfo() == null) {
            return;
        }
        ConfigInfo info = result.getConfigInfo();
        // The other sections are copied even when they are null, which replaces any older value
        // with null.
        AppContext.versionInfo = info.getVersionInfo();
        AppContext.bundleInfo = info.getBundleInfo();
        AppContext.shareInfo = info.getShareInfo();
        AppContext.hotInfo = info.getHotInfo();
        AppContext.recommendInfo = info.getRecommendInfo();
        AppContext.hotChannelInfo = info.getHotChannelInfo();
        app.testFileDownInfos = info.getTestFileDownInfos();
        // When the control info is null, the old controlInfo and its cached entry are kept rather
        // than cleared.
        if (info.getControlInfo() != null) {
            AppContext.controlInfo = info.getControlInfo();
            Cache.Entry entry = new Cache.Entry();
            // Only data is set on the entry, so its other fields keep Cache.Entry's defaults.
            // getBytes uses the platform's default charset.
            entry.data = app.getGson().toJson(info.getControlInfo()).getBytes();
            AppContext.getInstance().getCache().put("config_info", entry);
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
