/*
 * Connects a MediaController to the views inside a source view and routes the clicks of its
 * controls. The constructor finds each view by id, stores twelve of them in the controller's
 * fields, and gives each clickable view its own debounced listener that calls target.onClick.
 * unbind reverses this: it clears the fields, detaches the listeners, and may run only once per
 * binding. The constructor must run first, since unbind uses the views it stored.
 */
package com.meltavik.look.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MediaController's views; its 11 buttons send their clicks to target.onClick.
 */
public class MediaController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MediaController target;

  /**
   * The clickable views are kept only so unbind can detach their listeners; back, rewind, forward,
   * rotate and cast have no field on the controller.
   */
  private View backView;
  private View playView;
  private View centerPlayView;
  private View replayView;
  private View rewindView;
  private View forwardView;
  private View scaleView;
  private View rotateView;
  private View castView;
  private View channelView;
  private View lockView;

  /**
   * Runs on the UI thread, and every id below must be present in source.
   */
  @UiThread
  public MediaController_ViewBinding(MediaController target, View source) {
    this.target = target;

    // findRequiredView fails with an exception that names the quoted description when the id is
    // missing, so a layout without one of these views fails here rather than later at use.
    target.mControllerLayout = Utils.findRequiredView(source, R.id.rl_media_controller, "field 'mControllerLayout'");
    target.mMediaSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_media_controller, "field 'mMediaSeekBar'", SeekBar.class);
    target.mVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_media_controller, "field 'mVideoProgressBar'", ProgressBar.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_media_controller_current, "field 'mCurrentTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_media_controller_total, "field 'mEndTime'", TextView.class);
    target.tv_media_controller_channel_text = Utils.findRequiredView(source, R.id.tv_media_controller_channel_text, "field 'tv_media_controller_channel_text'");
    backView = Utils.findRequiredView(source, R.id.iv_media_controller_back, "method 'onClick'");
    // Each listener is handed the binding and the controller, and every one forwards to
    // target.onClick(v), so onClick must tell the controls apart by v.
    backView.setOnClickListener(new MediaControllerBackClick(this, target));
    playView = Utils.findRequiredView(source, R.id.iv_media_controller_play, "field 'mPlayButton' and method 'onClick'");
    // The play view both fills a field and takes a listener; castView checks that it is a TextView
    // and names the field if it is not.
    target.mPlayButton = Utils.castView(playView, R.id.iv_media_controller_play, "field 'mPlayButton'", TextView.class);
    playView.setOnClickListener(new MediaControllerPlayClick(this, target));
    centerPlayView = Utils.findRequiredView(source, R.id.iv_media_controller_center_play, "field 'mCenterPlay' and method 'onClick'");
    // Stored as found, with no type check, unlike the castView fields.
    target.mCenterPlay = centerPlayView;
    centerPlayView.setOnClickListener(new MediaControllerCenterPlayClick(this, target));
    replayView = Utils.findRequiredView(source, R.id.iv_media_controller_replay, "field 'mReplay' and method 'onClick'");
    target.mReplay = replayView;
    replayView.setOnClickListener(new MediaControllerReplayClick(this, target));
    rewindView = Utils.findRequiredView(source, R.id.iv_media_controller_rewind, "method 'onClick'");
    rewindView.setOnClickListener(new MediaControllerRewindClick(this, target));
    forwardView = Utils.findRequiredView(source, R.id.iv_media_controller_forward, "method 'onClick'");
    forwardView.setOnClickListener(new MediaControllerForwardClick(this, target));
    scaleView = Utils.findRequiredView(source, R.id.tv_media_controller_scale, "field 'mScaleText' and method 'onClick'");
    target.mScaleText = Utils.castView(scaleView, R.id.tv_media_controller_scale, "field 'mScaleText'", TextView.class);
    scaleView.setOnClickListener(new MediaControllerScaleClick(this, target));
    rotateView = Utils.findRequiredView(source, R.id.iv_media_controller_rotate, "method 'onClick'");
    rotateView.setOnClickListener(new MediaControllerRotateClick(this, target));
    castView = Utils.findRequiredView(source, R.id.tv_media_controller_cast, "method 'onClick'");
    castView.setOnClickListener(new MediaControllerCastClick(this, target));
    channelView = Utils.findRequiredView(source, R.id.ll_media_controller_channel, "field 'll_media_controller_channel' and method 'onClick'");
    // The channel control is bound as a ViewGroup container, not as a single view.
    target.ll_media_controller_channel = Utils.castView(channelView, R.id.ll_media_controller_channel, "field 'll_media_controller_channel'", ViewGroup.class);
    channelView.setOnClickListener(new MediaControllerChannelClick(this, target));
    lockView = Utils.findRequiredView(source, R.id.iv_media_controller_lock, "field 'mLockButton' and method 'onClick'");
    target.mLockButton = Utils.castView(lockView, R.id.iv_media_controller_lock, "field 'mLockButton'", TextView.class);
    lockView.setOnClickListener(new MediaControllerLockClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaController target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding counts as unbound from here on.
    this.target = null;

    // Nulls every view field the constructor set, so the controller no longer holds these views.
    target.mControllerLayout = null;
    target.mMediaSeekBar = null;
    target.mVideoProgressBar = null;
    target.mCurrentTime = null;
    target.mEndTime = null;
    target.tv_media_controller_channel_text = null;
    target.mPlayButton = null;
    target.mCenterPlay = null;
    target.mReplay = null;
    target.mScaleText = null;
    target.ll_media_controller_channel = null;
    target.mLockButton = null;

    // Each listener holds the controller; removing it stops a click after unbind from reaching a
    // controller whose views are gone.
    backView.setOnClickListener(null);
    backView = null;
    playView.setOnClickListener(null);
    playView = null;
    centerPlayView.setOnClickListener(null);
    centerPlayView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    rewindView.setOnClickListener(null);
    rewindView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    scaleView.setOnClickListener(null);
    scaleView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    castView.setOnClickListener(null);
    castView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    lockView.setOnClickListener(null);
    lockView = null;
  }
}
