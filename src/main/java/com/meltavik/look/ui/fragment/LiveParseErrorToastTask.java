/*
 * A Runnable that LiveVideoObserver.onError posts to the UI thread; it shows a fixed error toast
 * on the live fragment's activity.
 */
package com.meltavik.look.ui.fragment;

import com.meltavik.look.util.ToastUtil;

class LiveParseErrorToastTask implements Runnable {
   final LiveVideoObserver observer;

   LiveParseErrorToastTask(LiveVideoObserver observer) {
      this.observer = observer;
   }

   public void run() {
      ToastUtil.show(this.observer.holder.adapter.fragment.getActivity(), "视频解析失败");
   }
}
