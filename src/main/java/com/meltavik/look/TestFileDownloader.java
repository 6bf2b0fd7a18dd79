/*
 * Downloads the configured test files one at a time to measure per-file speed. Each
 * TestDownloadCallback result advances index and calls downloadNext until the list is used up, and
 * then marks the run finished. resultsJson exposes the collected results as JSON only after that
 * point. The results list and the finished flag are static, so they are shared across instances
 * and carry over between runs.
 */
package com.meltavik.look;

import com.google.gson.Gson;
import com.meltavik.look.bean.TestFileDownInfo;
import com.meltavik.look.bean.TestFileDownReturnInfo;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TestFileDownloader {
    /**
     * Never cleared in the code shown, so entries from earlier runs stay in the list.
     */
    static List<TestFileDownReturnInfo> results = new ArrayList<>();

    List<TestFileDownInfo> files;
    int index = 0;
    long startTime;
    private static boolean finished = false;
    static LogUtil logger = new LogUtil(TestFileDownloader.class);

    public void startDownloads() {
        // A null list means nothing is downloaded and finished keeps its current value.
        this.files = AppContext.getInstance().getTestFileDownInfos();
        if (files != null) {
            index = 0;
            downloadNext();
        }
    }

    /**
     * Returns null until a run has finished, or if Gson fails to serialize the list.
     */
    public static String resultsJson() {
        String resultsJson = null;
        if (finished) {
            Gson gson = new Gson();
            try {
                resultsJson = gson.toJson(results);
                logger.info("下载信息：" + resultsJson);
            } catch (Exception err) {
                logger.error(err);
            }
        }
        return resultsJson;
    }

    final void downloadNext() {
        logger.info("开始下载（测试）" + index);
        if (files != null) {
            // An index past the last entry ends the run. An empty result list leaves finished
            // false, as happens for an empty file list with no earlier results.
            if (index > files.size() - 1) {
                if (results.size() > 0) {
                    finished = true;
                }
            } else {
                // Reset for each file, so the speed in the callback covers only that file's
                // download.
                startTime = System.currentTimeMillis();
                FileDownloadManager.getInstance().download(AppContext.getInstance(),
                        files.get(index).getUri(),
                        AppConstants.DOWNLOAD_PATH,
                        files.get(index).getName(), true, null, AppContext.getInstance().getString(R.string.app_name),
                        new TestDownloadCallback(this));
            }
        }
    }
}
