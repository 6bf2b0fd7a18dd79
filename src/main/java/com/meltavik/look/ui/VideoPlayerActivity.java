/*
 * Plays one video that comes in as JSON in the "movie" extra. refreshPlayInfo either plays the
 * video's own address or asks the API for the address on the first source, and a PlayUrlObserver
 * built with the current source index receives the result. Player errors, message 3 and the switch
 * button all go through onPlayFailed, which counts a stall and passes a null address to a new
 * observer. The same number indexes both getActivefrom() and getPlayfroms(), so the two lists have
 * to line up. The handler carries the delayed messages and the panel-hide runnable, and onDestroy
 * clears it before releasing the player.
 */
package com.meltavik.look.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.ChannelStallTracker;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.SwitchConfig;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.db.bean.VideoHistory;
import com.meltavik.look.db.help.VideoHistoryHelp;
import com.meltavik.look.media.MediaController;
import com.meltavik.look.media.VideoPlayerView;
import com.meltavik.look.ui.fragment.EpisodeFragment;
import com.meltavik.look.util.MovieUrlParser;

import java.util.List;

import butterknife.ButterKnife;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The player screen: asks for the play address source after source and plays it with the full
 * controls; a side panel lists the sources and the episodes. Messages: 3 the address did not
 * start playing in time, 7 no source is left, 8 the source tag goes.
 */
public class VideoPlayerActivity extends BaseActivity implements Handler.Callback, AdapterView.OnItemClickListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnSeekCompleteListener,
        MediaController.OnSeekListener {
    /**
     * The handler is created with the activity on the UI thread, so handleMessage runs there.
     */
    final Handler mHandler = new Handler(this);
    /**
     * Posted 10 s ahead each time the side panel opens, and removed when it closes or a new open
     * restarts the countdown.
     */
    final Runnable mHideControls = new DelayedControlsRunnable(this);
    final VideoApi mVideoApi = ApiFactory.create(VideoApi.class);
    final EpisodeFragment mEpisodeFragment = new EpisodeFragment();
    /** This screen's page number in the play reports. */
    final int mPageId = 4;
    int mDelaySeconds = 15;
    /**
     * Index of the active source; refreshPlayInfo resets it to 0 and a row tap in the source list
     * sets it.
     */
    int mActiveFromIndex;
    /**
     * Selects the error text for message 7: video_error when true, player_no_url when false.
     * refreshPlayInfo resets it to false.
     */
    boolean mHasPlayUrl;
    boolean mPaused;
    boolean mSeeking;
    boolean mEpisodesLoaded;
    MovieResult mMovieResult;
    /**
     * The current video's info, replaced on every refresh. onPause saves history only when this
     * info and its id are non-null.
     */
    MovieResult.MsgInfo mVideoInfo;
    /** Where the movie was left, from the watch history; 0 plays from the start. */
    int mStartPosition;

    VideoPlayerView mPlayerView;
    MediaController mPlayerController;
    View mChannelListLayout;
    ListView mChannelListView;
    View mEpisodeLayout;
    TextView mTitleView;
    TextView mChannelText;
    View mErrorLayout;
    TextView mErrorText;

    public static void start(Activity activity, MovieResult result) {
        // The result travels as a JSON string under "movie", and onCreate parses it back with the
        // same Gson instance.
        activity.startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("movie", AppContext.getInstance().getGson().toJson(result)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Binding has to come first, because the lines below dereference the bound views.
        ButterKnife.bind(this);
        mPlayerView.setMediaController(mPlayerController);
        mPlayerView.callback = new PlayerViewListener(this);
        mPlayerView.preparedListener = this;
        mPlayerView.onErrorListener = this;
        mPlayerView.onSeekCompleteListener = this;
        mPlayerController.seekListener = this;
        mChannelListView.setOnItemClickListener(this);
        // The fragment exists as a field from construction, so openChannelList can later hand it
        // episodes.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_episode, mEpisodeFragment).commit();
        mMovieResult = AppContext.getInstance().getGson().fromJson(getIntent().getStringExtra("movie"), MovieResult.class);
        updateTitle();
        // Both calls read mMovieResult, so they run only after it has been parsed.
        refreshPlayInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        // The position is read before pause() below and cast from the view's long to int for the
        // history entry.
        if (mVideoInfo != null && mVideoInfo.getId() != null) {
            VideoHistoryHelp.HELP.save(new VideoHistory(mVideoInfo.getId(), mVideoInfo.getTitle(), mVideoInfo.getIndex(),
                    null, (int) mPlayerView.getCurrentPosition()));
        }
        mPlayerView.pause();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending message 3, 7 or 8 and mHideControls, so none of them runs after the
        // player is released.
        mHandler.removeCallbacksAndMessages(null);
        mPlayerView.release();
        super.onDestroy();
    }

    boolean isStatEnabled() {
        return SwitchConfig.getDetailStatEnabled();
    }

    void updateTitle() {
        mTitleView.setText(mMovieResult.getMsg().getTitle());
    }

    /** Plays the movie of mMovieResult from its first source, or its one address when it has no sources (live). */
    void refreshPlayInfo() {
        mVideoInfo = mMovieResult.getMsg();
        mStartPosition = mVideoInfo.getLastDuration();
        mActiveFromIndex = 0;
        mHasPlayUrl = false;
        List<Integer> sources = mVideoInfo.getActivefrom();
        // A null or empty source list means there is nothing to request, so the address already
        // held in mVideoInfo plays directly.
        if (sources == null || sources.isEmpty()) {
            startPlayback();
        } else {
            // The rows are the source names, and onItemClick uses a row's position as the index
            // into getActivefrom().
            mChannelListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mVideoInfo.getPlayfroms()));
            // Index 0 here matches mActiveFromIndex, which was reset to 0 above.
            requestPlayUrl(mVideoInfo.getId(), mVideoInfo.getIndex(), sources.get(0));
        }
    }

    void requestPlayUrl(String id, int index, int source) {
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // observer can touch views. The index is captured when the request is made.
        mVideoApi.getChannelMovie(id, String.valueOf(index), source).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).subscribe(new PlayUrlObserver(this, mActiveFromIndex));
    }

    void startPlayback() {
        mErrorLayout.setVisibility(View.GONE);
        // The source label is set only when names exist, so a video without sources skips it.
        if (mVideoInfo.getPlayfroms() != null) {
            mChannelText.setText(mVideoInfo.getPlayfroms().get(mActiveFromIndex));
        }
        mPlayerView.setVideoPath(MovieUrlParser.parse(mVideoInfo).getUrl());
        // Resumes from the saved history position, or from 0 when there is none.
        mPlayerView.seekTo(mStartPosition);
    }

    void resumePlayback() {
        mPlayerView.start();
        mPlayerController.updateState(true, true);
    }

    /** A player error or a start timeout: counts a stall on the source and falls back as for a failed address. */
    void onPlayFailed() {
        // Cancels any pending timeout so one failed attempt is not handled a second time.
        mHandler.removeMessages(3);
        List<Integer> sources = mVideoInfo.getActivefrom();
        if (sources == null || sources.isEmpty()) {
            // With no sources there is nothing to fall back to, so message 7 shows the error.
            mHandler.sendEmptyMessage(7);
        } else {
            // The stall is counted under the source id as text. For example, with activefrom [5,
            // 9] and index 1, the key is "9".
            ChannelStallTracker.recordFailure(String.valueOf(sources.get(mActiveFromIndex)));
            // A null address sends the current index down the same path as a request that returned
            // no address.
            new PlayUrlObserver(this, mActiveFromIndex).handlePlayUrl(null);
        }
    }

    /** Plays another episode of the video. */
    public void play(String id, String title) {
        // Pauses the current episode while the new episode's info is fetched; VideoInfoObserver
        // receives the result.
        mPlayerView.pause();
        mVideoApi.getMovie(id, title).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new VideoInfoObserver(this));
    }

    public void showControls(boolean show, boolean closeList) {
        if (closeList) {
            closeChannelList();
        }
        if (show) {
            mPlayerController.show();
        }
    }

    /**
     * These static helpers take the activity as a parameter; the panel closes before the controls
     * hide.
     */
    static void hideControls(VideoPlayerActivity activity, boolean closeList) {
        if (closeList) {
            activity.closeChannelList();
        }
        activity.mPlayerController.hide();
    }

    static void showErrorMessage(VideoPlayerActivity activity, String message, boolean hideControls) {
        activity.mErrorText.setText(message);
        // The text is set before the layer becomes visible, so the old message never shows.
        // Passing true also closes the panel and hides the controls.
        activity.mErrorLayout.setVisibility(View.VISIBLE);
        if (hideControls) {
            hideControls(activity, true);
        }
    }

    /** Slides the side panel in with the episodes or the sources; it closes by itself after 10 s. */
    void openChannelList(boolean episodes) {
        // Only one of the two lists is visible at a time.
        mChannelListView.setVisibility(episodes ? View.GONE : View.VISIBLE);
        mEpisodeLayout.setVisibility(episodes ? View.VISIBLE : View.GONE);
        // Episodes are fetched at most once per activity. The flag is set before the request, so a
        // failed request, which is only logged, is not retried by reopening the panel.
        if (episodes && !mEpisodesLoaded) {
            mEpisodesLoaded = true;
            mVideoApi.getVPlay(mVideoInfo.getId()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(result -> mEpisodeFragment.setEpisodes(mVideoInfo, result.getMoves()), ErrorLogger::log);
        }
        // Removing and then posting restarts the 10 s countdown on every open.
        mHandler.removeCallbacks(mHideControls);
        mHandler.postDelayed(mHideControls, 10000);
        // The panel slides only when it is not already visible, moving from its full width off to
        // the right to 0.
        if (mChannelListLayout.getVisibility() != View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelListLayout, "translationX", mChannelListLayout.getWidth(), 0);
            animator.addListener(new ChannelListShowAnimatorListener(this));
            animator.setDuration(300).start();
        }
    }

    void closeChannelList() {
        mHandler.removeCallbacks(mHideControls);
        // The reverse slide runs only when the panel is visible, so closing a closed panel does
        // nothing.
        if (mChannelListLayout.getVisibility() == View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelListLayout, "translationX", 0, mChannelListLayout.getWidth());
            animator.addListener(new ChannelListHideAnimatorListener(this, null));
            animator.setDuration(300).start();
        }
    }

    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_player_list:
            // The list button and the episode tab both open the panel on the episodes.
            case R.id.tv_channel_tab_episode:
                openChannelList(true);
                break;
            case R.id.tv_channel_tab_source:
                openChannelList(false);
                break;
            case R.id.iv_channel_list_close:
            case R.id.v_channel_list_dim:
                closeChannelList();
                break;
            case R.id.tv_player_retry:
                // Retry starts over from the first source and the saved position.
                refreshPlayInfo();
                break;
            case R.id.tv_player_switch:
                // Switch takes the failure path, so the current source is counted as a stall
                // before the next source is tried.
                onPlayFailed();
                break;
            case R.id.iv_player_error_back:
                finish();
                break;
        }
    }

    void onVideoClick(View view) {
        mPlayerController.toggle();
    }

    /** Plays the picked source. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        closeChannelList();
        // The tapped row's position becomes both the active index and the getActivefrom() index
        // used for the request.
        mActiveFromIndex = position;
        requestPlayUrl(mVideoInfo.getId(), mVideoInfo.getIndex(), mVideoInfo.getActivefrom().get(position));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                onPlayFailed();
                break;
            case 7:
                showErrorMessage(this, getString(mHasPlayUrl ? R.string.video_error : R.string.player_no_url), true);
                break;
            case 8:
                mPlayerView.setTagShow(false);
                break;
        }
        // Every code, including ones not listed, is reported as handled.
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Preparing in time cancels the pending timeout, so it no longer triggers a fallback.
        mHandler.removeMessages(3);
        mPlayerController.show();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        onPlayFailed();
        // Returns true to report the error as handled here.
        return true;
    }

    @Override
    public void onSeekStart() {
        // True from the controller's seek start until the player reports the seek complete below.
        mSeeking = true;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        mSeeking = false;
    }
}
