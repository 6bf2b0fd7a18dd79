/*
 * Requests play info for the stored url value and hands the reply to PlayInfoObserver, which
 * dismisses loading and either opens the cache screen or shows a failure toast.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.VideoApi;
import com.meltavik.look.util.StringUtils;
import com.meltavik.look.util.ToastUtil;

class VideoIdPlayTask implements Runnable {
    final MainActivity activity;

    final String url;

    VideoIdPlayTask(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // An empty url stops here with a toast, and no request is sent.
        if (StringUtils.isEmpty(url)) {
            ToastUtil.show(activity.context, "\u89c6\u9891id\u9519\u8bef");
            return;
        }
        // The API client is created lazily and kept on the activity, so later tasks reuse the same
        // instance.
        if (activity.videoApi == null) {
            activity.videoApi = ApiFactory.create(VideoApi.class);
        }
        // The request runs on the IO scheduler, while the observer runs on the main thread, where
        // it dismisses loading and shows toasts.
        activity.videoApi.getVPlay(url)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new PlayInfoObserver(this));
    }

}
