// Stand-in for OkGo (com.lzy.okgo): state of a download, handed to DownloadListener callbacks.
package com.lzy.okgo.model;

public class Progress {
    public String tag;
    public String url;
    public String filePath;
    /** Downloaded share, 0 to 1. */
    public float fraction;
    public long currentSize;
    /** -1 while unknown. */
    public long totalSize = -1;
    /** Cause of the failure passed to onError. */
    public Throwable exception;
}
