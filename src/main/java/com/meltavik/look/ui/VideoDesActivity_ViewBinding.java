/*
 * Wires the video detail screen's layout into the activity: eight views are looked up and stored
 * in its fields, and sixteen more get a click listener each, some of them also stored. Every click
 * binding goes through click(), which records the view in clickViews so that unbind() can later
 * detach the listeners. It must be built on the UI thread with a source view that holds all these
 * ids, since each lookup is a required one and fails when the id is absent.
 */
package com.meltavik.look.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.look.R;
import com.meltavik.look.widget.AdAppView;
import com.meltavik.look.widget.QYScrollView;

/**
 * Binds VideoDesActivity's views and sends the clicks of its 16 buttons to their methods.
 */
public class VideoDesActivity_ViewBinding implements Unbinder {
  private VideoDesActivity target;
  /**
   * Sized to match the sixteen click() calls in the constructor; a seventeenth call would overflow
   * the array, and unbind() walks every slot, so the size and the call count have to change
   * together.
   */
  private final View[] clickViews = new View[16];
  /**
   * Index of the next free slot in clickViews; it reaches 16 once the constructor finishes.
   */
  private int clickCount;

  @UiThread
  public VideoDesActivity_ViewBinding(VideoDesActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_des, "field 'mScrollView'", QYScrollView.class);
    target.mFlPlayer = Utils.findRequiredViewAsType(source, R.id.fl_player, "field 'mFlPlayer'", FrameLayout.class);
    target.rl_top_bar = Utils.findRequiredView(source, R.id.rl_top_bar, "field 'rl_top_bar'");
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mRvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'mRvEpisode'", RecyclerView.class);
    target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
    target.mAdAppView1 = Utils.findRequiredViewAsType(source, R.id.app_view1, "field 'mAdAppView1'", AdAppView.class);
    target.mAdAppView2 = Utils.findRequiredViewAsType(source, R.id.app_view2, "field 'mAdAppView2'", AdAppView.class);

    // click() both sets the listener and returns the view, so fields such as iv_big_play keep a
    // reference; where the result is dropped, only the click is bound.
    target.iv_big_play = click(source, R.id.iv_big_play, new PlayVideoClickListener(this, target));
    click(source, R.id.tv_next, new PlayNextClickListener(this, target));
    // click() returns a plain View, so fields of a narrower type need this cast.
    target.mTvIntroduce = (TextView) click(source, R.id.tv_introduce, new IntroduceClickListener(this, target));
    target.mNetworkPrompt = click(source, R.id.tv_network_prompt, new HintSelectedClickListener(this, target));
    click(source, R.id.tv_juji_more, new JujiPopClickListener(this, target));
    target.mTvSubject = click(source, R.id.tv_subject, new SubjectClickListener(this, target));
    target.mLLLoading = click(source, R.id.ll_loading, new RefreshClickListener(this, target));
    target.mIvTopAd = (ImageView) click(source, R.id.iv_top_ad, new TopAdClickListener(this, target));
    target.mIvMiddleAd = (ImageView) click(source, R.id.iv_middle_ad, new MiddleAdClickListener(this, target));
    target.mIvBottomAd = (ImageView) click(source, R.id.iv_bottom_ad, new BottomAdClickListener(this, target));
    target.mIvActivityPic = (ImageView) click(source, R.id.iv_activity_pic, new ActivityPicClickListener(this, target));
    click(source, R.id.iv_back, new VideoDesBackClickListener(this, target));
    click(source, R.id.tv_share, new VideoDesShareClickListener(this, target));
    click(source, R.id.tv_menu, new VideoMenuClickListener(this, target));
    click(source, R.id.tv_download, new DownloadClickListener(this, target));
    click(source, R.id.tv_feedback, new FeedbackClickListener(this, target));
  }

  /**
   * Looks up a required view, attaches the listener and stores the view in the next clickViews
   * slot for unbind().
   */
  private View click(View source, int id, View.OnClickListener listener) {
    View view = Utils.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(listener);
    clickViews[clickCount++] = view;
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Only the listeners are removed; the activity's view fields keep their references.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
