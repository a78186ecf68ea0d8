/*
 * Three-column grid of images, each cell loading one URL or path string into an ImageView through
 * Glide.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.glide.GlideApp;

import java.util.List;

public final class HisImageAdapter extends AppAdapter<String> {
    private final List<String> mSelectImages;

    public HisImageAdapter(@NonNull Context context, List<String> selectImages) {
        super(context);
        mSelectImages = selectImages;
    }

    @NonNull
    @Override
    public HisImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HisImageAdapter.ViewHolder();
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Supplies a three-column grid as the default layout manager requested by the base
        // adapter.
        return new GridLayoutManager(context, 3);
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView mImageView = findViewById(R.id.iv_his_image);

        private ViewHolder() {
            super(R.layout.adapter_his_image);
        }

        @Override
        public void onBindView(int position) {
            // The item string is handed to Glide and decoded as a bitmap, so any string Glide can
            // load, such as a URL or file path, works.
            String item = getItem(position);
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(item)
                    .into(mImageView);
        }

    }
}
