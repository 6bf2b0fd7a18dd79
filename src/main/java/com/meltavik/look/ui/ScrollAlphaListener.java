/*
 * Scroll listener that, as the view scrolls from 0 to maxOffset, fades in the detail activity's
 * top bar and fades out and shrinks the big play button.
 */
package com.meltavik.look.ui;

import android.support.v4.view.ViewCompat;

import com.meltavik.look.widget.QYScrollView;

class ScrollAlphaListener implements QYScrollView.OnScrollListener {
  private final VideoDesActivity activity;
  private final float maxOffset;

  ScrollAlphaListener(VideoDesActivity activity, float maxOffset) {
    this.activity = activity;
    this.maxOffset = maxOffset;
  }

  @Override
  public void onScrollChanged(QYScrollView scrollView, int l, int t, int oldl, int oldt) {
    // Negative offsets from pulling past the top are treated as 0.
    if (t < 0) {//下啦
      t = 0;
    }
    // Past maxOffset, the bar is fully opaque and the button fully transparent, and its scale is
    // left as set.
    if (t > maxOffset) {
      ViewCompat.setAlpha(activity.rl_top_bar, 1);
      ViewCompat.setAlpha(activity.iv_big_play, 0);
    } else {
      // maxOffset must be positive because it is the divisor. For example, maxOffset 200 and t 50
      // give ratio 0.75, bar alpha 0.25, button alpha 0.75 and scale 0.46875 + 0.3984375 =
      // 0.8671875; t 0 gives scale 1.
      float ratio = (maxOffset - t) / maxOffset;
      ViewCompat.setAlpha(activity.rl_top_bar, 1 - ratio);
      ViewCompat.setAlpha(activity.iv_big_play, ratio);
      float extraScale = 0.53125f * ratio;
      activity.iv_big_play.setScaleX(0.46875f + extraScale);
      activity.iv_big_play.setScaleY(0.46875f + extraScale);
    }
  }
}
