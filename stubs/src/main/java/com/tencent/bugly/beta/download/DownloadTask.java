// Stand-in for Tencent Bugly's download task: a status value.
package com.tencent.bugly.beta.download;

public class DownloadTask {
    private final int status;

    public DownloadTask(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
