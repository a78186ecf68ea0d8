/*
 * A Glide model loader that turns each GlideUrl into load data and fetches it as an InputStream
 * through OkHttpFetcher, using an OkHttp Call.Factory. The nested Factory holds one Call.Factory
 * and passes it to every loader it builds.
 */
package com.ellazo.zd.net.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

/**
 * <pre>
 *     desc  : Glide okhttp 请求器
 * </pre>
 */

public final class OkHttpLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory mFactory;

    private OkHttpLoader(final Call.Factory factory) {
        mFactory = factory;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull final GlideUrl model, final int width, final int height, @NonNull final Options options) {
        // Width, height and options are ignored; the GlideUrl is used both as the cache key and as
        // the fetcher's model.
        return new LoadData<>(model, new OkHttpFetcher(this.mFactory, model));
    }

    @Override
    public boolean handles(@NonNull final GlideUrl model) {
        // Accepts every GlideUrl, so once registered this loader serves all of them.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory mFactory;

        Factory(final Call.Factory factory) {
            this.mFactory = factory;
        }

        @Nullable
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull final MultiModelLoaderFactory factory) {
            // The loader's constructor is private, so loaders are created only here.
            return new OkHttpLoader(this.mFactory);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
