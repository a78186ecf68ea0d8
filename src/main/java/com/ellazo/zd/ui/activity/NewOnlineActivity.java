/*
 * Lists the pregnant women currently online in pages of ten, with pull-to-refresh and load-more.
 * initData() subscribes to the ViewModel's page data and request state, then starts a first load;
 * pullRefresh() resets to page 1 and fetchData() asks the ViewModel for the page in offset. Each
 * response comes back through setPageData(), which replaces or appends rows and compares the row
 * count with the server total to decide whether more pages remain. offset and total are shared
 * between these methods and onLoadMore().
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityNewOnlineBinding;
import com.ellazo.zd.net.bean.response.FhrPageResponse;
import com.ellazo.zd.ui.adapter.FhrSituationAdapter;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.FhrSituationViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * description: 在线孕妇（今日在监护的孕妇）列表
 */
public class NewOnlineActivity extends AppActivity<ActivityNewOnlineBinding>
        implements StatusAction, OnRefreshLoadMoreListener {

    /**
     * Written by start(); initData() does not read it, and fetchData() always requests the
     * unfiltered list.
     */
    private static final String KEY_TYPE = "TYPE";
    /** 全部在线孕妇，不按月份 / 日期筛选 */
    public static final int TYPE_ALL = 0;

    private static final int LIMIT = 10;

    private FhrSituationViewModel mViewModel;
    private FhrSituationAdapter mAdapter;

    /**
     * 1-based page number sent with each request; 1 means the list is being replaced rather than
     * extended.
     */
    private int offset = 1;
    /**
     * Server-reported row count, used as the stop condition for paging.
     */
    private int total = 0;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, NewOnlineActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected ActivityNewOnlineBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityNewOnlineBinding.inflate(inflater);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void initView() {
        mAdapter = new FhrSituationAdapter(this);
        getBinding().recycleList.setAdapter(mAdapter);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(FhrSituationViewModel.class);
        // Both spinners are stopped on every response so neither the refresh header nor the
        // load-more footer stays stuck.
        mViewModel.getFhrNewData().observe(this, response -> {
            showComplete();
            getBinding().refreshLayout.finishRefresh();
            getBinding().refreshLayout.finishLoadMore();
            setPageData(response);
        });
        // Stops the spinners on any state change, but only a failed state swaps in the error view,
        // whose retry restarts from page 1.
        mViewModel.getStateLiveData().observe(this, state -> {
            getBinding().refreshLayout.finishRefresh();
            getBinding().refreshLayout.finishLoadMore();
            if (state != null && state.isFailed()) {
                showError(state.getMsg(), layout -> {
                    showLoading();
                    pullRefresh();
                });
            }
        });
        showLoading();
        pullRefresh();
    }

    private void setPageData(FhrPageResponse response) {
        if (response == null) {
            return;
        }
        // A missing total counts as 0, so the first page is already treated as the last one.
        total = response.getTotal() == null ? 0 : response.getTotal();
        if (offset == 1) {
            mAdapter.setData(response.getList());
            if (ListUtils.isEmpty(response.getList())) {
                showEmpty(R.string.status_no_data, layout -> {
                    showLoading();
                    pullRefresh();
                });
            }
        } else {
            mAdapter.addData(response.getList());
        }
        // E.g. with total 23, pages of 10, 10 and 3 give counts 10, 20 and 23, and only after the
        // third page does 23 >= 23 turn load-more off.
        mAdapter.setLastPage(mAdapter.getCount() >= total);
        getBinding().refreshLayout.setNoMoreData(mAdapter.isLastPage());
    }

    private void pullRefresh() {
        offset = 1;
        // Clears a previous no-more-data mark so load-more works again after a refresh.
        getBinding().refreshLayout.resetNoMoreData();
        fetchData();
    }

    private void fetchData() {
        // 目前只有 TYPE_ALL（全部在线）：不传月份、日期
        mViewModel.getFhrPageNew(offset, LIMIT, "", "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pullRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Guards against asking for a page past the total when the footer is triggered anyway.
        if (mAdapter.getCount() < total) {
            offset++;
            fetchData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
    }
}
