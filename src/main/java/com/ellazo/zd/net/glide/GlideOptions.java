package com.ellazo.zd.net.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * <pre>
 *     desc  : Glide注解处理器生成 请求选项类（没有自定义的 GlideExtension 选项）
 * </pre>
 */
public final class GlideOptions extends RequestOptions {
}
