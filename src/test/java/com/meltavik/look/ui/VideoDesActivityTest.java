/*
 * Robolectric tests of the video detail screen against the stub server, using id 42 for a full
 * video, 44 for one that cannot be played or cached, and 404 for a failed load. open() stores the
 * request count in from, starts the screen through VideoDesActivity.start from a BaseActivity and
 * builds it from the recorded intent, then waits for the loaded state except for 404. sent()
 * checks only requests made after from, so each check sees only the current screen's traffic.
 * started() waits for the next started intent and consumes it, and dialog() waits for an
 * AlertDialog newer than a given one.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.stub.StubServerTestBase;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoDesActivityTest extends StubServerTestBase {
    /**
     * The screen under test; replaced on each open().
     */
    VideoDesActivity a;
    /**
     * Index into the stub server's received requests where the current screen's requests begin.
     */
    int from;

    @Before
    public void media() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A click a former test left pending keeps ButterKnife's shared debounce flag down.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Set on a null receiver because the field is static, once before every test.
        debounce.set(null, true);
    }

    void open(String id) throws Exception {
        from = server.received().size();
        VideoDesActivity.start(Robolectric.setupActivity(BaseActivity.class), id);
        a = Robolectric.buildActivity(VideoDesActivity.class, started()).setup().get();
        // A 404 load never hides the loading view, so it is not waited for.
        if (!id.equals("404")) {
            waitUntil(() -> a.mLLLoading.getVisibility() == View.GONE && a.mTvSubject.getVisibility() == View.VISIBLE);
        }
    }

    static Intent started() throws Exception {
        // Peeking waits without consuming; the get then consumes the intent so the next call sees
        // the following one.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedClass() throws Exception {
        return started().getComponent().getClassName();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    static void toast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    boolean sent(String route, String param, String value) {
        // Routes are matched by suffix, so "sample" matches "video/sample" as well as any other
        // route ending the same way.
        return server.received().stream().skip(from).anyMatch(r -> r.route.endsWith(route) && value.equals(r.params.get(param)));
    }

    static Dialog dialog(Dialog old) throws Exception {
        // Pass null for the first dialog; the condition also requires a support AlertDialog,
        // skipping other dialog types.
        waitUntil(() -> ShadowDialog.getLatestDialog() != old && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void loadsTheDetailsAndPreviewsTheVideo() throws Exception {
        open("42");
        waitUntil(() -> a.mRvEpisode.getChildCount() == 2 && a.mFlPlayer.getChildCount() == 2
                && sent("video/movie", "sourceId", "42") && sent("sample", "action", "load2"));
        assertEquals("海上日出", a.mTvVideoTitle.getText().toString());
    }

    @Test
    public void aFailedLoadShowsATappableError() throws Exception {
        open("404");
        waitUntil(() -> a.mLLLoading.isClickable());
        assertEquals(a.getString(R.string.data_error_pop), a.mIvLoadingName.getText().toString());
        // Moved forward so that only the retry's request can satisfy the check below.
        from = server.received().size();
        click(R.id.ll_loading);
        waitUntil(() -> a.mLLLoading.isClickable() && sent("video/des", "sourceId", "404"));
    }

    @Test
    public void scrollingFadesTheTopBarInAndThePlayIconOut() throws Exception {
        open("42");
        // Scrolled far down, the top bar is fully shown and the big play icon fully faded; back at
        // the top the bar fades out and the icon returns to full size.
        a.mScrollView.scrollTo(0, 10000);
        assertEquals(1f, a.rl_top_bar.getAlpha(), 0);
        assertEquals(0f, a.iv_big_play.getAlpha(), 0);
        a.mScrollView.scrollTo(0, 0);
        assertEquals(0f, a.rl_top_bar.getAlpha(), 0);
        assertEquals(1f, a.iv_big_play.getScaleX(), 0);
    }

    @Test
    public void playsTheVideoAndTheNextEpisode() throws Exception {
        open("42");
        click(R.id.iv_big_play);
        assertEquals(VideoPlayerActivity.class.getName(), startedClass());
        waitUntil(() -> a.episodes != null);
        click(R.id.tv_next);
        assertEquals(VideoPlayerActivity.class.getName(), startedClass());
        // The next episode is fetched with type 2; a second tap finds no more and shows the
        // last-episode toast.
        assertTrue(sent("video/movie", "type", "2"));
        click(R.id.tv_next);
        toast("已经是最后一集了");

        // Video 44 fails to give a play address, which shows a toast and reports parse_failed.
        open("44");
        click(R.id.iv_big_play);
        toast("解析播放地址失败");
        waitUntil(() -> sent("video/sample", "action", "parse_failed"));
    }

    @Test
    public void picksAnEpisodeFromTheList() throws Exception {
        open("42");
        click(R.id.tv_juji_more);
        assertTrue(a.jujiPop.isShowing());
        waitUntil(() -> a.mRvEpisode.getChildCount() == 2);
        a.mRvEpisode.getChildAt(1).performClick();
        // Picking an episode closes the popup and starts the player for it.
        assertFalse(a.jujiPop.isShowing());
        assertEquals(VideoPlayerActivity.class.getName(), startedClass());
        assertTrue(sent("video/movie", "type", "2"));
    }

    @Test
    public void cachesEpisodesOrSaysWhyNot() throws Exception {
        open("42");
        click(R.id.tv_download);
        assertEquals(VideoCacheActivity.class.getName(), startedClass());
        // Video 44 has no episode info, so caching shows a toast instead of opening the cache
        // screen.
        open("44");
        click(R.id.tv_download);
        toast("获取剧集信息失败");
    }

    @Test
    public void sharesOpensTheMenuTakesFeedbackAndTheRest() throws Exception {
        open("42");
        click(R.id.tv_share);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        click(R.id.tv_menu);
        assertEquals(VideoMenuActivity.class.getName(), startedClass());
        click(R.id.tv_feedback);
        toast("感谢您的反馈");
        waitUntil(() -> sent("video/sample", "action", "feedback"));
        click(R.id.tv_introduce);
        assertEquals(Integer.MAX_VALUE, a.mTvIntroduce.getMaxLines());
        click(R.id.tv_subject);
        assertTrue(started().hasExtra("video"));
        // After the subject screen is opened, focus is on the network prompt, which one tap hides.
        assertTrue(a.mNetworkPrompt.isFocused());
        click(R.id.tv_network_prompt);
        assertEquals(View.GONE, a.mNetworkPrompt.getVisibility());
        click(R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsTheAdsAndHidesTheActivityPictureAgain() throws Exception {
        // The ads depend on control info, so it is loaded before the screen opens.
        AppContext.getInstance().refreshControlInfo();
        waitUntil(() -> AppContext.getInstance().getControlInfo() != null);
        open("42");
        waitUntil(() -> a.mIvBottomAd.getVisibility() == View.VISIBLE && sent("d.php", "resourceid", "35"));
        click(R.id.iv_middle_ad);
        assertTrue(started().getStringExtra("url").endsWith("ad-middle.html"));
        // Message 13 is queued on the screen's handler; idling lets it run, which hides the
        // activity picture.
        waitUntil(() -> a.handler.hasMessages(13));
        idle(3000);
        assertEquals(View.GONE, a.mIvActivityPic.getVisibility());
    }

    @Test
    public void downloadsARecommendedAppAfterTheMobileDataWarning() throws Exception {
        open("42");
        // The second app view hides itself and opens a web play page instead of downloading.
        click(R.id.app_view2);
        assertEquals(View.GONE, a.mAdAppView2.getVisibility());
        assertEquals(WebPlayActivity.class.getName(), startedClass());
        click(R.id.app_view1);
        // The first app view shows the mobile data warning; its wifi_text button goes ahead and
        // queues one download.
        dialog(null).findViewById(R.id.wifi_text).performClick();
        toast("「星际跳跃」开始下载了,记得安装哦");
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());

        open("44");
        // Kept so dialog() waits for the warning of this newer screen and not the previous one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(R.id.app_view1);
        dialog = dialog(dialog);
        dialog.findViewById(R.id.set_text).performClick();
        assertFalse(dialog.isShowing());
        // Choosing set_text closes the warning without queuing a download, so the count stays at
        // 1.
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void copiesTheTaobaoCommandAndOffersItsPage() throws Exception {
        open("42");
        waitUntil(() -> a.taobaoUrl != null);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The command is on the clipboard once the screen has loaded, before anything is tapped.
        assertEquals("￥Look8Z2a￥", clip.getText().toString());
        click(R.id.iv_activity_pic);
        assertTrue(a.isTipsShowing);
        // The tips popup's open button closes the tips and opens the page at taobaoUrl.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tips_open).performClick();
        assertFalse(a.isTipsShowing);
        assertEquals(Uri.parse(a.taobaoUrl), started().getData());
    }
}
