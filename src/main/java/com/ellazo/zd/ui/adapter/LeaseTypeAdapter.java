/*
 * Shows lease package names as a horizontal row of segments, where the first and last segments get
 * rounded outer corners so the row reads as one pill. getItemViewType picks a selected or
 * unselected layout from each response's select flag, and onCreateViewHolder maps that type to the
 * matching holder. Each holder's onBindView sets the package name and reshapes the container
 * background from the item's adapter position. The selected holder also adjusts side margins and
 * hides its container when the adapter holds exactly one item.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.LeaseTypeResponse;
import com.hjq.shape.layout.ShapeLinearLayout;

public class LeaseTypeAdapter extends AppAdapter<LeaseTypeResponse> {
    /**
     * View type codes returned by getItemViewType and read back by onCreateViewHolder.
     */
    public static final int TYPE_SELECT = 0;
    public static final int TYPE_UNSELECT = 1;

    public LeaseTypeAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_SELECT falls through to the unselected holder.
        if (viewType == TYPE_SELECT) {
            return new SelectViewHolder();
        }
        return new UnSelectViewHolder();
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // A single non-reversed horizontal row keeps adapter order, which the first and last
        // corner shaping relies on.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        LeaseTypeResponse response = getItem(position);
        // A null item counts as unselected, so it gets the holder whose bind still runs when data
        // is null.
        if (response == null) {
            return TYPE_UNSELECT;
        }
        if (response.isSelect()) {
            return TYPE_SELECT;
        }
        return TYPE_UNSELECT;
    }

    private final class SelectViewHolder extends AppAdapter<?>.ViewHolder {
        /**
         * Field initializers run after super(...) returns, so these lookups happen once the select
         * layout id has been handed to the base holder.
         */
        private ShapeLinearLayout mSllContainer = findViewById(R.id.sll_container);
        private TextView mTvZlName = findViewById(R.id.tv_zl_name);
        private TextView mTvZlNameDisplay = findViewById(R.id.tv_zl_name_display);

        private SelectViewHolder() {
            super(R.layout.adapter_zl_type_select);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            LeaseTypeResponse data = getItem(position);
            if (data == null) {
                return;
            }
            {
                // The same pack name goes into both text views of the selected layout.
                mTvZlNameDisplay.setText(data.getPackName());
                mTvZlName.setText(data.getPackName());
                // The first segment rounds only its left corners with the dp_40 radius and insets
                // its left side by dp_12.
                if (isFirst()) {
                    mSllContainer.getShapeDrawableBuilder()
                            .setTopLeftRadius(getResources().getDimension(com.ellazo.base.R.dimen.dp_40))
                            .setBottomLeftRadius(getResources().getDimension(com.ellazo.base.R.dimen.dp_40))
                            .setTopRightRadius(0)
                            .setBottomRightRadius(0)
                            .intoBackground();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSllContainer.getLayoutParams();
                    int margin;
                    margin = (int) getResources().getDimension(com.ellazo.base.R.dimen.dp_12);
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = 0;
                } else if (isLast()) {
                    mSllContainer.getShapeDrawableBuilder()
                            .setTopLeftRadius(0)
                            .setBottomLeftRadius(0)
                            .setTopRightRadius(getResources().getDimension(com.ellazo.base.R.dimen.dp_40))
                            .setBottomRightRadius(getResources().getDimension(com.ellazo.base.R.dimen.dp_40))
                            .intoBackground();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSllContainer.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = (int) getResources().getDimension(com.ellazo.base.R.dimen.dp_12);
                } else {
                    // Middle segments have square corners on every side, so they join their
                    // neighbours without gaps.
                    mSllContainer.getShapeDrawableBuilder().setRadius(0).intoBackground();
                    // Both margins are reset because holders are recycled, and a holder last bound
                    // as first or last would otherwise keep its dp_12 inset.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSllContainer.getLayoutParams();
                    lp.leftMargin = 0;
                    lp.rightMargin = 0;
                }

                // With one item, isFirst matched above, but the selected container is hidden, so
                // no shaped segment is shown.
                if (getItemCount() == 1) {
                    mSllContainer.setVisibility(View.GONE);
                } else {
                    mSllContainer.setVisibility(View.VISIBLE);
                }
            }
        }

        private boolean isFirst() {
            // getAdapterPosition returns NO_POSITION (-1) while an update is pending, and then
            // neither the first nor the last branch matches.
            int position = getAdapterPosition();
            return position == 0;
        }

        private boolean isLast() {
            int position = getAdapterPosition();
            // Last means position equals getCount() - 1, so with a count of 3 only position 2
            // qualifies.
            int itemCount = getCount();
            return position == itemCount - 1;
        }
    }

    private final class UnSelectViewHolder extends AppAdapter<?>.ViewHolder {
        private ShapeLinearLayout mSllContainer = findViewById(R.id.sll_container);
        private TextView mTvZlName = findViewById(R.id.tv_zl_name);

        private UnSelectViewHolder() {
            super(R.layout.adapter_zl_type_unselect);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            LeaseTypeResponse data = getItem(position);
            // A null item skips the text, but the corner shaping below still runs.
            if (data != null) {
                mTvZlName.setText(data.getPackName());
            }
            if (isFirst()) {
                mSllContainer.getShapeDrawableBuilder()
                        .setTopLeftRadius(getResources().getDimension(com.ellazo.base.R.dimen.dp_40))
                        .setBottomLeftRadius(getResources().getDimension(com.ellazo.base.R.dimen.dp_40))
                        .setTopRightRadius(0)
                        .setBottomRightRadius(0)
                        .intoBackground();
            } else if (isLast()) {
                mSllContainer.getShapeDrawableBuilder()
                        .setTopLeftRadius(0)
                        .setBottomLeftRadius(0)
                        .setTopRightRadius(getResources().getDimension(com.ellazo.base.R.dimen.dp_40))
                        .setBottomRightRadius(getResources().getDimension(com.ellazo.base.R.dimen.dp_40))
                        .intoBackground();
            } else {
                // Unlike the selected holder, this one never touches margins or visibility and
                // only changes corner radii.
                mSllContainer.getShapeDrawableBuilder().setRadius(0).intoBackground();
            }
        }

        private boolean isFirst() {
            int position = getAdapterPosition();
            return position == 0;
        }

        /**
         * Compares the adapter position with getCount() - 1, the same last-item rule the selected
         * holder uses.
         */
        private boolean isLast() {
            int position = getAdapterPosition();
            int itemCount = getCount();
            return position == itemCount - 1;
        }
    }
}
