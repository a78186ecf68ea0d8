/*
 * Typed request builder that adds nothing to Glide's RequestBuilder. Its package-private
 * constructor means only classes in this package, such as GlideRequests, create it.
 */
package com.ellazo.zd.net.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * <pre>
 *     desc  : Glide注解处理器生成 请求构建类，由 {@link GlideRequests} 创建
 * </pre>
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * All arguments pass straight to RequestBuilder unchanged.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
