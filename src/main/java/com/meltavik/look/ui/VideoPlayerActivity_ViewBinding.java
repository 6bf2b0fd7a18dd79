/*
 * Wires the player screen: looks up views in the source, stores nine of them in the activity's
 * fields, and gives ten views their own click listener. Eight of these listeners pass the view to
 * OnClick, and two pass it to onVideoClick. unbind clears the fields, detaches and drops every
 * listener, and uses the nulled target to reject a second call.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.media.MediaController;
import com.meltavik.look.media.VideoPlayerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds VideoPlayerActivity's views. Eight buttons send their clicks to target.OnClick; taps on the
 * video and on the error layer go to target.onVideoClick.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind nulls it first, and a null value makes any later unbind
   * throw.
   */
  private VideoPlayerActivity target;

  private View videoView;
  private View errorView;
  private View listView;
  private View episodeTabView;
  private View sourceTabView;
  private View closeView;
  private View dimView;
  private View retryView;
  private View switchView;
  private View errorBackView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing, and the quoted text names the field in
    // that error.
    target.mPlayerController = Utils.findRequiredViewAsType(source, R.id.mc_player, "field 'mPlayerController'", MediaController.class);
    target.mChannelListLayout = Utils.findRequiredView(source, R.id.ll_channel_list, "field 'mChannelListLayout'");
    target.mChannelListView = Utils.findRequiredViewAsType(source, R.id.lv_channel, "field 'mChannelListView'", ListView.class);
    target.mEpisodeLayout = Utils.findRequiredView(source, R.id.fl_episode, "field 'mEpisodeLayout'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_player_title, "field 'mTitleView'", TextView.class);
    target.mChannelText = Utils.findRequiredViewAsType(source, R.id.tv_media_controller_channel_text, "field 'mChannelText'", TextView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_player_error, "field 'mErrorText'", TextView.class);
    // One lookup feeds both the field and the click. castView checks that the view really is a
    // VideoPlayerView before it is stored.
    videoView = Utils.findRequiredView(source, R.id.vv_player, "field 'mPlayerView' and method 'onVideoClick'");
    target.mPlayerView = Utils.castView(videoView, R.id.vv_player, "field 'mPlayerView'", VideoPlayerView.class);
    videoView.setOnClickListener(new VideoPlayerVideoClickListener(this, target));
    // The error layer is stored as mErrorLayout and also toggles the controls on a tap, like the
    // video does.
    errorView = Utils.findRequiredView(source, R.id.ll_player_error, "field 'mErrorLayout' and method 'onVideoClick'");
    target.mErrorLayout = errorView;
    errorView.setOnClickListener(new VideoPlayerErrorClickListener(this, target));
    // The eight views from here down all go through OnClick, which tells them apart by view id.
    listView = Utils.findRequiredView(source, R.id.tv_player_list, "method 'OnClick'");
    listView.setOnClickListener(new VideoPlayerListClickListener(this, target));
    episodeTabView = Utils.findRequiredView(source, R.id.tv_channel_tab_episode, "method 'OnClick'");
    episodeTabView.setOnClickListener(new VideoPlayerEpisodeTabClickListener(this, target));
    sourceTabView = Utils.findRequiredView(source, R.id.tv_channel_tab_source, "method 'OnClick'");
    sourceTabView.setOnClickListener(new VideoPlayerSourceTabClickListener(this, target));
    closeView = Utils.findRequiredView(source, R.id.iv_channel_list_close, "method 'OnClick'");
    closeView.setOnClickListener(new VideoPlayerChannelListCloseClickListener(this, target));
    dimView = Utils.findRequiredView(source, R.id.v_channel_list_dim, "method 'OnClick'");
    dimView.setOnClickListener(new VideoPlayerChannelListDimClickListener(this, target));
    retryView = Utils.findRequiredView(source, R.id.tv_player_retry, "method 'OnClick'");
    retryView.setOnClickListener(new VideoPlayerRetryClickListener(this, target));
    switchView = Utils.findRequiredView(source, R.id.tv_player_switch, "method 'OnClick'");
    switchView.setOnClickListener(new VideoPlayerSwitchClickListener(this, target));
    errorBackView = Utils.findRequiredView(source, R.id.iv_player_error_back, "method 'OnClick'");
    errorBackView.setOnClickListener(new VideoPlayerErrorBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a second call
    // hits the guard above.
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the nine target fields the constructor set, returned to null.
    target.mPlayerController = null;
    target.mChannelListLayout = null;
    target.mChannelListView = null;
    target.mEpisodeLayout = null;
    target.mTitleView = null;
    target.mChannelText = null;
    target.mErrorText = null;
    target.mPlayerView = null;
    target.mErrorLayout = null;

    // Each listener is removed and its view reference dropped, one view after another.
    videoView.setOnClickListener(null);
    videoView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    listView.setOnClickListener(null);
    listView = null;
    episodeTabView.setOnClickListener(null);
    episodeTabView = null;
    sourceTabView.setOnClickListener(null);
    sourceTabView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    dimView.setOnClickListener(null);
    dimView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    errorBackView.setOnClickListener(null);
    errorBackView = null;
  }
}
