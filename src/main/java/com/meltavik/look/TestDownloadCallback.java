/*
 * Handles each test download's outcome in sequence: it records a result entry in the shared
 * results list, deletes the file and advances the owner's index. It then calls downloadNext, which
 * chains the test files one after another.
 */
package com.meltavik.look;

import com.meltavik.look.bean.TestFileDownReturnInfo;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.DownloadListener;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.util.FileSizeUtils;

import java.io.File;

class TestDownloadCallback implements DownloadListener {
    final TestFileDownloader owner;

    TestDownloadCallback(TestFileDownloader testFileDownloader) {
        owner = testFileDownloader;
    }

    @Override
    public void onProgress(String url, long downloadSize, long totalSize) {
    }

    @Override
    public void onSuccess(String url, String path) {
        TestFileDownloader.logger.info("下载成功（测试）" + url);
        // Speed in KB/s is the file size divided by 1024 and then by whole seconds since
        // owner.startTime. For 3,145,728 bytes over 6.5 s this is 3072 / 6 = 512. The divisor is
        // never below 1, so a download that finishes in under a second uses 1 s.
        int averageSpeed = (int) (FileSizeUtils.getFileSize(path) / 1024L / Math.max(1L, (System.currentTimeMillis() - owner.startTime) / 1000L));
        TestFileDownReturnInfo testFileDownReturnInfo = new TestFileDownReturnInfo();
        // Reads the current entry before index is incremented; the order of these calls ties each
        // result to the right file.
        testFileDownReturnInfo.setId(owner.files.get(owner.index).getId());
        testFileDownReturnInfo.setAverageSpeed(averageSpeed);
        // State 1 marks success and state 0 marks failure, with a speed of 0.
        testFileDownReturnInfo.setDownState(1);
        TestFileDownloader.results.add(testFileDownReturnInfo);
        FileSizeUtils.deleteFile(new File(path));
        owner.index++;
        owner.downloadNext();
    }

    @Override
    public void onFailure(String url, DownloadError error) {
        TestFileDownloader.logger.info("下载失败（测试）" + url);
        TestFileDownReturnInfo testFileDownReturnInfo = new TestFileDownReturnInfo();
        testFileDownReturnInfo.setId(owner.files.get(owner.index).getId());
        testFileDownReturnInfo.setAverageSpeed(0);
        testFileDownReturnInfo.setDownState(0);
        TestFileDownloader.results.add(testFileDownReturnInfo);
        // The URL is dropped from the download manager and any partial file under the expected
        // name is deleted before the next file starts.
        FileDownloadManager.getInstance().remove(url);
        FileSizeUtils.deleteFile(new File(AppConstants.DOWNLOAD_PATH + owner.files.get(owner.index).getName()));
        owner.index++;
        owner.downloadNext();
    }

    @Override
    public void onFileExist(String url, File file) {
        // Deletes the existing file but leaves index and the chain alone; any restart depends on
        // what FileDownloadManager does after this call.
        FileSizeUtils.deleteFile(file);
    }

    @Override
    public void onPending() {
    }

    @Override
    public void onPause() {
    }
}
