/*
 * Configures Glide once for the app: network image loads go through the OkHttp client shared with
 * HttpServer, and manifest scanning is turned off.
 */
package com.ellazo.zd.net.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.ralvefen.lib.netserver.http.HttpServer;

import java.io.InputStream;

/**
 * <pre>
 *     desc  : Glide 全局配置：网络图片走应用的 OkHttp
 * </pre>
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Replaces the GlideUrl loader rather than adding one, so every URL load uses this client
        // and its settings instead of Glide's default HTTP stack.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpLoader.Factory(HttpServer.getInstance().getClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // 不解析清单文件中的旧版 GlideModule
        return false;
    }
}
