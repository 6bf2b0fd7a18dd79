/*
 * Runs HLS downloads on a two-thread pool, with one task per URL held in the tasks map. Download
 * and stop coordinate through that map to avoid duplicates. Each run resumes by skipping files
 * already saved, writes every file under a temporary name first, and publishes the stream only by
 * renaming its rewritten playlist into place.
 */
package com.meltavik.look;

import android.os.Handler;
import android.os.Looper;

import com.meltavik.look.util.SignUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads HLS streams: fetches the playlist (a master playlist's first variant), saves its
 * segments and keys in a folder under the download folder and writes a local playlist over them.
 * Events go to the added listeners, progress on the download thread, the others on the main one.
 */
public class M3u8Manager {
    /**
     * Created lazily under the class lock, so every caller shares one queue, pool and listener
     * list.
     */
    private static M3u8Manager instance;

    public static synchronized M3u8Manager getInstance() {
        if (instance == null) {
            instance = new M3u8Manager();
        }
        return instance;
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * At most two streams download at once. Further tasks wait in the pool's queue while still
     * listed in tasks.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Used to post listener events to the main thread. Progress events are the exception: run
     * calls those directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so worker and main threads can iterate over it while listeners are being
     * added.
     */
    private final List<TaskEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Maps a URL to its queued or running task. The entry is removed on stop, completion or
     * failure, after which the URL can be downloaded again.
     */
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private String type = AppConstants.M3U8_TYPE;

    public void addListener(TaskEventListener listener) {
        // Adding the same listener twice has no effect, so no listener gets an event twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Sets the folder, under the download folder, that streams are saved in. */
    public void setType(String type) {
        this.type = type;
    }

    /** True when the stream of url is downloaded: its local playlist exists. */
    public boolean isM3u8(String url) {
        // It is true only once the final playlist exists. That file is renamed in last, so a
        // partly saved folder answers false.
        return new File(getSourceUrl(url)).isFile();
    }

    /** The local playlist of url's stream. */
    public String getSourceUrl(String url) {
        return folder(url) + "index.m3u8";
    }

    private String folder(String url) {
        // For example, with videoCacheDir "/c/", type "m3u8" and a URL that signs to "abc", the
        // folder is /c/m3u8/abc/.
        return AppConstants.videoCacheDir + type + File.separator + SignUtils.sign(url) + File.separator;
    }

    /** Queues the download of url, unless it is queued or running; saved segments are kept. */
    public void download(String url) {
        final DownloadTask task = new DownloadTask(url);
        // putIfAbsent checks and inserts in one atomic step, so two calls for the same URL queue
        // it only once and the new task of the losing call is dropped.
        if (tasks.putIfAbsent(url, task) == null) {
            // The pending event is posted before the task is queued, so it reaches listeners ahead
            // of the prepare event that run later posts to the same handler.
            handler.post(() -> {
                for (TaskEventListener l : listeners) {
                    l.onDownloadPending(task);
                }
            });
            executor.execute(() -> run(task));
        }
    }

    /** Stops the download of url after the data in hand; it then reports a pause. */
    public void stop(String url) {
        // The task is removed at once, so download(url) can queue a fresh task before the old one
        // notices the flag. The old task's later remove(url, task) then leaves the new entry
        // alone.
        DownloadTask task = tasks.remove(url);
        if (task != null) {
            task.stopped = true;
        }
    }

    private void run(final DownloadTask task) {
        String url = task.getUrl();
        try {
            // A task stopped while still queued throws here and reports a pause without making any
            // network call.
            check(task);
            handler.post(() -> {
                for (TaskEventListener l : listeners) {
                    l.onDownloadPrepare(task);
                }
            });
            String playlist = url;
            List<String> lines = fetch(playlist);
            // The loop stops one line early so that i + 1 stays in range. It follows only the
            // first variant and only one level of nesting.
            for (int i = 0; i < lines.size() - 1; i++) {
                if (lines.get(i).startsWith("#EXT-X-STREAM-INF")) {
                    playlist = resolve(playlist, lines.get(i + 1));
                    lines = fetch(playlist);
                    break;
                }
            }
            // Segments are counted first so progress can be a fraction. With 40 segments, the 10th
            // one saved gives 10 / 40 = 0.25.
            int count = 0;
            for (String line : lines) {
                if (isSegment(line)) {
                    count++;
                }
            }
            File folder = new File(folder(url));
            folder.mkdirs();
            StringBuilder local = new StringBuilder();
            int done = 0;
            for (String line : lines) {
                // indexOf returns -1 when there is no URI attribute, which makes start 4, so start
                // > 4 means a quoted URI was found.
                int start = line.indexOf("URI=\"") + 5;
                if (line.startsWith("#EXT-X-KEY") && start > 4) {
                    int end = line.indexOf('"', start);
                    // Each key is named after the number of segments that come before it, so a key
                    // ahead of the first segment is 0.key.
                    File key = new File(folder, done + ".key");
                    // Files that already exist are kept, which lets a stopped or failed download
                    // resume without fetching them again.
                    if (!key.isFile()) {
                        save(task, resolve(playlist, line.substring(start, end)), key);
                    }
                    // Only the URI value is replaced by the local name; the tag's other attributes
                    // stay as they were.
                    line = line.substring(0, start) + key.getName() + line.substring(end);
                } else if (isSegment(line)) {
                    File segment = new File(folder, done + ".ts");
                    if (!segment.isFile()) {
                        save(task, resolve(playlist, line), segment);
                    }
                    line = segment.getName();
                    // Segments that were already saved are counted too, so total is the saved size
                    // of the stream rather than this run's traffic.
                    task.total += segment.length();
                    // The pre-increment counts this segment before the division.
                    task.progress = ++done / (float) count;
                    // This runs on the worker thread rather than being posted, so any UI work a
                    // listener does here must be moved to the main thread by the listener itself.
                    for (TaskEventListener l : listeners) {
                        l.onDownloadProgress(task);
                    }
                }
                // Every line is copied in order; only key URIs and segment lines are rewritten.
                local.append(line).append('\n');
            }
            // The index is written under a temporary name and then renamed, so isM3u8 never sees a
            // half-written playlist.
            File part = new File(folder, "index.tmp");
            try (OutputStream out = new FileOutputStream(part)) {
                out.write(local.toString().getBytes("UTF-8"));
            }
            if (!part.renameTo(new File(getSourceUrl(url)))) {
                throw new IOException("rename failed: " + part);
            }
            // remove(url, task) drops only this task's own entry, which keeps a newer task queued
            // for the same URL after a stop.
            tasks.remove(url, task);
            handler.post(() -> {
                for (TaskEventListener l : listeners) {
                    l.onDownloadComplete(task);
                    // This is checked for each listener on the main thread. If any download is
                    // still listed, the all-complete event is not sent.
                    if (tasks.isEmpty()) {
                        l.onAllTaskComplete();
                    }
                }
            });
        } catch (final Exception e) {
            tasks.remove(url, task);
            handler.post(() -> {
                for (TaskEventListener l : listeners) {
                    // A stopped task is reported as a pause whatever the exception was. Any other
                    // failure is sent as an error together with its cause.
                    if (task.stopped) {
                        l.onDownloadPause(task);
                    } else {
                        l.onDownloadError(task, e);
                    }
                }
            });
        }
    }

    private static boolean isSegment(String line) {
        // Any non-empty line that does not start with # counts as a segment URI. Lines were
        // trimmed in fetch, so lines of only spaces count as empty.
        return !line.isEmpty() && !line.startsWith("#");
    }

    private static String resolve(String base, String ref) {
        // Relative references are resolved against the playlist URL. HttpUrl.get throws on a
        // malformed base, which ends the task as an error.
        return HttpUrl.get(base).resolve(ref).toString();
    }

    private static void check(DownloadTask task) throws IOException {
        if (task.stopped) {
            throw new IOException("stopped");
        }
    }

    private Response call(String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        // On a non-2xx reply the response is closed before throwing, which releases the
        // connection.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + ": " + url);
        }
        return response;
    }

    private List<String> fetch(String url) throws IOException {
        List<String> lines = new ArrayList<>();
        try (Response response = call(url)) {
            // Splitting on newlines and then trimming also removes the carriage returns of CRLF
            // playlists.
            for (String line : response.body().string().split("\n")) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    private void save(DownloadTask task, String url, File file) throws IOException {
        // Bytes are written to a .tmp file that is renamed only after the stream ends. A stopped
        // or failed save therefore never leaves a partial file under the final name, where the
        // resume check would take it as done.
        File part = new File(file.getPath() + ".tmp");
        try (Response response = call(url); InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // The stop flag is checked after every read of up to 8 KB, so a stop takes effect
                // within one buffer.
                check(task);
                out.write(buffer, 0, n);
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("rename failed: " + file);
        }
    }
}
