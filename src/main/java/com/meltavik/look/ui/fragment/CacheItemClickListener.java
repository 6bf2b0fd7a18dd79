/*
 * Opens a cache screen when a cached item row is tapped. Each click logs an analytics event, then
 * routes by the item's video id: an id equal to the fixed marker string opens the downloading
 * list, and any other non-empty id opens the downloaded video screen.
 */
package com.meltavik.look.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meltavik.look.ui.DownloadedVideoActivity;
import com.meltavik.look.ui.DownloadingVideoActivity;
import com.umeng.analytics.MobclickAgent;

class CacheItemClickListener implements View.OnClickListener {
   final MyFragment.CacheAdapter adapter;
   final MyFragment.CacheAdapter.CacheHolder holder;

   CacheItemClickListener(MyFragment.CacheAdapter.CacheHolder holder, MyFragment.CacheAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   public void onClick(View view) {
      // The event is logged before the id check, so taps on items with an empty id are counted but
      // open nothing.
      MobclickAgent.onEvent(this.holder.adapter.fragment.getActivity(), "my_cache_item");
      if(!TextUtils.isEmpty(this.holder.item.getVideo_id())) {
         Intent intent;
         if("暂停".equals(this.holder.item.getVideo_id())) {
            intent = new Intent(this.holder.adapter.fragment.getActivity(), DownloadingVideoActivity.class);
            this.holder.adapter.fragment.getActivity().startActivity(intent);
         } else {
            intent = new Intent(this.holder.adapter.fragment.getActivity(), DownloadedVideoActivity.class);
            // The downloaded screen gets the id and title as extras; the marker branch sends no
            // extras.
            intent.putExtra("video_id", this.holder.item.getVideo_id());
            intent.putExtra("title", this.holder.item.getTitle());
            this.holder.adapter.fragment.getActivity().startActivity(intent);
         }
      }

   }
}
