/*
 * Static entry points that forward to Glide and cast the returned request manager to
 * GlideRequests, so callers get that type without casting it themselves.
 */
package com.ellazo.zd.net.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc  : Glide注解处理器生成 加载入口，返回 {@link GlideRequests}
 *             （请求管理器工厂由 com.bumptech.glide.GeneratedAppGlideModuleImpl 提供）
 * </pre>
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Each cast holds only while the request manager factory Glide was set up with returns
     * GlideRequests; otherwise the call throws ClassCastException. The View and Fragment overloads
     * tie the request to that view's or fragment's lifecycle.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
