/*
 * Shows the first recommended app from a game list response in MyFragment's ad app view. With code
 * 0 and a non-empty list it keeps that app as gameInfo and shows the ad app view in place of the
 * game recycler view. It then fills in the icon, name, download count, type name and title, and
 * sets a click listener. Other results, errors and completion change nothing.
 */
package com.meltavik.look.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.meltavik.look.bean.MyGameResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MyGameObserver implements Observer<MyGameResult> {
   final MyFragment fragment;

   MyGameObserver(MyFragment fragment) {
      this.fragment = fragment;
   }

   public void onNext(MyGameResult value) {
      this.onGameResult(value);
   }

   public void onSubscribe(Disposable disposable) {
   }

   public void onGameResult(MyGameResult result) {
      if(result != null) {
         if(result.getCode() == 0 && result.getApplist() != null && result.getApplist().size() > 0) {
            this.fragment.gameInfo = result.getApplist().get(0);
            this.fragment.mAdAppView.setVisibility(View.VISIBLE);
            this.fragment.mGameRecycleView.setVisibility(View.GONE);
            // Each setter returns the view so the calls chain, ending in setOnClickListener with
            // an AdAppClickListener built from this observer.
            this.fragment.mAdAppView.setStyle(741).setIcon(this.fragment.gameInfo.getAppicon()).setName(this.fragment.gameInfo.getAppname()).setDownloadNum(this.fragment.gameInfo.getDownnum()).setTypeName(this.fragment.gameInfo.getS_typename()).setTitle(this.fragment.gameInfo.getApptitle()).setOnClickListener(new AdAppClickListener(this));
         } else if(!TextUtils.isEmpty(result.getMsg())) {
         }
      }

   }

   public void onError(Throwable e) {
   }

   public void onComplete() {
   }
}
