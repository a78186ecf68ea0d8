/*
 * Wraps an OkHttp RequestBody and reports upload progress as whole percentages while the inner
 * body writes. writeTo places a ForwardingSink between the inner body and the real sink and counts
 * the bytes passing through it. The listener is called only when the percentage changes, and type
 * and length come from the wrapped body.
 */
package com.ralvefen.lib.netserver.call;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装上传的 RequestBody，写出数据时按百分比回调进度
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final UploadProgressListener mListener;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener listener) {
        mRequestBody = requestBody;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per write; -1 for an unknown length, or 0, keeps progress at 0.
        final long total = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            // Fresh counters for each writeTo, so a repeated write starts again from 0.
            private long current;
            private int lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are forwarded before they are counted, so progress never runs ahead of
                // what the sink received.
                super.write(source, byteCount);
                current += byteCount;
                // E.g. total 2000 and current 500 give 25.
                int percent = total > 0 ? (int) (current * 100 / total) : 0;
                // Only changes are reported, so many small writes within one percent produce one
                // callback.
                if (percent != lastPercent && mListener != null) {
                    lastPercent = percent;
                    mListener.onProgress(percent);
                }
            }
        });
        mRequestBody.writeTo(bufferedSink);
        // The Okio buffer holds data until flushed; without this the tail would neither reach the
        // sink nor be counted.
        bufferedSink.flush();
    }

    public interface UploadProgressListener {
        void onProgress(int percent);
    }
}
