/*
 * Handles a subject list response for SubjectFragment in one of three modes, chosen by the
 * fragment's isLoadMore and isRefresh flags: load more, refresh, or first load. A usable list has
 * ad entries spliced in and is handed to the adapter. An empty or failed result instead marks the
 * last adapter item with status 1, shows a toast or sets page state 2, depending on the mode.
 * onComplete then clears the loading flags and stops the refresh spinner, and onError calls it as
 * well.
 */
package com.meltavik.look.ui.fragment;

import com.meltavik.look.AppContext;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.bean.subject.SjList;
import com.meltavik.look.bean.subject.SjVideo;
import com.meltavik.look.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectListCallback implements Observer<SjList> {
  final SubjectFragment fragment;

  SubjectListCallback(SubjectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(SjList subjectList) {
    handleSubjectList(subjectList);
  }

  @Override
  public void onError(Throwable e) {
    if (fragment.isLoadMore) {
      ToastUtil.show(fragment.getActivity(), "获取数据错误");
      if (fragment.adapter != null) {
        fragment.adapter.setItemStatus(fragment.adapter.getItemCount() - 1, Integer.valueOf(1));
      }
    } else if (fragment.isRefresh) {
      ToastUtil.show(fragment.getActivity(), "获取数据错误");
      fragment.setPageState(2);
    } else {
      fragment.setPageState(2);
      fragment.setPageState(2);
    }
    onComplete();
  }

  @Override
  public void onComplete() {
    // By the Observer contract this runs only after a stream that did not fail, so onError calls
    // it for these resets.
    if (fragment.swipeRefreshLayout != null) {
      fragment.swipeRefreshLayout.setRefreshing(false);
    }
    fragment.isRefresh = false;
    fragment.isLoadMore = false;
    fragment.isLoading = false;
    fragment.recyclerView.setLoadMore(false);
  }

  public void handleSubjectList(SjList subjectList) {
    // Requires a status of 0 and a fragment still attached to a host; otherwise the final else
    // branch handles the failure by mode.
    if (subjectList != null && subjectList.getStatus() == 0 && fragment.getHost() != null) {

      List<SjVideo> srcList = subjectList.getSubjects();
      if (srcList != null && srcList.size() > 0) {

        if (fragment.adapter != null) {
          fragment.resetAds();

          fragment.sjList = subjectList;

          // Insert an ad entry after the fourth subject, and one more at the end of longer lists.
          if (srcList.size() > 4) {
            ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
            if (controlInfo != null && controlInfo.getSubject() != null) {
              AdsInfo adsinfo = controlInfo.getSubject();
              if (adsinfo != null) {
                SjVideo bannerSj = new SjVideo();
                bannerSj.setType(107);

                bannerSj.setPid(adsinfo.getPid());
                bannerSj.setBaiduId(adsinfo.getBaiduID());
                bannerSj.setGdtId(adsinfo.getGdtID());
                bannerSj.setAdsFrom(adsinfo.getFrom());
                bannerSj.setShowtime(adsinfo.getShowTime());

                // With 6 subjects the ad takes index 4 and the list grows to 7, so no second ad is
                // added. With 7 subjects it grows to 8, and the same ad object is appended as the
                // ninth item.
                srcList.add(4, bannerSj);

                if (srcList.size() >= 8) {
                  srcList.add(bannerSj);
                }
              }
            }
          }

          // Passes 1 for a first load or refresh and 2 for load more; only the former sends the
          // subject_visible analytics event.
          fragment.adapter.setData(srcList, !fragment.isLoadMore ? 1 : 2);

          if (!fragment.isLoadMore) {
            MobclickAgent.onEvent(fragment.getContext(), "subject_visible");
          }
        }
      } else {
        // An empty list during load more sets hasNoMore and marks the last item without a toast;
        // the failed-status branch below does the same but also shows a toast.
        if (fragment.isLoadMore) {
          fragment.hasNoMore = true;
          if (fragment.adapter != null) {
            fragment.adapter.setItemStatus(fragment.adapter.getItemCount() - 1, Integer.valueOf(1));
          }
        } else if (fragment.isRefresh) {
          ToastUtil.show(fragment.getActivity(), "获取数据错误");
          fragment.setPageState(2);
        } else {
          fragment.setPageState(2);
          fragment.setPageState(2);
        }
      }

    } else {
      if (fragment.isLoadMore) {
        fragment.hasNoMore = true;
        ToastUtil.show(fragment.getActivity(), "没有更多数据");
        if (fragment.adapter != null) {
          fragment.adapter.setItemStatus(fragment.adapter.getItemCount() - 1, Integer.valueOf(1));
        }
      } else if (fragment.isRefresh) {
        ToastUtil.show(fragment.getActivity(), "获取数据错误");
        fragment.setPageState(2);
      } else {
        fragment.setPageState(2);
      }
    }
  }
}
