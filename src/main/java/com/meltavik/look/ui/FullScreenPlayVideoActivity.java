/*
 * Takes the URL from the starting intent, then starts playback through FullScreenPlayRunnable on
 * the decor view's queue; onPause queues FullScreenStopRunnable on the UI thread and onDestroy
 * releases the shared MediaPlayerManager.
 */
package com.meltavik.look.ui;

import android.os.Bundle;
import android.view.WindowManager;

import com.meltavik.look.media.MediaPlayerManager;

/**
 * Plays one URL (extra "url") full screen on the shared player; leaving the screen stops it.
 */
public class FullScreenPlayVideoActivity extends BaseActivity {
    String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoUrl = getIntent().getStringExtra("url");
        // Posting to the decor view waits until it is attached, so playback starts after onCreate.
        getWindow().getDecorView().post(new FullScreenPlayRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        runOnUiThread(new FullScreenStopRunnable(this));
    }

    @Override
    protected void onDestroy() {
        MediaPlayerManager.getInstance().release();
        super.onDestroy();
    }
}
