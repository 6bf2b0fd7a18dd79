// Stand-in for the GDT ad SDK's native ad data: no instance exists, since no ad is ever loaded.
package com.qq.e.ads.nativ;

import android.view.View;

/** One loaded native ad: its texts, its image and its exposure/click reports. */
public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    void onExposured(View view);

    void onClicked(View view);
}
