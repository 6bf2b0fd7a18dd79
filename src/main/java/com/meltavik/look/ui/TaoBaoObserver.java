/*
 * Observer that copies the result's command to the system clipboard and stores its url in the
 * detail activity's taobaoUrl. It does this only when both the command and the url are non-empty.
 * Any other result, and any error, leaves both the clipboard and the field unchanged.
 */
package com.meltavik.look.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.meltavik.look.bean.TaoBaoActivityResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TaoBaoObserver implements Observer<TaoBaoActivityResult> {
  private final VideoDesActivity activity;

  TaoBaoObserver(VideoDesActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(TaoBaoActivityResult value) {
    handleResult(value);
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onComplete() {
  }

  public void handleResult(TaoBaoActivityResult result) {
    // Each getter in the chain is checked before use, so a missing info object or an empty command
    // or url is skipped without an exception.
    if (result != null
        && result.getTaobaoInfo() != null
        && !TextUtils.isEmpty(result.getTaobaoInfo().getCommand())
        && !TextUtils.isEmpty(result.getTaobaoInfo().getUrl())) {
      ClipboardManager cmb =
          (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      // This replaces whatever text the clipboard held with the command.
      cmb.setText(result.getTaobaoInfo().getCommand());
      activity.taobaoUrl = result.getTaobaoInfo().getUrl();
    }
  }
}
