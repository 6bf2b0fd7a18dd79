/*
 * Seek bar listener for the controller. Touch start sets dragging, pins the controller on screen
 * and pauses the progress loop. Moves show the new time and, when seeking is enabled, schedule a
 * debounced seek. Touch end restarts the loop.
 */
package com.meltavik.look.media;

import android.media.AudioManager;
import android.widget.SeekBar;

class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MediaController controller;

    MediaSeekBarListener(MediaController controller) {
        this.controller = controller;
    }

    /**
     * 开始拖动的时候
     */
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.dragging = true;
        controller.show(3600000);// 保证操作期间显示控制界面
        controller.handler.removeMessages(2);// 取消进度更新的消息
        if (controller.seekEnabled) {
            // Music audio is muted during the drag only when seeking is enabled; the unmute at
            // touch end runs in every case.
            controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (!fromuser) {
            // Programmatic progress updates are ignored so the loop's own updates cause no seek.
            return;
        }
        // The bar runs from 0 to 1000, e.g. duration 90000 and progress 250 give 22500.
        long newPos = (controller.duration * progress) / 1000L;
        String time = MediaController.formatTime(newPos);
        if (controller.seekEnabled) {
            // Each move cancels the pending seek, so only a position held for 200 ms is sought.
            controller.handler.removeCallbacks(controller.pendingSeek);
            controller.pendingSeek = new DelayedSeekTask(this, newPos);
            controller.handler.postDelayed(controller.pendingSeek, 200L);
        }
        if (controller.mCurrentTime != null) {
            controller.mCurrentTime.setText(time);
        }
        MediaController.logger.info("onProgressChanged=" + time + "   " + newPos);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controller.handler.removeMessages(2);
        controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        controller.dragging = false;
        // Restarts the message 2 progress loop one second after release.
        controller.handler.sendEmptyMessageDelayed(2, 1000L);
    }
}
