/*
 * Shows search results in a list, with one ad row slotted in where the search ad config puts it,
 * and a request link whose click goes to SearchFragmentWebClickListener. search() fetches results
 * for a keyword off the main thread. It hands them, with the time the request began, to
 * SearchResultObserver on the main thread. VideoAdapter lays out rows from the list it is given
 * and the search ad entry read from the app's ControlInfo. The ad row picks the GDT loader or
 * AdsUtil by the entry's source, and showAd reveals the matching view.
 */
package com.meltavik.look.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.AdLoader;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.SearchService;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.db.bean.VideoInfo;
import com.meltavik.look.ui.VideoDesActivity;
import com.meltavik.look.util.AdsUtil;

import java.util.List;

/**
 * The timed results of a search, with the search ad slot among them and a link to the request page.
 */
public class SearchFragment extends Fragment {
  VideoAdapter adapter;

  View emptyView;

  private final AdLoader adLoader = new AdLoader();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search, container, false);
    emptyView = view.findViewById(R.id.tv_result_empty);
    view.findViewById(R.id.tv_request).setOnClickListener(new SearchFragmentWebClickListener(this));
    RecyclerView list = (RecyclerView) view.findViewById(R.id.rv_result);
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new VideoAdapter();
    list.setAdapter(adapter);
    return view;
  }

  @Override
  public void onDestroy() {
    // Releases the ad loader shared by every ad row before the fragment finishes its own teardown.
    adLoader.release();
    super.onDestroy();
  }

  public void search(String keyword) {
    // The request runs on the IO scheduler and the observer on the main thread, so it can touch
    // views; the current time is read when the request is set up, giving the observer the moment
    // the search began.
    ApiFactory.create(SearchService.class).search(keyword).subscribeOn(IoScheduler.io())
        .observeOn(MainScheduler.mainThread()).subscribe(new SearchResultObserver(this, System.currentTimeMillis()));
  }

  /**
   * Source 4 reveals the GDT container, any other source the plain image; the other view keeps
   * whatever visibility the layout gave it.
   */
  void showAd(AdsInfo info, VideoAdapter.AdsHolder holder) {
    (info.getFrom() == 4 ? holder.container : holder.image).setVisibility(View.VISIBLE);
  }

  /** The results, each opening its video's details on a tap; the configured ad slot takes the row at its location. */
  class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoInfo> data;

    private AdsInfo ads;

    void setData(List<VideoInfo> data) {
      ControlInfo control = AppContext.getInstance().getControlInfo();
      this.data = data;
      // There is no ad row without results or without ControlInfo; otherwise the entry is the
      // search slot of the control config, which may itself be null.
      ads = data == null || control == null ? null : control.getSearch();
      notifyDataSetChanged();
    }

    private int adPosition() {
      // Clamps the configured location to the result count, so the ad can at most follow the last
      // result: location 5 with 3 results puts the ad at row 3, the last row. -1 means there is no
      // ad row.
      return ads == null ? -1 : Math.min(ads.getLocation(), data.size());
    }

    @Override
    public int getItemCount() {
      // Adds one row for the ad when there is one; with null data there are no rows at all, even
      // with an ad.
      return data == null ? 0 : data.size() + (ads == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
      return position == adPosition() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == 1) {
        return new AdsHolder(inflater.inflate(R.layout.item_search_ad, parent, false));
      }
      return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_search_word, parent, false)) {
      };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof AdsHolder) {
        ((AdsHolder) holder).load(ads);
      } else {
        int adPosition = adPosition();
        // Rows after the ad shift back by one: with the ad at row 2, rows 0 and 1 show items 0 and
        // 1, and row 3 shows item 2.
        final VideoInfo video = data.get(adPosition >= 0 && position > adPosition ? position - 1 : position);
        ((TextView) holder.itemView).setText(video.getTitle());
        // The video is captured at bind time, so a recycled row opens the video it currently
        // shows.
        holder.itemView.setOnClickListener(view -> VideoDesActivity.start(view.getContext(), video.getId()));
      }
    }

    /** The ad row: a GDT ad in its container, or the own ad server's image, whose tap opens the ad's address. */
    class AdsHolder extends RecyclerView.ViewHolder implements AdsUtil.AdsLoadListener, View.OnClickListener {
      final ImageView image;

      final ViewGroup container;

      private SearchAdCallback callback;

      /**
       * Ad address from the last successful load; it is null until then and is passed to openAd as
       * it is.
       */
      private String url;

      AdsHolder(View view) {
        super(view);
        image = (ImageView) view.findViewById(R.id.iv_ad);
        container = (ViewGroup) view.findViewById(R.id.fl_ad);
        // Only the image gets a click listener; the GDT container gets none here.
        image.setOnClickListener(this);
      }

      void load(AdsInfo info) {
        // Each load makes a new callback tied to this holder, so a rebound row does not reuse the
        // previous ad's callback.
        callback = new SearchAdCallback(SearchFragment.this, info, this);
        if (info.getFrom() == 4) {
          adLoader.loadGdtAd(info.getGdtID(), -1, -2, container, callback);
        } else {
          // Own-server ads go through AdsUtil, with this holder as the listener for success or
          // error.
          AdsUtil.ADS.loadAd(ApiFactory.create(PhAdService.class), info, 1, image, this);
        }
      }

      @Override
      public void onAdSuccess(int from, AdInfo ad) {
        url = ad.getUrl();
        // The ad is reported as shown only once it has loaded.
        callback.onAdShown();
      }

      @Override
      public void onClick(View view) {
        FLFragment.openAd(view, url);
      }

      /**
       * Errors are ignored, and the row keeps its layout.
       */
      @Override
      public void onAdError(String des) {
      }
    }
  }
}
