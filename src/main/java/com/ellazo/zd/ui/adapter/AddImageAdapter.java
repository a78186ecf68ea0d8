/*
 * Grid adapter for picking images. Each cell shows either an add placeholder or a thumbnail of a
 * chosen local file with a delete overlay. The item's isAdd flag decides which group of views a
 * cell shows, and the grid places three cells per row.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.ImageSelectBean;
import com.ellazo.zd.net.glide.GlideApp;

public class AddImageAdapter extends AppAdapter<ImageSelectBean> {
    /**
     * Public cap on how many images may be picked, for the code that builds this adapter's item
     * list.
     */
    public static final int MAX_SELECT = 9;

    public AddImageAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses the same holder and layout, and onBindView switches the visible views by
        // item state.
        return new AddImageAdapter.ViewHolder();
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Supplies a three-column grid as the default layout manager requested by the base
        // adapter.
        return new GridLayoutManager(context, 3);
    }

    /**
     * Field initializers run after super(...) has inflated adapter_add_image, so each findViewById
     * here resolves against that layout once per holder.
     */
    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private RatioFrameLayout mFlAddImage = findViewById(R.id.fl_add_image);
        private AppCompatImageView mIvSelectImage = findViewById(R.id.iv_select_image);
        private FrameLayout mFlDelContainer = findViewById(R.id.fl_del_container);

        private AppCompatImageView mIvAddSelect = findViewById(R.id.iv_add_select);
        private AppCompatTextView mTvAddSelect = findViewById(R.id.tv_add_select);

        private ViewHolder() {
            super(R.layout.adapter_add_image);
        }

        @Override
        public void onBindView(int position) {
            ImageSelectBean item = getItem(position);
            // Both branches set every toggled view and the background explicitly because holders
            // are recycled. A cell that last showed a photo can be reused for the placeholder and
            // must not keep the old visibility or colour.
            if (item.isAdd()) {
                mIvSelectImage.setVisibility(View.GONE);
                mFlDelContainer.setVisibility(View.GONE);
                mIvAddSelect.setVisibility(View.VISIBLE);
                mTvAddSelect.setVisibility(View.VISIBLE);
                mFlAddImage.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F9F9F9));
            } else {
                mIvSelectImage.setVisibility(View.VISIBLE);
                mFlDelContainer.setVisibility(View.VISIBLE);
                mIvAddSelect.setVisibility(View.GONE);
                mTvAddSelect.setVisibility(View.GONE);
                mFlAddImage.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                // Loads the item's file as a bitmap into the thumbnail, so any non-add item is
                // expected to carry a file.
                GlideApp.with(getContext())
                        .asBitmap()
                        .load(item.getFile().getAbsoluteFile())
                        .into(mIvSelectImage);
            }
        }

    }
}
