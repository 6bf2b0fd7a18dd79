package com.meltavik.look.ui;

import android.text.TextUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class VideoTitleConsumer implements Consumer {
  final DownloadedVideoActivity.VideoHolder holder;

  VideoTitleConsumer(DownloadedVideoActivity.VideoHolder holder) {
    this.holder = holder;
  }

  @Override
  public void accept(@NonNull Object value) {
    setTitleText((String)value);
  }

  public void setTitleText(@NonNull String s) {
    // The title view is reached through titleRef. A null ref, a cleared target or an empty title
    // skips the update.
    if(!TextUtils.isEmpty(s) && holder.titleRef != null && holder.titleRef.get() != null)
      holder.titleRef.get().setText(s);
  }
}
