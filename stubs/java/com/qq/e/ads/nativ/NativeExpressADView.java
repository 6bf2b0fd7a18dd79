// Stand-in for the GDT ad SDK's native express ad view: never created, since no ad is ever loaded.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of one loaded native express ad. */
public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /** Nothing to render: the stand-in has no ad content. */
    public void render() {
    }

    public void destroy() {
    }
}
