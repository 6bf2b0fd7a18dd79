/*
 * Click handler for a tips popup that passes the stored command string to the detail activity's
 * handleCommand and then dismisses the popup, so the command runs before the window closes.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.meltavik.look.widget.pop.TaoBaoTipsWindows;

class DismissTipsClickListener implements View.OnClickListener {
  private final VideoDesActivity activity;
  private final String command;
  private final TaoBaoTipsWindows tipsWindow;

  DismissTipsClickListener(VideoDesActivity activity, String command,
      TaoBaoTipsWindows tipsWindow) {
    this.activity = activity;
    this.command = command;
    this.tipsWindow = tipsWindow;
  }

  @Override public void onClick(View v) {
    activity.handleCommand(command);
    tipsWindow.dismiss();
  }
}
