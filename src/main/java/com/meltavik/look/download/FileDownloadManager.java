/*
 * Runs each HTTP download as a Task on a cached thread pool. download registers a Task under its
 * URL and queues it; the Task streams the response into a .tmp part beside the target and renames
 * it when the body ends; pause and remove stop it by the same URL. tasks holds at most one
 * registered Task per URL, so a second start fails at once with REPEAT_DOWNLOAD, and parts maps
 * URLs to their part files for remove. A restart asks for the rest of an existing part with a
 * Range header. Listener callbacks come on the worker thread, except REPEAT_DOWNLOAD, which comes
 * on the caller's.
 */
package com.meltavik.look.download;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads plain files over HTTP, each on a background thread, into "file.tmp", which is renamed
 * to the file when complete; a paused download goes on from the part it has.
 */
public class FileDownloadManager {
    private static FileDownloadManager instance;

    /**
     * Synchronized so that racing first calls create a single instance.
     */
    public static synchronized FileDownloadManager getInstance() {
        if (instance == null) {
            instance = new FileDownloadManager();
        }
        return instance;
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Each queued Task gets a thread at once, with no limit on parallel downloads.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Map<String, File> parts = new ConcurrentHashMap<>();

    public void download(Context context, String url, String dir, String fileName, boolean flag,
                         Object extra, String title, DownloadListener listener) {
        download(context, url, dir, fileName, flag, extra, title, listener, null);
    }

    /**
     * Starts a download of url to dir + fileName. The header is a JSON object of request headers,
     * or null; flag, extra and title are not used.
     */
    public void download(Context context, String url, String dir, String fileName, boolean flag,
                         Object extra, String title, DownloadListener listener, String header) {
        // dir is joined to fileName as is, so it needs its own trailing separator: "/sdcard/v/"
        // and "a.mp4" give "/sdcard/v/a.mp4".
        Task task = new Task(url, new File(dir + fileName), listener, header);
        // putIfAbsent checks and registers in one atomic step, so two racing starts of one URL
        // cannot both run.
        if (tasks.putIfAbsent(url, task) != null) {
            listener.onFailure(url, new DownloadError(DownloadError.ErrorType.REPEAT_DOWNLOAD));
            return;
        }
        executor.execute(task);
    }

    public boolean isDownloading(String url) {
        Task task = tasks.get(url);
        return task != null && !task.stopped;
    }

    /** Stops the download and keeps the part loaded so far. */
    public void pause(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            task.stop();
        }
    }

    /** Stops the download and deletes the part loaded so far. */
    public void remove(String url) {
        pause(url);
        File part = parts.remove(url);
        if (part != null) {
            part.delete();
        }
    }

    private class Task implements Runnable {
        final String url;
        final File file;
        final DownloadListener listener;
        final String header;
        volatile boolean stopped;
        volatile Call call;

        Task(String url, File file, DownloadListener listener, String header) {
            this.url = url;
            this.file = file;
            this.listener = listener;
            this.header = header;
        }

        void stop() {
            stopped = true;
            Call running = call;
            if (running != null) {
                // Cancelling makes a blocked execute or read throw IOException, which run reports
                // as STOP_DOWNLOAD since stopped is already true.
                running.cancel();
            }
        }

        @Override
        public void run() {
            // An existing target is reported without any request.
            if (file.exists()) {
                tasks.remove(url, this);
                listener.onFileExist(url, file);
                return;
            }
            listener.onPending();
            // The part keeps the target path plus .tmp, so a paused part is found again on the
            // next start.
            File part = new File(file.getPath() + ".tmp");
            parts.put(url, part);
            try {
                long offset = part.length();
                Request.Builder builder = new Request.Builder().url(url);
                if (!TextUtils.isEmpty(header)) {
                    Map<String, String> headers = new Gson().fromJson(header,
                            new TypeToken<Map<String, String>>() { }.getType());
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
                if (offset > 0) {
                    // Asks only for the missing bytes: a 5000-byte part sends "bytes=5000-". A
                    // missing part has length 0 and sends no Range.
                    builder.header("Range", "bytes=" + offset + "-");
                }
                call = client.newCall(builder.build());
                // Checked after call is set, so a stop that came before stop could see the call
                // still ends the task before the request runs.
                if (stopped) {
                    fail(DownloadError.ErrorType.STOP_DOWNLOAD, null);
                    return;
                }
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        fail(DownloadError.ErrorType.HTTP_ERROR, "HTTP " + response.code());
                        return;
                    }
                    // Any success other than 206 carries the whole file, so writing restarts at
                    // byte 0 and the part is truncated below.
                    if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                        offset = 0;
                    }
                    ResponseBody body = response.body();
                    // The part kept plus the bytes still to come: offset 5000 and content length
                    // 3000 give 8000; -1 when the server sends no length.
                    long total = body.contentLength() < 0 ? -1 : offset + body.contentLength();
                    OutputStream out;
                    try {
                        file.getParentFile().mkdirs();
                        out = new FileOutputStream(part, offset > 0);
                    } catch (IOException e) {
                        fail(DownloadError.ErrorType.FILE_ERROR, e.getMessage());
                        return;
                    }
                    try (InputStream in = body.byteStream(); OutputStream o = out) {
                        byte[] buffer = new byte[8192];
                        long current = offset;
                        int n;
                        // stopped is read before each read, so a pause ends the loop after at most
                        // one more 8 KB chunk.
                        while (!stopped && (n = in.read(buffer)) != -1) {
                            o.write(buffer, 0, n);
                            current += n;
                            listener.onProgress(url, current, total);
                        }
                    }
                }
                // After a stop the part stays on disk, so a later start resumes from it.
                if (stopped) {
                    fail(DownloadError.ErrorType.STOP_DOWNLOAD, null);
                } else if (!part.renameTo(file)) {
                    fail(DownloadError.ErrorType.FILE_ERROR, "rename failed");
                } else {
                    parts.remove(url);
                    tasks.remove(url, this);
                    listener.onSuccess(url, file.getAbsolutePath());
                }
            } catch (IOException e) {
                // An I/O error after a stop comes from the cancel, so it is reported as a stop,
                // not a network error.
                fail(stopped ? DownloadError.ErrorType.STOP_DOWNLOAD
                        : DownloadError.ErrorType.NETWORK_ERROR, e.getMessage());
            } finally {
                // remove(url, this) removes only this Task, so a newer Task registered for the
                // same URL stays.
                tasks.remove(url, this);
            }
        }

        private void fail(DownloadError.ErrorType type, String detail) {
            // Unregisters before the callback, so the listener may start the same URL again at
            // once.
            tasks.remove(url, this);
            listener.onFailure(url, new DownloadError(type, detail));
        }
    }
}
