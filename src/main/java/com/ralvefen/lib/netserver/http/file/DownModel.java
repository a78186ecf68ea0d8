/*
 * Holds a download response body as an input stream plus its length, both fixed at construction
 * and only read back through getters.
 */
package com.ralvefen.lib.netserver.http.file;

import java.io.InputStream;

/**
 * 下载结果：响应体的输入流与长度
 */
public class DownModel {

    private final InputStream inputStream;
    private final long fileSize;

    public DownModel(InputStream inputStream, long fileSize) {
        this.inputStream = inputStream;
        this.fileSize = fileSize;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public long getFileSize() {
        return fileSize;
    }
}
