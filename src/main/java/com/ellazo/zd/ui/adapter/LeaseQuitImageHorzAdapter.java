/*
 * Shows a horizontal strip of images, each item being a string that Glide loads into one ImageView
 * of the adapter_lease_quit_image_horz layout.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.glide.GlideApp;

import timber.log.Timber;

public final class LeaseQuitImageHorzAdapter extends AppAdapter<String> {


    public LeaseQuitImageHorzAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Supplies a horizontal, non-reversed LinearLayoutManager as this adapter's default layout
     * manager, which lays the images out side by side.
     */
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private final ImageView mImageView;

        ViewHolder() {
            super(R.layout.adapter_lease_quit_image_horz);
            mImageView = findViewById(R.id.iv_image);
        }

        @Override
        public void onBindView(int position) {
            String item = getItem(position);
            Timber.d("onBindView: %s ", item);
            // asBitmap decodes every source as a still bitmap. An animated image therefore shows a
            // single frame.
            GlideApp.with(getContext()).asBitmap().load(item).into(mImageView);
        }
    }
}
