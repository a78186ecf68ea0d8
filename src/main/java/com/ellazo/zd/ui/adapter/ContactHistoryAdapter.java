/*
 * Lists history records as cards showing a pregnancy-week label, upload time, health and fetal
 * notes, and a nested three-column image grid. Each holder owns its own HisImageAdapter and a list
 * of full-size image URLs. The grid displays the thumbnail list. Tapping a thumbnail opens the
 * preview screen with the full-size list, starting at the tapped index.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.HisRecordResponse;
import com.ellazo.zd.ui.activity.ImagePreviewActivity;
import com.ellazo.zd.utils.ListUtils;
import com.hjq.shape.view.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactHistoryAdapter extends AppAdapter<HisRecordResponse.ListDTO> {

    public ContactHistoryAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ContactHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHistoryAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder
            implements BaseAdapter.OnItemClickListener{
        /**
         * Refilled on each bind so it matches the record this recycled holder currently shows; tap
         * positions index into it.
         */
        private List<String> imageList = new ArrayList<>(); //注意：大图是用 PicFullUrlList

        private TextView mTvProgressFullLine = findViewById(R.id.tv_progress_full_line);
        private ShapeImageView mIvCurr = findViewById(R.id.iv_curr);

        private AppCompatTextView mTvHisDate = findViewById(R.id.tv_his_date);
        private AppCompatTextView mTvUploadTime = findViewById(R.id.tv_upload_time);
        private AppCompatTextView mTvHealthLog = findViewById(R.id.tv_health_log);
        private AppCompatTextView mTvFetalLog = findViewById(R.id.tv_fetal_log);

        private RecyclerView mRvImage = findViewById(R.id.rv_image);

        /**
         * Nested adapter created once per holder; the holder registers itself as its click
         * listener in the constructor.
         */
        private HisImageAdapter mHisImageAdapter = new HisImageAdapter(getContext(), imageList);



        private ViewHolder() {
            super(R.layout.adapter_contact_history);
            mHisImageAdapter.setOnItemClickListener(this);
            mRvImage.setAdapter(mHisImageAdapter);
            // With no item animator, rebinding a recycled card swaps thumbnails without change
            // animations.
            mRvImage.setItemAnimator(null);
            // Adds dp_3 spacing around each thumbnail, once per holder; adding it in onBindView
            // would stack another decoration on every rebind.
            mRvImage.addItemDecoration(new GridSpaceDecoration(
                    (int) getResources().getDimension(com.ellazo.base.R.dimen.dp_3)));
        }

        @Override
        public void onBindView(int position) {
            HisRecordResponse.ListDTO item = getItem(position);
            if (item == null) {
                return;
            }

            mTvHisDate.setText(item.getHisYunZhouConvert());
            mTvUploadTime.setText(item.getCreateTime());
            mTvHealthLog.setText(item.getHealthLog2());
            mTvFetalLog.setText(item.getFetalLog2());

            // The grid shows the thumbnail list, while visibility and tap targets below come from
            // the full-size list, so both lists are expected to have the same order and length.
            mHisImageAdapter.setData(item.getPicUrlList());

            if (!ListUtils.isEmpty(item.getPicFullUrlList())) {
                mRvImage.setVisibility(View.VISIBLE);
            } else {
                mRvImage.setVisibility(View.GONE);
            }
            // Cleared before refilling so a recycled holder drops the previous record's URLs.
            imageList.clear();
            imageList.addAll(item.getPicFullUrlList());
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // position is the tapped cell's index in the nested grid and becomes the starting
            // index in the full-size list.
            ImagePreviewActivity.start(getContext(), imageList, position);
        }
    }
}
