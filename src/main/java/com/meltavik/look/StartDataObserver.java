/*
 * Handles the server reply for one piece of startup data. On success it appends the data to a
 * comma-separated string stored under "sp_key_start_data". On a failed reply it clears the stored
 * download error JSON. A transport error appends the same way as success, so the data is kept in
 * either case.
 */
package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StartDataObserver implements Observer<SampleResult> {
    final AppTracker tracker;
    final String data;

    StartDataObserver(final AppTracker tracker, final String data) {
        this.tracker = tracker;
        this.data = data;
    }

    @Override
    public void onNext(SampleResult sampleResult) {
        onSampleResult(sampleResult);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * A null result or a non-zero code is treated as failure.
     */
    public void onSampleResult(SampleResult sampleResult) {
        if (sampleResult != null && sampleResult.getCode() == 0) {
            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
            // When nothing is stored yet, the data is saved as is. Otherwise it is appended after
            // a comma: stored "abc123" plus data "xyz789" gives "abc123,xyz789". Data of five
            // characters or fewer is not appended to a non-empty value; an error report is sent
            // instead.
            if ("".equals(AppContext.getString("sp_key_start_data", ""))) {
                AppContext.putString("sp_key_start_data", data);
            }else if (data.length() > 5){
                AppContext.putString("sp_key_start_data", AppContext.getString("sp_key_start_data", "") + "," + data);
            }else {
                MobclickAgent.reportError(AppContext.getInstance(), "启动数据拼接异常");
            }
        } else {
            //清空下载错误数据
            AppContext.putString("sp_key_down_error_json", "");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Uses the same store-or-append rules as the success path, so a network error still keeps
        // the data.
        if ("".equals(AppContext.getString("sp_key_start_data", ""))) {
            AppContext.putString("sp_key_start_data", data);
        }else if (data.length() > 5){
            AppContext.putString("sp_key_start_data", AppContext.getString("sp_key_start_data", "") + "," + data);
        }else {
            MobclickAgent.reportError(AppContext.getInstance(), "启动数据拼接异常");
        }
    }

    @Override
    public void onComplete() {

    }
}
