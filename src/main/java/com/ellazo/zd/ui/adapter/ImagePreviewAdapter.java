/*
 * Shows each image string in a zoomable PhotoView, one item per image, loaded through Glide.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.glide.GlideApp;
import com.github.chrisbanes.photoview.PhotoView;

public final class ImagePreviewAdapter extends AppAdapter<String> {

    public ImagePreviewAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ImagePreviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagePreviewAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * The layout's root view is itself the PhotoView. This initializer runs after super(...)
         * inflates it, so the item view can be cast directly.
         */
        private final PhotoView mPhotoView = (PhotoView) getItemView();

        private ViewHolder() {
            super(R.layout.image_preview_item);
        }

        @Override
        public void onBindView(int position) {
            // Without asBitmap, Glide uses its default drawable loading, so animated images keep
            // their animation.
            GlideApp.with(getContext())
                    .load(getItem(position))
                    .into(mPhotoView);
        }
    }
}
