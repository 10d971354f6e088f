// Stand-in for OkServer (com.lzy.okserver): downloads one URL with OkHttp on a background thread
// into folder/fileName, reporting start, progress, error and finish on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final GetRequest<File> request;
    private final String folder;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private String fileName;
    private Progress progress;
    private boolean started;
    private volatile boolean running;

    public DownloadTask(String tag, GetRequest<File> request, String folder) {
        this.request = request;
        this.folder = folder;
        this.progress = newProgress(tag);
    }

    private Progress newProgress(String tag) {
        Progress p = new Progress();
        p.tag = tag;
        p.url = request.getUrl();
        return p;
    }

    public DownloadTask fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /** Tasks are kept in OkDownload's memory only, so there is nothing more to store. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Drops the earlier result (file and progress); a task that had started downloads again. */
    public DownloadTask restart() {
        if (running) {
            return this;
        }
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        progress = newProgress(progress.tag);
        if (started) {
            start();
        }
        return this;
    }

    public void start() {
        if (running) {
            return;
        }
        started = true;
        running = true;
        String name = fileName;
        if (name == null || name.isEmpty()) {
            String path = request.getUrl().replaceAll("[?#].*$", "");
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        final File file = new File(folder, name);
        final Progress p = progress;
        p.filePath = file.getAbsolutePath();
        post(() -> {
            for (DownloadListener l : listeners) {
                l.onStart(p);
            }
        });
        new Thread(() -> download(file, p), "DownloadTask-" + p.tag).start();
    }

    private void download(File file, Progress p) {
        Request httpRequest = new Request.Builder().url(request.getUrl()).build();
        try (Response response = OkDownload.getInstance().getClient().newCall(httpRequest).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            p.totalSize = body.contentLength();
            file.getParentFile().mkdirs();
            float reported = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    p.currentSize += n;
                    if (p.totalSize > 0) {
                        p.fraction = (float) p.currentSize / p.totalSize;
                        if (p.fraction - reported >= 0.01f) {
                            reported = p.fraction;
                            post(() -> {
                                for (DownloadListener l : listeners) {
                                    l.onProgress(p);
                                }
                            });
                        }
                    }
                }
            }
            p.fraction = 1f;
            post(() -> {
                running = false;
                for (DownloadListener l : listeners) {
                    l.onProgress(p);
                }
                for (DownloadListener l : listeners) {
                    l.onFinish(file, p);
                }
            });
        } catch (IOException | RuntimeException e) {
            p.exception = e;
            post(() -> {
                running = false;
                for (DownloadListener l : listeners) {
                    l.onError(p);
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
