/*
 * Lists a woman's history records in pages of 100, for the monitoring record held by the shared
 * ReplyPutViewModel. When that record arrives, its woman id is stored and a history request is
 * issued. The history LiveData then replaces the adapter contents for page 1 or appends to them
 * for later pages. Refresh resets the page to 1, and load-more advances it while fewer items are
 * shown than the server total. A back-to-top button slides in and out on scroll callbacks and
 * scrolls the list to the start when clicked.
 */
package com.ellazo.zd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentMedicalHistoryBinding;
import com.ellazo.zd.net.bean.response.HisRecordResponse;
import com.ellazo.zd.net.bean.response.MonitorFullDataResponse;
import com.ellazo.zd.ui.activity.DataReplyActivity;
import com.ellazo.zd.ui.adapter.ContactHistoryAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.ReplyPutViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ReplyMedicalHistoryFragment extends AppFragment<DataReplyActivity, FragmentMedicalHistoryBinding> implements OnRefreshLoadMoreListener, StatusAction, HideShowScrollListener.StateScrollListener {

    private ContactHistoryAdapter mAdapter;
    private ReplyPutViewModel mReplyPutViewModel;
    /**
     * Woman id taken from the shared record. It stays null until that record arrives, and every
     * history request uses it.
     */
    private String womenId;


    public ReplyMedicalHistoryFragment() {
    }

    public static ReplyMedicalHistoryFragment newInstance() {
        ReplyMedicalHistoryFragment replyMedicalHistoryFragment = new ReplyMedicalHistoryFragment();
        final Bundle bundle = new Bundle();
        replyMedicalHistoryFragment.setArguments(bundle);
        return replyMedicalHistoryFragment;
    }

    @Override
    protected FragmentMedicalHistoryBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMedicalHistoryBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }


    @Override
    protected void initView() {
        setViewModel();
        mAdapter = new ContactHistoryAdapter(getAttachActivity());
        getBinding().rvList.setAdapter(mAdapter);
        getBinding().rvList.addOnScrollListener(new HideShowScrollListener(this));
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setEnableLoadMore(false);
    }

    private void setViewModel() {
        mReplyPutViewModel = new ViewModelProvider(getAttachActivity()).get(ReplyPutViewModel.class);
        mReplyPutViewModel.getDataLiveData().observe(getViewLifecycleOwner(), new Observer<MonitorFullDataResponse>() {
            @Override
            public void onChanged(MonitorFullDataResponse monitorFullDataResponse) {
                // The request uses whatever offset is current, so a first emission asks for page 1
                // with up to 100 items.
                womenId = monitorFullDataResponse.getWomanId();
                mReplyPutViewModel.getHisRecord(womenId, offset, limit);
            }
        });
        mReplyPutViewModel.getHistoryRecord().observe(getViewLifecycleOwner(), new Observer<HisRecordResponse>() {
            @Override
            public void onChanged(HisRecordResponse hisRecordResponse) {
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                showComplete();
                // The loading indicators are stopped first so that an empty or missing response
                // still ends them. Such a response leaves the list and the total unchanged.
                if (hisRecordResponse == null || hisRecordResponse.getTotal() == null || ListUtils.isEmpty(hisRecordResponse.getList()))
                    return;
                total = hisRecordResponse.getTotal();
                // Page 1 replaces the list so that a refresh drops old rows, while later pages are
                // appended.
                if (offset == 1) {
                    mAdapter.setData(hisRecordResponse.getList());
                } else {
                    mAdapter.addData(hisRecordResponse.getList());
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().ivTop) {
            getBinding().rvList.smoothScrollToPosition(0);
        }
    }

    private int offset = 1;
    private int limit = 100;
    /**
     * Server total, which stays -1 until a non-empty response is received. onLoadMore compares the
     * adapter count with it.
     */
    private int total = -1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        offset = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With a total of 250 and 100 items per page, counts of 100 and 200 trigger pages 2 and 3.
        // At 250 the else branch marks the last page and turns off further loading. Before any
        // total arrives, a count of 0 is not below -1, so that branch runs as well.
        if (mAdapter.getCount() < total) {
            offset++;
            loadData();
        } else {
            mAdapter.setLastPage(mAdapter.getCount() >= total);
            refreshLayout.setNoMoreData(mAdapter.isLastPage());
        }
    }

    //悬浮按钮动画效果
    @Override
    public void onFloatViewShow() {
        // A translation of 0 returns the button to its laid-out position, and the animation starts
        // by itself on the next frame.
        getBinding().ivTop.animate().translationY(.0f)
                .setInterpolator(new DecelerateInterpolator(3.f));
    }

    @Override
    public void onFloatViewHide() {
        // The cast requires the button to sit in a FrameLayout. Moving it down by its height plus
        // its bottom margin puts it fully below its resting position.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        int bottomMargin = params.bottomMargin;
        getBinding().ivTop.animate().translationY(getBinding().ivTop.getHeight() + bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3.f));
    }

    private void loadData() {
        mReplyPutViewModel.getHisRecord(womenId, offset, limit);
    }
}
