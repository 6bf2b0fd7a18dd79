/*
 * Connects a SmallVideoPlayerView to the views inside a source view. The constructor stores six
 * views in the player's fields and gives five clickable views their own listener classes. unbind
 * reverses this once: it clears the fields and detaches the listeners, and a second call throws.
 * The constructor must have run, since unbind uses the views it stored.
 */
package com.meltavik.look.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SmallVideoPlayerView's views; each of its five buttons calls its own handler.
 */
public class SmallVideoPlayerView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private SmallVideoPlayerView target;

  /**
   * Kept only so unbind can detach the listeners; back, full and rotate have no field on the
   * player.
   */
  private View errorView;
  private View stateView;
  private View backView;
  private View fullView;
  private View rotateView;

  @UiThread
  public SmallVideoPlayerView_ViewBinding(SmallVideoPlayerView target, View source) {
    this.target = target;

    // The player's constructor adds its surface callback through this field, so the field has to
    // be set here first.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sv_small_video, "field 'mSurfaceView'", SurfaceView.class);
    target.mVideoBrightnessView = Utils.findRequiredViewAsType(source, R.id.tv_small_video_brightness, "field 'mVideoBrightnessView'", TextView.class);
    target.mVideoVolumeView = Utils.findRequiredViewAsType(source, R.id.tv_small_video_volume, "field 'mVideoVolumeView'", TextView.class);
    target.mVideoChangeProgressView = Utils.findRequiredViewAsType(source, R.id.tv_small_video_progress, "field 'mVideoChangeProgressView'", TextView.class);
    // The description names both the field and the handler, and appears in the exception thrown if
    // the id is missing.
    errorView = Utils.findRequiredView(source, R.id.tv_small_video_error, "field 'mErrorTextView' and method 'errorOnclick'");
    target.mErrorTextView = Utils.castView(errorView, R.id.tv_small_video_error, "field 'mErrorTextView'", TextView.class);
    // Each listener receives the binding and the player, and calls the handler named in its
    // description, for example errorOnclick.
    errorView.setOnClickListener(new ErrorClickListener(this, target));
    stateView = Utils.findRequiredView(source, R.id.tv_small_video_state, "field 'mStateView' and method 'onStateClick'");
    target.mStateView = Utils.castView(stateView, R.id.tv_small_video_state, "field 'mStateView'", TextView.class);
    stateView.setOnClickListener(new StateClickListener(this, target));
    backView = Utils.findRequiredView(source, R.id.iv_small_video_back, "method 'onMediaBackClick'");
    backView.setOnClickListener(new MediaBackClickListener(this, target));
    fullView = Utils.findRequiredView(source, R.id.iv_small_video_full, "method 'onFullClick'");
    fullView.setOnClickListener(new FullscreenClickListener(this, target));
    rotateView = Utils.findRequiredView(source, R.id.iv_small_video_rotate, "method 'onChangeOrientationClick'");
    rotateView.setOnClickListener(new OrientationClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallVideoPlayerView target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views from the player, and with them the layout they belong to.
    target.mSurfaceView = null;
    target.mVideoBrightnessView = null;
    target.mVideoVolumeView = null;
    target.mVideoChangeProgressView = null;
    target.mErrorTextView = null;
    target.mStateView = null;

    // Removing the listeners stops a tap after unbind from reaching a player whose view fields are
    // now null.
    errorView.setOnClickListener(null);
    errorView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    backView.setOnClickListener(null);
    backView = null;
    fullView.setOnClickListener(null);
    fullView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
  }
}
