/*
 * Makes every type-selecting, load and download call on this RequestManager return GlideRequest
 * instead of the base builder, so callers can chain GlideRequest's own options. The as override is
 * the point where each GlideRequest is created. The other overrides call the base method and
 * narrow its result, which works because the base class builds its requests through as. Default
 * options set on the manager are kept as GlideOptions, because setRequestOptions wraps any plain
 * RequestOptions before storing it. The methods that change defaults return this manager, typed as
 * GlideRequests, so calls can be chained.
 */
package com.ellazo.zd.net.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.annotation.GlideType;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * <pre>
 *     desc  : Glide注解处理器生成 加载图片入口类
 * </pre>
 */

public class GlideRequests extends RequestManager {

    public GlideRequests(
            @NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds each request the manager hands out, passing the manager's glide and context
        // fields and this manager, so the request follows this manager's lifecycle and defaults.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }


    @NonNull
    @GlideType(Bitmap.class)
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The downcast holds because super.asBitmap() gets its builder from the as override above,
        // which always returns a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }


    @NonNull
    @CheckResult
    @GlideType(GifDrawable.class)
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }


    @NonNull
    @CheckResult
    @GlideType(Drawable.class)
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }


    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Keeps the stored defaults a GlideOptions instance: a plain RequestOptions is copied into
        // a new GlideOptions through apply, while a GlideOptions is stored as it is.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload starts from asDrawable in the base class, so the request decodes to
        // Drawable for any model type; call asBitmap, asGif or asFile first to get another
        // resource type.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer id) {
        return (GlideRequest<Drawable>) super.load(id);
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    @NonNull
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }


    @Override
    @GlideType(Drawable.class)
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Catch-all overload for model types without a typed overload; whether a model loads
        // depends on the loaders registered with Glide.
        return (GlideRequest<Drawable>) super.load(model);
    }


    @GlideType(File.class)
    @Override
    @NonNull
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }


    @GlideType(File.class)
    @Override
    @NonNull
    public GlideRequest<File> download(@Nullable Object model) {
        // Narrows the base download(model) result to a File request for the given model.
        return (GlideRequest<File>) super.download(model);
    }


    @NonNull
    @CheckResult
    @GlideType(File.class)
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }


    @Override
    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Merges the given options onto the current defaults, where setDefaultRequestOptions below
        // replaces them; both are synchronized like the base methods.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }


    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }


    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The listener joins the defaults, so requests later made from this manager report to it.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

}
