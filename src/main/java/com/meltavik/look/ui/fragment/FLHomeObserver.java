/*
 * Applies a home-feed response to FLFragment. handleInfo branches on the response code and on
 * loadType (1, 2 or 3). It may put a type-106 item at the head of the page and welfare ad items of
 * type 107 into the page, then passes the page and loadType to the adapter's setData. onComplete,
 * and onError after setting the error text, hide the loading layout and stop the load-more and
 * refresh indicators. Responses that arrive while the fragment is detached or not visible are
 * dropped.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.bean.HomeInfo;
import com.meltavik.look.bean.ItemInfo;
import com.meltavik.look.media.MediaPlayerManager;
import com.meltavik.look.util.ToastUtil;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FLHomeObserver implements Observer<HomeInfo> {
   final FLFragment fragment;
   final int loadType;

   FLHomeObserver(FLFragment fragment, int loadType) {
      this.fragment = fragment;
      this.loadType = loadType;
   }

   public void onNext(HomeInfo value) {
      this.handleInfo(value);
   }

   public void onSubscribe(Disposable disposable) {
   }

   public void handleInfo(HomeInfo info) {
      // This guard covers every branch, so a response for a hidden fragment changes neither the
      // list nor the error text.
      if(this.fragment.getHost() != null && info != null && this.fragment.isVisible()) {
         switch(info.getCode()) {
         // Code -1016 always shows the toast. Only loadType 3 also shows the error text over the
         // loading layout.
         case -1016:
            if(this.loadType == 3) {
               this.fragment.mLoadingLayout.setVisibility(View.VISIBLE);
               this.fragment.mErrorText.setVisibility(View.VISIBLE);
               this.fragment.mErrorText.setText("获取数据错误");
            }

            ToastUtil.show(this.fragment.getActivity(), "本时段的福利已看完");
            break;
         case 1:
            // Code 1 with null data only sets the error text; the loading indicators are left for
            // onComplete to clear.
            List<ItemInfo> data = info.getData();
            if(data == null) {
               if(this.fragment.mErrorText != null) {
                  this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
               }
               break;
            }

            ItemInfo item;
            if(data.size() > 0) {
               switch(this.loadType) {
               case 1:
                  // With more than six items, the adapter's item at position 1 is flagged for
                  // refresh; smaller pages leave it alone.
                  if(this.fragment.adapter != null && data.size() > 6) {
                     item = this.fragment.adapter.getItem(1);
                     if(item != null) {
                        item.setRefresh(true);
                     }
                  }

                  // The shared player is stopped and restarted, and playIndex is reset to -1, only
                  // when a player view exists.
                  if(this.fragment.playerView != null) {
                     this.fragment.playIndex = -1;
                     MediaPlayerManager.getInstance().stop();
                     MediaPlayerManager.getInstance().play();
                  }
                  break;
               case 2:
                  this.fragment.loadingMore = false;
                  if(this.fragment.playerView != null) {
                     this.fragment.playIndex = -1;
                     MediaPlayerManager.getInstance().stop();
                     MediaPlayerManager.getInstance().play();
                  }
                  break;
               case 3:
                  // The position data replaces positionList's contents, and a type-106 item goes
                  // in at index 0 to head the page. Without position data the page is used as it
                  // is.
                  if(info.getPosition_data() != null) {
                     this.fragment.positionList.clear();
                     this.fragment.positionList.addAll(info.getPosition_data());
                     item = new ItemInfo();
                     item.setType(106);
                     data.add(0, item);
                  }
               }

               // The toast counts the page before any welfare items are added. Other load types
               // store the page's last item as lastItem; since the 106 item goes in at index 0,
               // this is always a fetched item.
               if(this.loadType == 1) {
                  ToastUtil.show(this.fragment.getContext(), "为您更新" + data.size() + "条福利");
               } else {
                  this.fragment.lastItem = data.get(data.size() - 1);
               }

               // welfareItem stays null when there is no control info or no welfare config.
               ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
               ItemInfo welfareItem = null;
               if(controlInfo != null) {
                  if(controlInfo.getWelfare() != null) {
                     AdsInfo welfare = controlInfo.getWelfare();
                     welfareItem = null;
                     if(welfare != null) {
                        // The welfare ad item copies the config's pid, ad ids, source and show
                        // time.
                        item = new ItemInfo();
                        item.setType(107);
                        item.setPid(welfare.getPid());
                        item.setBaiduId(welfare.getBaiduID());
                        item.setGdtId(welfare.getGdtID());
                        item.setAdsFrom(welfare.getFrom());
                        item.setShowtime(welfare.getShowTime());
                        welfareItem = item;
                     }
                  } else {
                     welfareItem = null;
                  }
               }

               // the welfare ad goes in at position 4 and, for longer pages, at the end as well
               if(welfareItem != null) {
                  // Example: a page of 10 gets the welfare item at index 4 (11 items) and again at
                  // the end (12). A page of 7 becomes 8 after the first insert, so it also gets
                  // the end copy. A page of 5 gets only index 4, and a page of 4 gets neither.
                  // Both inserts add the same ItemInfo object.
                  if(data.size() > 4) {
                     data.add(4, welfareItem);
                  }

                  if(data.size() >= 8) {
                     data.add(welfareItem);
                  }
               }

               this.fragment.adapter.setData(this.loadType, data);
            } else {
               // On an empty page, loadType 1 shows a toast. loadType 2 sets noMoreData and sets
               // status 1 on the adapter's last position. loadType 3 shows the data error text.
               switch(this.loadType) {
               case 1:
                  ToastUtil.show(this.fragment.getActivity(), "本时段的福利已看完");
                  break;
               case 2:
                  this.fragment.noMoreData = true;
                  if(this.fragment.adapter != null) {
                     this.fragment.adapter.setItemStatus(this.fragment.adapter.getItemCount() - 1, Integer.valueOf(1));
                  }
                  break;
               case 3:
                  if(this.fragment.mErrorText != null) {
                     this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
                  }
               }
            }
         }
      }

   }

   public void onError(Throwable e) {
      // Errors set the error text, behind the same host and visibility guard, then clear the
      // loading state as onComplete does, since onComplete never follows onError.
      if(this.fragment.getHost() != null && this.fragment.mErrorText != null && this.fragment.isVisible()) {
         this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
      }

      this.onComplete();
   }

   public void onComplete() {
      // Clears loading, load-more and refresh state. It is skipped while the
      // fragment isn't visible, so those indicators stay as they were.
      if(this.fragment.getHost() != null && this.fragment.isVisible()) {
         if(this.fragment.mLoadingLayout != null) {
            this.fragment.mLoadingLayout.setVisibility(View.GONE);
         }

         this.fragment.recyclerView.setLoadMore(false);
         if(this.fragment.swipeRefreshLayout != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
         }
      }

   }
}
