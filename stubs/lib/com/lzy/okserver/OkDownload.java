// Stand-in for OkServer (com.lzy.okserver): keeps download tasks by tag (in memory) and the folder
// they save into.
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient();
    private String folder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** The task of this tag; a new one, saving into the current folder, when there is none. */
    public static synchronized DownloadTask request(String tag, GetRequest<File> request) {
        DownloadTask task = INSTANCE.tasks.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request, INSTANCE.folder);
            INSTANCE.tasks.put(tag, task);
        }
        return task;
    }
}
