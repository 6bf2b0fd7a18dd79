/*
 * Robolectric tests of the subject list, subject detail, VIP and ManMovie screens against the stub
 * server. detail() builds a detail screen from a subject parsed from JSON with the given id; id 7
 * gets a list of videos and id 8 gets a failed load. click() idles the main looper after each
 * click so the started intent or finish is there to check.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.bean.subject.SjVideo;
import com.meltavik.look.stub.StubServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubjectScreensTest extends StubServerTestBase {
    static SubjectDetailActivity detail(int id) {
        // Only the id differs between calls; the title is the same for every subject.
        SjVideo video = AppContext.getInstance().getGson().fromJson("{id:" + id + ",title:'专题'}", SjVideo.class);
        return Robolectric.buildActivity(SubjectDetailActivity.class, new Intent().putExtra("video", video)).setup().get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subjectTabsComeFromTheSubjectCards() throws Exception {
        SubjectActivity subjects = Robolectric.setupActivity(SubjectActivity.class);
        // Two subject cards give two tabs, and the loading view is hidden once they are in.
        waitUntil(() -> subjects.pagerAdapter.getCount() == 2);
        assertEquals("剧集专题", subjects.pagerAdapter.getPageTitle(1));
        assertEquals(View.INVISIBLE, subjects.mLoadingView.getVisibility());
    }

    @Test
    public void withNoNetworkSubjectsSaySo() {
        // A null active network makes the screen show its no-network text instead of loading.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SubjectActivity subjects = Robolectric.setupActivity(SubjectActivity.class);
        assertEquals("网络链接不可用...", subjects.mLoadText.getText().toString());
    }

    @Test
    public void subjectDetailListsItsVideosSharesAndGoesBack() throws Exception {
        SubjectDetailActivity detail = detail(7);
        waitUntil(() -> detail.xRecycleView.getAdapter() != null);
        assertEquals(2, detail.xRecycleView.getAdapter().getItemCount());
        // The view holder exists only after the RecyclerView lays out its rows, so it is waited
        // for before the tap.
        waitUntil(() -> detail.xRecycleView.findViewHolderForAdapterPosition(1) != null);
        click(detail.xRecycleView.findViewHolderForAdapterPosition(1).itemView);
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("43", video.getStringExtra("videoId"));
        click(detail.mShare);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        click(detail.mBack);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFailedSubjectDetailAsksAgainOnTap() throws Exception {
        SubjectDetailActivity detail = detail(8);
        waitUntil(() -> "数据加载失败,点击重试...".equals(detail.mLoadText.getText().toString()));
        // The request count before the tap, so a retry shows up as at least one more request.
        int asked = server.received().size();
        click(detail.mLoadingView);
        waitUntil(() -> server.received().size() > asked);
    }

    @Test
    public void vipTabsDriveThePagerAndManMovieGoesBack() {
        VipActivity vip = Robolectric.setupActivity(VipActivity.class);
        // The tab layout's child 0 holds the tab views; its child 2, the third tab, moves the
        // pager to page 2.
        click(((ViewGroup) vip.tabLayout.getChildAt(0)).getChildAt(2));
        assertEquals(2, vip.viewPager.getCurrentItem());
        ManMovieActivity man = Robolectric.setupActivity(ManMovieActivity.class);
        click(man.findViewById(R.id.iv_back));
        assertTrue(man.isFinishing());
    }
}
