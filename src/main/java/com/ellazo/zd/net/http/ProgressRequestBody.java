/*
 * Decorates an OkHttp request body so that its upload reports progress. Length and media type are
 * delegated to the wrapped body. writeTo routes the wrapped body's output through a counting sink
 * that updates the byte total and notifies the listener before passing each chunk on.
 */
package com.ellazo.zd.net.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装一个 RequestBody，在调用 writeTo 写出数据时，每次写入都回调进度。
 */

public class ProgressRequestBody extends RequestBody {

    private RequestBody mRequestBody;
    private UploadProgressListener mListener;
    private long mTotalLength;
    private long mCurrentLength;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener listener) {
        mRequestBody = requestBody;
        mListener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        mTotalLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Example: a 10000-byte body written in chunks of 8192 and then 1808 bytes reports
                // (10000, 8192) and then (10000, 10000).
                mCurrentLength = mCurrentLength + byteCount;
                if (mListener != null) {
                    mListener.onProgress(mTotalLength, mCurrentLength);
                }
                super.write(source, byteCount);
            }
        });
        mRequestBody.writeTo(bufferedSink);
        // Without this flush, bytes still held in the Okio buffer would not reach the real sink.
        bufferedSink.flush();
    }

    public interface UploadProgressListener {
        void onProgress(long total, long progress);
    }
}
