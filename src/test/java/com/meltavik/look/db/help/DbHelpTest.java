/*
 * Exercises the database helpers on a Robolectric database: download records are inserted through
 * the DAO and then changed and read back by URL through DownLoadHelp. The other tests cover search
 * history order, game insertion, and card lists that replace rather than add.
 */
package com.meltavik.look.db.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meltavik.look.AppContext;
import com.meltavik.look.db.bean.CardInfo;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.bean.H5GameInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelpTest {
    private void insertDownload(String url) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setFileUrl(url);
        // Channels are set at insert so the test can show that the later updates leave them
        // unchanged.
        info.setChannels(Arrays.asList(4, 7));
        AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao().insert(info);
    }

    @Test
    public void switchedSourceIsFoundByTheUrlItReplaced() {
        insertDownload("http://a.example/1.mp4");

        // After a switch the record answers to both the old and the new URL.
        DownLoadHelp.HELP.updateFileUrl("http://a.example/1.mp4", "http://b.example/1.mp4");
        assertEquals("http://b.example/1.mp4", DownLoadHelp.HELP.unique("http://a.example/1.mp4").getFileUrl());
        assertEquals("http://b.example/1.mp4", DownLoadHelp.HELP.unique("http://b.example/1.mp4").getFileUrl());

        // A second switch chains: a lookup by the middle URL finds the newest one, c.
        DownLoadHelp.HELP.updateFileUrl("http://b.example/1.mp4", "http://c.example/1.m3u8");
        assertEquals("http://c.example/1.m3u8", DownLoadHelp.HELP.unique("http://b.example/1.mp4").getFileUrl());
    }

    @Test
    public void updatesReachTheRecordAndFinishedOnesLeaveTheLoadingList() {
        String url = "http://a.example/2.m3u8";
        insertDownload(url);
        DownLoadHelp.HELP.updateState(url, 5);
        DownLoadHelp.HELP.updateProgress(url, 4550, 900);
        // Moves the record to HLS and sets its file path in one call.
        DownLoadHelp.HELP.updateToHls(url, "/cache/2.m3u8");
        DownLoadHelp.HELP.updateChannelIdx(url, 1);
        DownLoadHelp.HELP.updateIsSupeDown(url);

        DownloadVideoInfo info = DownLoadHelp.HELP.unique(url);
        assertEquals(5, info.getDownloadState());
        assertEquals(4550, info.getProgress());
        assertEquals(900, info.getTotal());
        assertTrue(info.isHls());
        assertEquals("/cache/2.m3u8", info.getFilePath());
        assertEquals(Arrays.asList(4, 7), info.getChannels());
        assertEquals(1, info.getCurrentChannelIdx());
        assertTrue(info.isLoadSupeDown());
        // With state 5 the record is still counted as loading; setting state 3 drops it from that
        // list.
        assertEquals(1, DownLoadHelp.HELP.loadLoadingAll().size());

        DownLoadHelp.HELP.updateState(url, 3);
        assertTrue(DownLoadHelp.HELP.loadLoadingAll().isEmpty());

        // Deletion is by URL; unique() then returns null.
        DownLoadHelp.HELP.delete(url);
        assertNull(DownLoadHelp.HELP.unique(url));
    }

    @Test
    public void searchHistoryListsNewestFirstAndClears() {
        SearchHelp.HELP.add("one");
        SearchHelp.HELP.add("two");
        // Loaded newest first.
        assertEquals(Arrays.asList("two", "one"), SearchHelp.HELP.loadAll());

        SearchHelp.HELP.deleteAll();
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
    }

    @Test
    public void gamesAreAddedAndCardsReplaced() {
        H5GameInfo game = new H5GameInfo();
        game.setName("game");
        H5GameHelp.HELP.add(game);
        assertEquals("game", AppContext.getInstance().getDaoSession().getH5GameInfoDao().loadAll().get(0).getName());

        CardHelp.HELP.add(Arrays.asList(new CardInfo(), new CardInfo()));
        // The second add replaces the first list, so one card remains, not three.
        CardHelp.HELP.add(Collections.singletonList(new CardInfo()));
        assertEquals(1, AppContext.getInstance().getDaoSession().getCardInfoDao().count());
    }
}
