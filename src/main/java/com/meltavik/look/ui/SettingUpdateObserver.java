/*
 * Handles the result of an update check for SettingActivity. Success and error paths both dismiss
 * the loading indicator first. A valid result opens the update dialog; anything else shows a
 * toast, which on error tells a missing network apart from other failures.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ErrorLogger;
import com.meltavik.look.bean.ConfigInfo;
import com.meltavik.look.bean.ConfigResult;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SettingUpdateObserver implements Observer<ConfigResult> {
    final SettingActivity activity;

    SettingUpdateObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ConfigResult configResult) {
        handleConfigResult(configResult);
    }

    public void handleConfigResult(ConfigResult configResult) {
        // Dismissed before any branch, so the spinner is cleared whether or not a dialog follows.
        activity.dismissLoading();
        // A result counts as valid only with code 1 and non-null config info; the early return
        // skips the failure toast.
        if (configResult != null && configResult.getCode() == 1) {
            ConfigInfo info = configResult.getConfigInfo();
            if (info != null) {
                activity.showUpdateDialog(info.getVersionInfo());
                return;
            }
        }
        // Reached for a null result, a code other than 1, or missing config info.
        ToastUtil.show("检查更新失败");
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
        activity.dismissLoading();
        // Network state is checked after the failure so the toast can say there is no network
        // instead of a generic failure.
        if (!NetworkUtil.isNetworkAvailable(activity.context)) {
            ToastUtil.show("没有网络");
        } else {
            ToastUtil.show("检查更新失败");
        }
    }

    @Override
    public void onComplete() {
    }
}
