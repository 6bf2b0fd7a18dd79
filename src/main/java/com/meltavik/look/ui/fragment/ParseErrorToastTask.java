/*
 * A Runnable that LiveVideoObserver posts to the UI thread when a live lookup returns null or a
 * code other than 1; it shows the same fixed toast as the error path.
 */
package com.meltavik.look.ui.fragment;

import com.meltavik.look.util.ToastUtil;

class ParseErrorToastTask implements Runnable {
   final LiveVideoObserver observer;

   ParseErrorToastTask(LiveVideoObserver observer) {
      this.observer = observer;
   }

   public void run() {
      ToastUtil.show(this.observer.holder.adapter.fragment.getActivity(), "视频解析失败");
   }
}
