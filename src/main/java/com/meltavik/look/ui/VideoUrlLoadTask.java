/*
 * Runnable that requests play info for videoId. It rejects an empty id with a "video id error"
 * toast and skips the request while the activity's loading indicator is showing. Otherwise it runs
 * getVPlay on the IO scheduler and delivers the result on the main thread to VPlayResultObserver.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.VideoApi;
import com.meltavik.look.util.StringUtils;
import com.meltavik.look.util.ToastUtil;

class VideoUrlLoadTask implements Runnable {
  final DownloadedVideoActivity activity;

  final String videoId;

  VideoUrlLoadTask(DownloadedVideoActivity activity, String videoId) {
    this.activity = activity;
    this.videoId = videoId;
  }

  @Override
  public void run() {
    if(StringUtils.isEmpty(videoId)) {
      ToastUtil.show(activity.context, "视频id错误");
      return;
    }
    // Nothing in this method shows the loading indicator; this check only reads it.
    if(activity.isLoadingShowing()) return;
    if(activity.videoApi == null) {
      // The api is created lazily and stored on the activity, so later runs reuse the same
      // instance.
      activity.videoApi = ApiFactory.create(VideoApi.class);
    }
    activity.videoApi.getVPlay(videoId).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new VPlayResultObserver(this));
  }
}
