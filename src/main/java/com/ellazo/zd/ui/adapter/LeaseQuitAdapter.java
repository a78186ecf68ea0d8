/*
 * Draws the refund log of a lease quit as a vertical timeline, one log entry per row of the
 * adapter_lease_quit layout. Each row shows the status name, its detail and a time. It can also
 * show a remark, which collapses to one line with an expand toggle when it wraps. The first row
 * shows the current-step icon, and the others show a marker text. The connector lines above and
 * below each row are set from its position, so together the rows form one continuous line.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.hjq.shape.view.ShapeImageView;

import timber.log.Timber;

/**
 *    desc   : 退租记录
 */
public class LeaseQuitAdapter extends AppAdapter<QuitLeaseDetailResponse.OrderRefundLogListDTO> {


    public LeaseQuitAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Holds the timeline row's views, including the remark block and its expand toggle.
     */
    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private TextView mTvTopLine;
        private TextView mTvBottomLine;
        private ShapeImageView mIvCurr;
        private TextView mTvCurr;
        private AppCompatTextView mTvTitleName;
        private AppCompatTextView mTvTitleDetail;
        private LinearLayoutCompat mFlRemark;
        private TextView mTvRemark;
        private DrawableText mDtExpand;
        private AppCompatTextView mTvTime;

        ViewHolder() {
            super(R.layout.adapter_lease_quit);

            mTvTopLine = findViewById(R.id.tv_top_line);
            mTvBottomLine = findViewById(R.id.tv_bottom_line);
            mIvCurr = findViewById(R.id.iv_curr);
            mTvCurr = findViewById(R.id.tv_curr);
            mTvTitleName = findViewById(R.id.tv_title_name);
            mTvTitleDetail = findViewById(R.id.tv_title_detail);
            mFlRemark = findViewById(R.id.fl_remark);
            mTvRemark = findViewById(R.id.tv_remark);
            mDtExpand = findViewById(R.id.dt_expand);
            mTvTime = findViewById(R.id.tv_time);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            QuitLeaseDetailResponse.OrderRefundLogListDTO response = getItem(position);
            // A null entry skips the text and remark setup, but the connector lines below are
            // still set from the position.
            if(response != null){
                mTvTitleName.setText(response.getPassStatusName());
                mTvTitleDetail.setText(response.getPassStatusDetail());
                mTvTime.setText(response.getPassTime());

                if(!TextUtils.isEmpty(response.getRemark())){
                    mFlRemark.setVisibility(View.VISIBLE);
                    mTvRemark.setText(response.getRemark());
                    // The line count is read inside post(), after layout has run. Before layout,
                    // getLineCount has no measured width to work with.
                    mTvRemark.post(new Runnable() {
                        @Override
                        public void run() {
                            int lines = mTvRemark.getLineCount();
                            // A remark that wraps is cut to one line, and the expand toggle is
                            // shown for it.
                            if (lines > 1){
                                mTvRemark.setMaxLines(1);
                                mDtExpand.setVisibility(View.VISIBLE);
                                mDtExpand.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The expanded state is stored on the data item itself, so
                                        // each click flips it between one line and the full text.
                                        if (response.isHasExpand()){
                                            mTvRemark.setMaxLines(1);
                                            response.setHasExpand(false);
                                            setDrawable(mDtExpand, R.drawable.icon_down_arrow);
                                        }else {
                                            // The max lines are set to the measured count plus 10,
                                            // leaving spare room. For example, a 3-line remark
                                            // allows up to 13 lines.
                                            mTvRemark.setMaxLines(lines+10);
                                            response.setHasExpand(true);
                                            setDrawable(mDtExpand, R.drawable.icon_up_arrow);
                                        }
                                    }
                                });
                            }else {
                                // A remark that fits on one line needs no toggle, so the toggle is
                                // hidden.
                                mDtExpand.setVisibility(View.GONE);
                            }
                            Timber.d("onBindView: %s ", lines);
                        }
                    });
                }else {
                    // Without a remark, the whole remark block is hidden.
                    mFlRemark.setVisibility(View.GONE);
                }
            }

            // The first row has no connector above it and shows the current-step icon. The last
            // row has no connector below it. Middle rows show both connectors.
            if(position == 0){
                mTvTopLine.setVisibility(View.GONE);
                mTvBottomLine.setVisibility(View.VISIBLE);
                mIvCurr.setVisibility(View.VISIBLE);
                mTvCurr.setVisibility(View.GONE);
            }else if(position == getItemCount() - 1){
                mTvTopLine.setVisibility(View.VISIBLE);
                mTvBottomLine.setVisibility(View.GONE);
                mIvCurr.setVisibility(View.GONE);
                mTvCurr.setVisibility(View.VISIBLE);
            }else {
                mTvTopLine.setVisibility(View.VISIBLE);
                mTvBottomLine.setVisibility(View.VISIBLE);
                mIvCurr.setVisibility(View.GONE);
                mTvCurr.setVisibility(View.VISIBLE);
            }

            // With a single record, position 0 takes the first branch, which leaves the bottom
            // connector visible, so this check hides it.
            if(getCount() == 1){ // 处理只有一条记录的情况
                mTvBottomLine.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Loads the drawable without a theme. If it resolves to null, the toggle keeps its current
     * icon.
     */
    private void setDrawable(DrawableText textView, int rid){
        Drawable rightDrawable = ResourcesCompat.getDrawable(getResources(), rid, null);
        if (rightDrawable != null){
            textView.setRDrawable(rightDrawable);
        }
    }
}
