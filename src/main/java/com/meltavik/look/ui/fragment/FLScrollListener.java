/*
 * Records FLFragment's first and last visible list positions on every scroll. It stops the shared
 * media player once the player view has scrolled fully off screen. The positions are written to
 * fields on the fragment.
 */
package com.meltavik.look.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meltavik.look.media.MediaPlayerManager;

class FLScrollListener extends RecyclerView.OnScrollListener {
   final FLFragment fragment;

   FLScrollListener(FLFragment fragment) {
      this.fragment = fragment;
   }

   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // The cast requires the list's layout manager to be a LinearLayoutManager or a subclass of
      // it.
      LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
      this.fragment.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
      this.fragment.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
      if(this.fragment.playerView != null) {
         // getLocalVisibleRect returns false when no part of the view is visible; the fragment's
         // visibleRect is reused on every scroll.
         boolean visible = this.fragment.playerView.getLocalVisibleRect(this.fragment.visibleRect);
         // stop playback once the player has scrolled out of view
         if(!visible) {
            MediaPlayerManager.getInstance().stop();
         }
      }

   }
}
