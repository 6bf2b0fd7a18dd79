/*
 * Starts playback of a chosen episode once an animation finishes. When the animation ends, it
 * shows the player controls and then asks the hosting VideoPlayerActivity to play the episode,
 * using the movie info's id and the play info's title.
 */
package com.meltavik.look.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.ui.VideoPlayerActivity;

class EpisodePlayAnimListener extends AnimatorListenerAdapter {
   final MovieResult.MsgInfo info;
   final EpisodeFragment.EpisodeAdapter.EpisodeItemListener listener;
   final VPlayResult.PlayInfo playInfo;

   EpisodePlayAnimListener(EpisodeFragment.EpisodeAdapter.EpisodeItemListener listener, MovieResult.MsgInfo info, VPlayResult.PlayInfo playInfo) {
      this.listener = listener;
      this.info = info;
      this.playInfo = playInfo;
   }

   public void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      ((VideoPlayerActivity)this.listener.adapter.fragment.getActivity()).showControls(true, true);
      ((VideoPlayerActivity)this.listener.adapter.fragment.getActivity()).play(this.info.getId(), String.valueOf(this.playInfo.getTitle()));
   }
}
