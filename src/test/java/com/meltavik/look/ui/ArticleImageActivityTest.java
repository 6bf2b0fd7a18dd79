/*
 * Runs the image viewer activity through one scenario. It launches the viewer with three identical
 * image URLs, changes page, toggles the bars by tapping a page, and closes the ad once the stub
 * server has recorded an ad request. Timing depends on the base class helpers idle and waitUntil,
 * so the order of clicks and idles matters.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meltavik.look.R;
import com.meltavik.look.stub.StubServerTestBase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleImageActivityTest extends StubServerTestBase {
    /**
     * The stub server serves this address, and every page uses it, so only the paging varies
     * between pages and not the content.
     */
    static final String IMG = "http://content-server.example:82/files/splash-ad.png";

    @Test
    public void pagesZoomsBackTogglesTheBarsAndClosesTheAd() throws Exception {
        ArticleImageActivity a = Robolectric.buildActivity(ArticleImageActivity.class, new Intent()
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(IMG, IMG, IMG)))).setup().get();
        // The index label shows position plus one over the list size, so the first of three pages
        // reads "1/3".
        assertEquals("1/3", a.mArticleIndex.getText().toString());
        View first = a.mViewPager.getChildAt(0);
        first.findViewById(R.id.article_atlas_photo_view).setScaleX(2f);
        a.mViewPager.setCurrentItem(1, false);
        assertEquals("2/3", a.mArticleIndex.getText().toString());
        // The test zooms the first page's photo view to 2, pages away, and then expects that
        // page's scale to read 1.
        assertEquals(1f, first.getScaleX(), 0);

        first.performClick();
        // Idling for 1000 ms lets the bar-hiding step finish before visibility is checked.
        idle(1000);
        assertFalse(a.isBarShown());
        assertEquals(View.GONE, a.mArticleSave.getVisibility());
        idle(100);
        first.performClick();
        idle(1000);
        assertTrue(a.isBarShown());
        assertEquals(View.VISIBLE, a.mArticleIndex.getVisibility());

        // Waits until the ad layout holds two children and the server has seen a d.php request
        // with resourceid 36. Clicking child 1 is then expected to empty the layout.
        waitUntil(() -> a.mAdsLayout.getChildCount() == 2 && server.received().stream()
                .anyMatch(r -> r.route.endsWith("d.php") && "36".equals(r.params.get("resourceid"))));
        a.mAdsLayout.getChildAt(1).performClick();
        assertEquals(0, a.mAdsLayout.getChildCount());
    }
}
