/*
 * Forwards Glide's option setup, component registration and the manifest-parsing flag to one
 * GlideConfig instance. It also makes Glide.with hand out GlideRequests objects, and it excludes
 * no module classes.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.ellazo.zd.net.glide.GlideConfig;
import com.ellazo.zd.net.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Glide 注解处理器为 @GlideModule {@link GlideConfig} 生成的模块（本构建不运行注解处理器，故写在源码中）。
 * Glide 初始化时按类名反射加载它：应用 GlideConfig 的配置，并让 Glide.with 创建 {@link GlideRequests}。
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * One GlideConfig is held for the module's life, so all three forwarded calls reach the same
     * instance.
     */
    private final GlideConfig mAppGlideModule = new GlideConfig();

    /**
     * The context argument is ignored.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        mAppGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        mAppGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return mAppGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // This constructor reference fits RequestManagerFactory, so request managers built through
        // it are GlideRequests.
        return GlideRequests::new;
    }
}
