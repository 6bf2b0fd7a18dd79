/*
 * Runs the video details screen. onCreate starts the details, ad and config requests, all through
 * async, so the network work runs on the IO scheduler and the results land on the main thread.
 * startPlayback, given the details, fills in the text and app cards, then requests the episode
 * list, the related subject and the current episode's address for the inline preview. episodeNum
 * is shared state: episode taps, the next button and the popup grid change it, and playEpisode
 * fetches its address. The handler posts runnables and carries message 13, and onDestroy empties
 * it.
 */
package com.meltavik.look.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.meltavik.look.AdReporter;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.MainService;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.RecommendAppsInfo;
import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.bean.VideoDesResult;
import com.meltavik.look.bean.subject.SjList;
import com.meltavik.look.bean.subject.SjVideo;
import com.meltavik.look.db.bean.VideoInfo;
import com.meltavik.look.media.MediaPlayerManager;
import com.meltavik.look.media.SmallVideoPlayerView;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.LogUtil;
import com.meltavik.look.util.MovieUrlParser;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.ToastUtil;
import com.meltavik.look.widget.AdAppView;
import com.meltavik.look.widget.QYScrollView;
import com.meltavik.look.widget.pop.TaoBaoTipsWindows;

import java.util.List;

import butterknife.ButterKnife;
import io.reactivex.Observable;

/**
 * The video details screen: title, synopsis, episodes, an inline preview, ads, recommended apps,
 * a related topic and a Taobao promotion. Message 13 hides the activity picture again.
 */
public class VideoDesActivity extends BaseActivity implements Handler.Callback {
    static final LogUtil LOG = new LogUtil(VideoDesActivity.class);

    final Context context = this;
    /**
     * Passing this makes handleMessage receive the handler's messages; the handler is created with
     * the activity on the main thread.
     */
    final Handler handler = new Handler(this);
    final MediaPlayerManager player = MediaPlayerManager.getInstance();
    /**
     * A single API instance serves every request on this screen.
     */
    final VideoApi videoApi = ApiFactory.create(VideoApi.class);
    String videoId;
    /**
     * The episode number starts at 1 and is sent to the server as a decimal string.
     */
    int episodeNum = 1;
    VideoInfo videoInfo;
    /**
     * Stays null until getVPlay answers; the episode adapter shows no items before that.
     */
    List<VPlayResult.PlayInfo> episodes;
    /**
     * Indexes 0 to 3 match the top, middle and bottom ads and the activity picture, which openAd
     * reads by index.
     */
    List<AdInfo> ads;
    /**
     * Set only when a related subject exists, and goSubject passes it on.
     */
    SjVideo subject;
    SmallVideoPlayerView preview;
    /**
     * Holds the latest episode popup so that pickEpisode can close it.
     */
    PopupWindow jujiPop;
    /**
     * Null means no command is available, in which case the activity picture opens its ad instead.
     */
    String taobaoUrl;
    /**
     * Keeps a second tips popup from opening while one is showing.
     */
    boolean isTipsShowing;

    QYScrollView mScrollView;
    FrameLayout mFlPlayer;
    View rl_top_bar;
    View iv_big_play;
    TextView mTvVideoTitle;
    TextView mTvIntroduce;
    View mNetworkPrompt;
    RecyclerView mRvEpisode;
    View mTvSubject;
    View mLLLoading;
    TextView mIvLoadingName;
    ImageView mIvTopAd;
    ImageView mIvMiddleAd;
    ImageView mIvBottomAd;
    ImageView mIvActivityPic;
    AdAppView mAdAppView1;
    AdAppView mAdAppView2;

    public static void start(Context context, String videoId) {
        context.startActivity(new Intent(context, VideoDesActivity.class).putExtra("videoId", videoId));
    }

    /**
     * Every request on this screen goes through this helper, so subscribers can update views
     * directly.
     */
    static <T> Observable<T> async(Observable<T> request) {
        return request.subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_des);
        ButterKnife.bind(this);
        videoId = getIntent().getStringExtra("videoId");
        // The scroll distance of 150 dp is converted to pixels for the current screen density.
        mScrollView.setOnScrollListener(new ScrollAlphaListener(this, DensityUtil.dp2px(this, 150)));
        mRvEpisode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvEpisode.setAdapter(new EpisodeAdapter());
        // The current time is passed as the start time, so this first load reports its load time.
        loadDetails(System.currentTimeMillis());
        loadAds();
        // The config answer goes to TaoBaoObserver.
        async(ApiFactory.create(MainService.class).getConfigUrl()).subscribe(new TaoBaoObserver(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview exists only after prepareVideo, so it may still be null here.
        if (preview != null) {
            preview.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the posted runnables and any pending message 13 before the activity is torn down,
        // so none of them runs against destroyed views.
        handler.removeCallbacksAndMessages(null);
        if (preview != null) {
            preview.stopPlayback();
        }
        super.onDestroy();
    }

    /** Loads the details; a start time of 0 reports no load time. */
    void loadDetails(long startTime) {
        // The loading view cannot be clicked while this request runs, so a tap cannot start a
        // second load.
        mLLLoading.setClickable(false);
        mIvLoadingName.setText("数据加载中...");
        async(videoApi.getVideoDes(videoId, String.valueOf(episodeNum))).subscribe(new VideoDesObserver(this, startTime));
    }

    /** Puts the inline player in the header, with the mobile-data prompt when not on Wi-Fi. */
    void prepareVideo() {
        // Each call adds a new player view to the header frame.
        preview = new SmallVideoPlayerView(this);
        mFlPlayer.addView(preview);
        if (!NetworkUtil.isWifi(this)) {
            mNetworkPrompt.setVisibility(View.VISIBLE);
            // Posted, so FocusRunnable runs on the main thread after this method returns.
            handler.post(new FocusRunnable(this));
        }
    }

    /** Shows the details, then asks for the episodes, the related topic and the preview. */
    static void startPlayback(final VideoDesActivity activity, VideoDesResult result) {
        activity.videoInfo = result.getCurrentVideo();
        activity.mTvVideoTitle.setText(activity.videoInfo.getTitle());
        activity.mTvIntroduce.setText(activity.videoInfo.getDes());
        activity.showApps(result.getApps());
        // A failure is only logged; the episode list then stays empty.
        async(activity.videoApi.getVPlay(activity.videoId)).subscribe(r -> activity.showEpisodes(r.getMoves()), ErrorLogger::log);
        // showSubject uses only the first subject of the reply.
        async(activity.videoApi.getSubjectList(activity, "video", activity.videoInfo.getType(), activity.videoId, 1, 1))
                .subscribe(activity::showSubject, ErrorLogger::log);
        // Loads the current episode into the inline preview; handleMovie's result is ignored here.
        async(activity.videoApi.getMovie(activity.videoId, String.valueOf(activity.episodeNum)))
                .subscribe(r -> activity.handleMovie(r, false), ErrorLogger::log);
    }

    void showEpisodes(List<VPlayResult.PlayInfo> moves) {
        episodes = moves;
        // The popup grid shares this adapter, so an open grid refreshes too.
        mRvEpisode.getAdapter().notifyDataSetChanged();
        handler.post(new DelayedLoadRunnable(this));
    }

    void showSubject(SjList list) {
        // A failed or empty reply leaves subject null and the subject entry hidden.
        if (list.getStatus() == 0 && list.getSubjects() != null && !list.getSubjects().isEmpty()) {
            subject = list.getSubjects().get(0);
            mTvSubject.setVisibility(View.VISIBLE);
        }
    }

    /** One app: the first card downloads it; two: each card downloads its own. */
    void showApps(List<RecommendAppsInfo> apps) {
        if (apps == null || apps.isEmpty()) {
            return;
        }
        mAdAppView1.setText(apps.get(0).getAppname());
        mAdAppView1.setVisibility(View.VISIBLE);
        // A single app gets a listener holding the whole list; with two or more apps, only the
        // first two get cards.
        if (apps.size() == 1) {
            mAdAppView1.setOnClickListener(new RecommendOnlyAppClickListener(this, apps));
            return;
        }
        mAdAppView1.setOnClickListener(new RecommendFirstAppClickListener(this, apps.get(0)));
        mAdAppView2.setText(apps.get(1).getAppname());
        mAdAppView2.setVisibility(View.VISIBLE);
        mAdAppView2.setOnClickListener(new RecommendSecondClickListener(this, apps.get(1)));
    }

    /** Plays the movie in the player screen, or inline; false when it has no play address. */
    boolean handleMovie(MovieResult result, boolean full) {
        // A null message counts the same as an empty address.
        String url = result.getMsg() == null ? null : MovieUrlParser.parse(result.getMsg()).getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (full) {
            // The preview is paused before the player screen opens, so the two do not play at the
            // same time.
            preview.pause();
            VideoPlayerActivity.start(this, result);
        } else {
            preview.setVideoPath(url);
        }
        return true;
    }

    /** Tells the user and reports the failed episode to the server (its number as the offset). */
    static void parseFailed(VideoDesActivity activity, String videoId, String episodeNum) {
        ToastUtil.show(activity, "解析播放地址失败");
        // episodeNum must be a decimal string, or Long.parseLong throws NumberFormatException; the
        // video ID is sent twice.
        activity.videoApi.reportSample(videoId, "parse_failed", Long.parseLong(episodeNum), videoId);
    }

    void playEpisode() {
        // The loading indicator is shown first, and MovieResultObserver receives the episode's
        // address.
        showLoading(getString(R.string.parsing));
        async(videoApi.getMovie(videoId, String.valueOf(episodeNum))).subscribe(new MovieResultObserver(this));
    }

    void pickEpisode(int number) {
        // Closes the popup when the pick came from the grid; closing one that is already gone has
        // no effect.
        if (jujiPop != null) {
            jujiPop.dismiss();
        }
        episodeNum = number;
        playEpisode();
    }

    void clickPlayVideo(View view) {
        if (view.getId() == R.id.tv_next) {
            // The next button stops at the end of the list. With 10 episodes, episode 10 gives the
            // last-episode toast, while episode 9 moves to 10.
            if (episodes == null || episodeNum >= episodes.size()) {
                ToastUtil.show(this, "已经是最后一集了");
                return;
            }
            episodeNum++;
        }
        // Any other play button replays the current episode.
        playEpisode();
    }

    void showJujiPop(View view) {
        RecyclerView list = new RecyclerView(this);
        // The grid has four columns and uses the same adapter, so a tap on a cell calls
        // pickEpisode, which closes the popup.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(mRvEpisode.getAdapter());
        list.setBackgroundColor(Color.WHITE);
        // A focusable popup takes input, so touching outside it or pressing back closes it.
        jujiPop = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        jujiPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    void clickDownload(View view) {
        showLoading(getString(R.string.parsing));
        // Fetches the episode list again and passes it to PlayResultObserver.
        async(videoApi.getVPlay(videoId)).subscribe(new PlayResultObserver(this));
    }

    void onVideoShare(View view) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, mTvVideoTitle.getText().toString());
        startActivity(Intent.createChooser(send, "分享"));
    }

    void onVideoMenu(View view) {
        startActivity(new Intent(this, VideoMenuActivity.class));
    }

    void clickFeedback(View view) {
        // Reports the current episode number as the offset.
        videoApi.reportSample(videoId, "feedback", episodeNum, videoId);
        ToastUtil.show(this, "感谢您的反馈");
    }

    void showIntroduce(View view) {
        // Toggles the synopsis: 2 lines become unlimited, and any other value goes back to 2.
        mTvIntroduce.setMaxLines(mTvIntroduce.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
    }

    void goSubject(View view) {
        // SubjectDetailActivity reads this extra as a SjVideo; it is null if no subject was found.
        startActivity(new Intent(this, SubjectDetailActivity.class).putExtra("video", subject));
    }

    void clickHintSelectedView(View view) {
        mNetworkPrompt.setVisibility(View.GONE);
    }

    void goBack(View view) {
        finish();
    }

    void clickRefresh(View view) {
        // 0 makes this reload report no load time.
        loadDetails(0);
    }

    void loadAds() {
        ControlInfo control = AppContext.getInstance().getControlInfo();
        // Missing control info or a missing slot means no ad request at all.
        final AdsInfo slot = control == null ? null : control.getVideoDes();
        if (slot != null) {
            async(ApiFactory.create(PhAdService.class).requestAds(slot.getPid())).subscribe(r -> showAds(r, slot), ErrorLogger::log);
        }
    }

    /** The slot's ads go to the top, middle and bottom ad and the activity picture, in order. */
    void showAds(PhAdResult result, AdsInfo slot) {
        // Only code 1 with ad data present fills the views; anything else leaves them hidden.
        if (result.getCode() != 1 || result.getData() == null || result.getData().getAds() == null) {
            return;
        }
        ads = result.getData().getAds();
        ImageView[] views = {mIvTopAd, mIvMiddleAd, mIvBottomAd, mIvActivityPic};
        AdReporter reporter = new AdReporter();
        // At most four ads are shown. Five ads fill all four views and the fifth is ignored; two
        // ads fill only the top and middle.
        for (int i = 0; i < ads.size() && i < views.length; i++) {
            AdInfo ad = ads.get(i);
            views[i].setVisibility(View.VISIBLE);
            DrawableTypeRequest<String> request = Glide.with(this).load(ad.getResource().getThumb());
            if (i < 3) {
                request.into(views[i]);
            } else {
                // The slot's show time is in seconds and is converted to milliseconds for the
                // delayed target.
                request.into(new DelayedImageTarget(this, views[i], slot.getShowTime() * 1000));
            }
            // Each ad is reported when it is shown, with the slot's source.
            reporter.report(ad.getResource().getId(), ad.getPlanid(), ad.getZoneid(), slot.getFrom());
        }
    }

    void openAd(int index) {
        // Requires that showAds has stored at least index + 1 ads.
        startActivity(new Intent(this, WebActivity.class).putExtra("url", ads.get(index).getUrl()));
    }

    void clickTopAd(View view) {
        openAd(0);
    }

    void clickMiddleAd(View view) {
        openAd(1);
    }

    void clickBottomAd(View view) {
        openAd(2);
    }

    /** With a Taobao command at hand the picture offers it, otherwise it opens its ad. */
    void onActivityPicClick() {
        if (taobaoUrl == null) {
            openAd(3);
        } else if (!isTipsShowing) {
            TaoBaoTipsWindows tips = new TaoBaoTipsWindows(this, "淘口令已复制，打开淘宝查看活动");
            tips.setTipsClickListener(new DismissTipsClickListener(this, taobaoUrl, tips));
            tips.setOnDismissListener(new TipsDismissListener(this));
            tips.showAtLocation(mScrollView, Gravity.CENTER, 0, 0);
            isTipsShowing = true;
        }
    }

    void handleCommand(String command) {
        // The command is opened as a URI with ACTION_VIEW; startActivity throws
        // ActivityNotFoundException when no app can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(command)));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other message codes are ignored but still reported as handled.
        if (msg.what == 13) {
            mIvActivityPic.setVisibility(View.GONE);
        }
        return true;
    }

    class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = getLayoutInflater().inflate(R.layout.item_episode, parent, false);
            // Every episode cell is given a fixed width of 72 dp, in the horizontal list and in
            // the grid alike.
            item.getLayoutParams().width = DensityUtil.dp2px(context, 72);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((TextView) holder.itemView).setText(episodes.get(position).getTitle());
            // The zero-based position becomes a 1-based episode number.
            holder.itemView.setOnClickListener(v -> pickEpisode(position + 1));
        }

        @Override
        public int getItemCount() {
            // Reports no items until the episode list has arrived.
            return episodes == null ? 0 : episodes.size();
        }
    }
}
