/*
 * Shows the outcome of a lease quit (refund) request. setQuitData copies the amounts, finish time
 * and description from a QuitLeaseDetailResponse into the inflated layout and picks the heading
 * label from the lease status. It also hands the picture list to a horizontal image adapter. The
 * view listens for that adapter's item clicks and opens the image preview at the tapped position,
 * using the full-URL list kept by the last setQuitData call.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.databinding.ViewLeaseQuitDetailBinding;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.zd.ui.activity.ImagePreviewActivity;
import com.ellazo.zd.ui.adapter.LeaseQuitImageHorzAdapter;
import com.ellazo.zd.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LeaseQuitDetailView extends LinearLayoutCompat implements BaseAdapter.OnItemClickListener {
    private LeaseQuitImageHorzAdapter mLeaseQuitImageAdapter;
    private ViewLeaseQuitDetailBinding mBinding;
    private QuitLeaseDetailResponse mLeaseDetailQuit;
    /**
     * Full URLs passed to the preview; the adapter shows getPicUrlList, and the clicked adapter
     * position indexes this list, so both lists must keep the same order.
     */
    private List<String> imageList = new ArrayList<>();
    public LeaseQuitDetailView(Context context) {
        this(context, null);
    }

    public LeaseQuitDetailView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LeaseQuitDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view makes the binding's root the single child of this
        // LinearLayoutCompat.
        mBinding = ViewLeaseQuitDetailBinding.inflate(LayoutInflater.from(context), this, true);
        mLeaseQuitImageAdapter = new LeaseQuitImageHorzAdapter(getContext());
        mLeaseQuitImageAdapter.setOnItemClickListener(this);
        mBinding.rvDesc.setAdapter(mLeaseQuitImageAdapter);
    }

    public void setQuitData(QuitLeaseDetailResponse leaseDetailQuit) {
        mLeaseDetailQuit = leaseDetailQuit;
        mBinding.tvTotal.setText(leaseDetailQuit.getRefMoney());
        mBinding.tvPackYuE.setText("¥"+leaseDetailQuit.getTotalPackMoney());
        mBinding.tvYajin.setText("¥"+leaseDetailQuit.getTotalCash());
        mBinding.tvKouFei.setText("-¥"+leaseDetailQuit.getCutPackMoney2());
        mBinding.tvRefund.setText("¥"+leaseDetailQuit.getRefMoney());
        mBinding.tvFinishTime.setText(leaseDetailQuit.getFinshTime());
        mBinding.tvDesc.setText(leaseDetailQuit.getRefDescDecode());
        // Status 7 labels the refund line as already refunded ("已退金额"); every other status labels
        // it as the expected refund.
        if (leaseDetailQuit.getLeaseStatus2() == 7){
            mBinding.tvQuitRecord.setText("已退金额");
        }else {

            mBinding.tvQuitRecord.setText("预计退款金额");
        }
        // On a null or empty picture list the old URLs and rows are cleared, so images from an
        // earlier call don't stay visible or clickable.
        if (ListUtils.isEmpty(leaseDetailQuit.getPicUrlList())){
            imageList = new ArrayList<>();
            mLeaseQuitImageAdapter.setData(new ArrayList<>());
            return;
        }
        Timber.d("setQuitData: %s ",leaseDetailQuit.getPicUrlList().size());
        imageList = leaseDetailQuit.getPicFullUrlList();
        mLeaseQuitImageAdapter.setData(leaseDetailQuit.getPicUrlList());
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        ImagePreviewActivity.start(getContext(),imageList,position);
    }
}
