/*
 * Takes the channel list from an RxJava stream and loads it into the channel menu fragment's
 * adapter. Only onNext acts, so a failed load leaves the adapter unchanged.
 */
package com.meltavik.look.ui.fragment;

import com.meltavik.look.bean.channel.CResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelMenuObserver implements Observer<CResult> {
   final ChannerMenuFragment fragment;

   ChannelMenuObserver(ChannerMenuFragment fragment) {
      this.fragment = fragment;
   }

   public void onComplete() {
   }

   public void onNext(CResult value) {
      this.onResult(value);
   }

   public void onSubscribe(Disposable disposable) {
   }

   public void onResult(CResult result) {
      // Status 0 counts as success; a null result, any other status or a missing adapter drops the
      // data.
      if(result != null && result.getStatus() == 0 && this.fragment.adapter != null) {
         this.fragment.adapter.setData(result.getCars());
      }

   }

   public void onError(Throwable e) {
   }
}
