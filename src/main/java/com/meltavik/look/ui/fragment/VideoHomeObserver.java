/*
 * Applies one home-feed response to VideoFragment according to loadType. On code 1 with items,
 * load types 1 and 2 stop any playing video, an ad item may be inserted from the hot slot, and the
 * items go to the adapter; an empty list toasts for type 1, ends paging for type 2, or shows the
 * error text for type 3. onComplete hides the loading layout and stops both spinners. Every path
 * checks getHost first, so a detached fragment's views are left untouched.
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

/**
 * loadType selects the load mode handled below: 1, 2 or 3.
 */
class VideoHomeObserver implements Observer<HomeInfo> {
  final VideoFragment fragment;

  final int loadType;

  VideoHomeObserver(VideoFragment fragment, int loadType) {
    this.fragment = fragment;
    this.loadType = loadType;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(HomeInfo value) {
    onHomeInfo(value);
  }

  /**
   * RxJava never calls onComplete after onError, so on failure it is called here to clear the
   * loading layout and the refresh spinner.
   */
  @Override
  public void onError(Throwable e) {
    if (fragment.mErrorText != null && fragment.getHost() != null) {
      fragment.mErrorText.setText(fragment.getString(R.string.data_error_pop));
    }
    onComplete();
  }

  @Override
  public void onComplete() {
    // getHost is null once the fragment is detached, so a reply that arrives after that touches no
    // views.
    if (fragment.getHost() != null) {
      if (fragment.mLoadingLayout != null) {
        fragment.mLoadingLayout.setVisibility(View.GONE);
      }
      fragment.mRecyclerView.setLoadMore(false);
      if (fragment.mSwipeRefreshLayout != null) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
      }
    }
  }

  public void onHomeInfo(HomeInfo homeInfo) {
    if (fragment.getHost() != null) {
      if (homeInfo != null) {
        switch (homeInfo.getCode()) {
          // Code -1016 only shows a toast; any code other than -1016 or 1 is ignored.
          case -1016:
            ToastUtil.show(fragment.getActivity(), "本时段的视频已刷完");
            break;
          case 1:
            List<ItemInfo> items = homeInfo.getData();
            // A null data list counts as a data error, while an empty list is handled per load
            // type further down.
            if (items == null) {
              if (fragment.mErrorText != null) {
                fragment.mErrorText.setText(fragment.getString(R.string.data_error_pop));
              }
              return;
            }
            if (items.size() > 0) {
              switch (loadType) {
                case 1:
                  // The current first item is flagged only when more than 6 new items arrive.
                  if (fragment.adapter != null && items.size() > 6) {
                    //第一条刷新
                    ItemInfo info = fragment.adapter.getItem(0);
                    if (info != null) info.setRefresh(true);
                  }
                  // Setting playingIndex to -1 matches no row; the shared player is then stopped
                  // and released before the list changes.
                  if (fragment.player != null) {
                    fragment.playingIndex = -1;
                    MediaPlayerManager.getInstance().stop();
                    MediaPlayerManager.getInstance().release();
                  }
                  break;
                case 2:
                  if (fragment.player != null) {
                    fragment.playingIndex = -1;
                    MediaPlayerManager.getInstance().stop();
                    MediaPlayerManager.getInstance().release();
                  }
                  break;
              }
              if (loadType == 1) {
                // nSize is taken before the ad is inserted, so the toast counts feed items only.
                int nSize = items.size();
                if (nSize > 0) {
                  ToastUtil.show(fragment.getContext(), "为您更新"+nSize+"条热点视频");
                }
              }

              ItemInfo adsItem = null;
              // The ad item copies the hot slot's ids, source and show time, with type 107.
              ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
              if (controlInfo != null && controlInfo.getHot() != null) {
                AdsInfo adsInfo = controlInfo.getHot();
                if (adsInfo != null) {
                  adsItem = new ItemInfo();
                  adsItem.setType(107);
                  adsItem.setBaiduId(adsInfo.getBaiduID());
                  adsItem.setGdtId(adsInfo.getGdtID());
                  adsItem.setPid(adsInfo.getPid());
                  adsItem.setAdsFrom(adsInfo.getFrom());
                  adsItem.setShowtime(adsInfo.getShowTime());
                }
              }
              if (adsItem != null) {
                //5条数据以上，第5个
                if (items.size() > 4) {
                  items.add(4, adsItem);
                }
                // 8 条及以上时追加到末尾
                if (items.size() >= 8) {
                  // This check sees the size after the first insert: 7 feed items become 8 with
                  // the ad at index 4, then 9 with the same ad object appended at the end; 4 feed
                  // items get no ad.
                  items.add(adsItem);
                }
              }
              fragment.adapter.addItems(loadType, items);
            } else {
              switch (loadType) {
                case 1:
                  ToastUtil.show(fragment.getActivity(), "本时段的视频已刷完");
                  break;
                case 2:
                  // Paging is marked finished, and the adapter's last row, at getItemCount() - 1,
                  // is set to the value 1.
                  fragment.noMoreData = true;
                  if (fragment.adapter != null) {
                    fragment.adapter.setItem(fragment.adapter.getItemCount() - 1,
                        Integer.valueOf(1));
                  }
                  break;
                case 3:
                  // For type 3, an empty list is reported the same way as a null one, as a data
                  // error.
                  if (fragment.mErrorText != null) {
                    fragment.mErrorText.setText(fragment.getString(R.string.data_error_pop));
                  }
                  break;
              }
            }
            break;
        }
      }
    }
  }
}
