/*
 * Glide data fetcher that loads a GlideUrl through an OkHttp Call.Factory, copying the URL's
 * headers onto the request and enqueuing it asynchronously. The OkHttp callback passes either the
 * response stream or a failure to the Glide callback saved in loadData. cleanup closes the stream
 * and body and drops that callback, and cancel stops the call in flight. Glide drives the order of
 * calls: loadData first, then cleanup once the load ends.
 */
package com.ellazo.zd.net.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc  : Glide okhttp 数据拉取器
 * </pre>
 */
public final class OkHttpFetcher implements DataFetcher<InputStream>, Callback {

    private final Call.Factory mFactory;
    private final GlideUrl mUrl;
    private InputStream mStream;
    private ResponseBody mResponseBody;
    private DataCallback<? super InputStream> mCallback;
    /**
     * Volatile because cancel may run on a thread other than the one that set the call in
     * loadData.
     */
    private volatile Call mCall;

    OkHttpFetcher(Call.Factory factory, GlideUrl url) {
        mFactory = factory;
        mUrl = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder().url(mUrl.toStringUrl());
        for (Map.Entry<String, String> header : mUrl.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Stored before enqueue so that the callback already exists when OkHttp answers on its own
        // thread.
        mCallback = callback;
        mCall = mFactory.newCall(builder.build());
        mCall.enqueue(this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        mCallback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        mResponseBody = response.body();
        // Non-2xx codes and responses without a body go to the else branch; e.g. a 404 reports an
        // HttpException carrying status 404 and the response message.
        if (response.isSuccessful() && mResponseBody != null) {
            mStream = ContentLengthInputStream.obtain(mResponseBody.byteStream(), mResponseBody.contentLength());
            mCallback.onDataReady(mStream);
        } else {
            mCallback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        try {
            if (mStream != null) {
                mStream.close();
            }
        } catch (IOException ignored) {
            // 已关闭
        }
        // The body is closed separately, because a failed response has no wrapped stream to close.
        if (mResponseBody != null) {
            mResponseBody.close();
        }
        // Dropping the callback releases the reference to Glide's request.
        mCallback = null;
    }

    @Override
    public void cancel() {
        // Read once into a local, so the check and the cancel act on the same call.
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
