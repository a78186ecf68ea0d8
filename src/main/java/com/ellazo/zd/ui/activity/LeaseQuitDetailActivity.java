/*
 * Shows a read-only record of a lease quit application. The id passed to start is stored under
 * key_no; initData registers the detail and state observers on LeaseViewModel before requesting
 * the detail for that id. Each detail response clears the list, gives the adapter both the order
 * details and the whole response, and adds a fresh header view filled from the same response. A
 * failed request shows the error layout, whose retry repeats the request with the stored id.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityLeaseQuitDetailBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.zd.ui.adapter.LeaseQuitRecordAdapter;
import com.ellazo.zd.ui.view.LeaseQuitDetailView;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.LeaseViewModel;
import com.ellazo.zd.utils.ListUtils;

public class LeaseQuitDetailActivity extends AppActivity<ActivityLeaseQuitDetailBinding>
        implements BaseAdapter.OnChildClickListener, StatusAction {

    /**
     * Extra key written by start and read in initData.
     */
    public static final String KEY_NO = "key_no";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LeaseQuitDetailActivity.class);
        intent.putExtra(KEY_NO, id);
        context.startActivity(intent);
    }

    @Override
    protected ActivityLeaseQuitDetailBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLeaseQuitDetailBinding.inflate(inflater);
    }


    private String mId;
    private LeaseViewModel mLeaseViewModel;

    private LeaseQuitRecordAdapter mAdapter;

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void onResume() {
        // Only defers to the base class; no refresh happens on resume.
        super.onResume();
    }

    @Override
    protected void initView() {
        mAdapter = new LeaseQuitRecordAdapter(getActivity());
        getBinding().rvZulin.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mLeaseViewModel = new ViewModelProvider(this).get(LeaseViewModel.class);
        // Unlike the application screen, the response is used without a null check.
        mLeaseViewModel.getQuitLeaseData().observe(this, quitLeaseDetailResponse -> {
            showComplete();
            // Removing the old header first keeps exactly one header after repeated responses or
            // retries.
            clearView();
            mAdapter.setData(quitLeaseDetailResponse.getOrderDetailList());
            mAdapter.setCurrDetail(quitLeaseDetailResponse);
            LeaseQuitDetailView mLeaseQuitHeader = (LeaseQuitDetailView) getBinding().rvZulin.addHeaderView(R.layout.view_header_lease_quit_detail);
            mLeaseQuitHeader.setQuitData(quitLeaseDetailResponse);
        });
        mLeaseViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // The loading state is cleared for any state change before checking for failure.
                showComplete();
                if (networkState.isFailed()) {
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            // Retry only reloads when an id was supplied; otherwise the error
                            // layout stays.
                            if (!TextUtils.isEmpty(mId)) {
                                showLoading();
                                mLeaseViewModel.getQuitLeaseDetail(mId);
                            }
                        }
                    });
                }
            }
        });
        // The id is read after the observers are registered, so the response always has an
        // observer to reach.
        mId = getString(KEY_NO);
        if (!TextUtils.isEmpty(mId)){
            showLoading();
            mLeaseViewModel.getQuitLeaseDetail(mId);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
    }
    /**
     * Removes the list's child views and every header and footer view added to it.
     */
    private void clearView() {
        getBinding().rvZulin.removeAllViews();
        if (getBinding().rvZulin.getHeaderViewsCount() > 0) {
            if (!ListUtils.isEmpty(getBinding().rvZulin.getHeaderViews())) {
                for (View view : getBinding().rvZulin.getHeaderViews())
                    getBinding().rvZulin.removeHeaderView(view);
            }
        }
        if (getBinding().rvZulin.getFooterViewsCount() > 0) {
            if (!ListUtils.isEmpty(getBinding().rvZulin.getFooterViews())) {
                for (View view : getBinding().rvZulin.getFooterViews())
                    getBinding().rvZulin.removeFooterView(view);
            }
        }

    }
}
