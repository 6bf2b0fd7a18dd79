package com.meltavik.look.media;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The app's one shared inline player: plays a URL on a screen, pauses, resumes, stops and releases it.
 */
public class MediaPlayerManager {
    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    SmallVideoPlayerView player;

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Plays the URL over the whole content of the activity, in place of the player before. */
    public void play(String url, Activity activity) {
        play(url, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    /** Plays the URL inside the container, e.g. a list row, in place of the player before. */
    public void play(String url, ViewGroup container) {
        release();
        player = new SmallVideoPlayerView(container.getContext());
        container.addView(player);
        player.setVideoPath(url);
    }

    public void play() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.stopPlayback();
        }
    }

    /** Stops the player and takes it off its screen. */
    public void release() {
        if (player != null) {
            player.stopPlayback();
            ((ViewGroup) player.getParent()).removeView(player);
            player = null;
        }
    }
}
