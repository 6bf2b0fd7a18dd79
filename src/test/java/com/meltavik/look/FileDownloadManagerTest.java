/*
 * Downloads files from the stub server into a temporary folder through the shared
 * FileDownloadManager and checks the callbacks it sends. Recorder collects progress and whichever
 * end callback comes first, and download() blocks on it, so each step sees a finished download. A
 * second request for a file already on disk ends in onFileExist; a missing file ends in an HTTP
 * error.
 */
package com.meltavik.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.DownloadListener;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.stub.StubServerTestBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadManagerTest extends StubServerTestBase {
    private static final String FILES = "http://content-server.example:82/files/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records what a download reports, until its end. */
    static class Recorder implements DownloadListener {
        final List<Long> progress = new ArrayList<>();
        /**
         * Released once by any of the three end callbacks; await() fails the test after 10
         * seconds.
         */
        final CountDownLatch done = new CountDownLatch(1);
        String path;
        File existing;
        DownloadError error;

        Recorder await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }

        public void onPending() { }

        public void onProgress(String url, long current, long total) {
            progress.add(current);
            // Every report must carry the full size of the stub file, 20480 bytes.
            assertEquals(20480, total);
        }

        public void onSuccess(String url, String filePath) { path = filePath; done.countDown(); }

        public void onFailure(String url, DownloadError e) { error = e; done.countDown(); }

        public void onFileExist(String url, File file) { existing = file; done.countDown(); }

        public void onPause() { }
    }

    private Recorder download(String name) throws InterruptedException {
        Recorder recorder = new Recorder();
        // The folder is new for each test, so the first download of a name never finds it on disk.
        FileDownloadManager.getInstance().download(AppContext.getInstance(), FILES + name,
                folder.getRoot().getPath() + File.separator, name, false, null, "look", recorder, "{\"Referer\":\"x\"}");
        return recorder.await();
    }

    @Test
    public void downloadsToTheFileWithProgressThenReportsItExists() throws Exception {
        Recorder first = download("speed-test.dat");
        assertEquals(20480, new File(first.path).length());
        // More than one report, with the last equal to the total, shows progress moved in steps up
        // to the end.
        assertTrue(first.progress.size() > 1);
        assertEquals(20480L, (long) first.progress.get(first.progress.size() - 1));
        assertEquals(first.path, download("speed-test.dat").existing.getPath());
    }

    @Test
    public void missingFileFailsWithAnHttpError() throws Exception {
        assertEquals(DownloadError.ErrorType.HTTP_ERROR, download("missing.dat").error.getErrorType());
        // A failed download leaves no file behind and is no longer tracked as running.
        assertFalse(new File(folder.getRoot(), "missing.dat").exists());
        assertFalse(FileDownloadManager.getInstance().isDownloading(FILES + "missing.dat"));
    }
}
