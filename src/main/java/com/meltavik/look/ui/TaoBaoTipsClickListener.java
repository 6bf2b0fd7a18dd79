/*
 * Click handler for a tips window: it hands the stored URL to the main activity's openUrl first
 * and only then dismisses the window.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.meltavik.look.widget.pop.TaoBaoTipsWindows;

//淘宝提示窗口的点击
class TaoBaoTipsClickListener implements View.OnClickListener {
    final MainActivity activity;

    final String url;

    final TaoBaoTipsWindows windows;

    TaoBaoTipsClickListener(MainActivity activity, String url, TaoBaoTipsWindows windows) {
        this.activity = activity;
        this.url = url;
        this.windows = windows;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl(url);
        windows.dismiss();
    }

}
