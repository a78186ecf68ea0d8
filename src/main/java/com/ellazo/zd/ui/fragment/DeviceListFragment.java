/*
 * Shows a paged device list for one page type, loaded through a view model into a pull-to-refresh
 * list. initView reads the type and wires the adapter, scroll listener, refresh listener and view
 * model, and initData then subscribes to the page and network-state live data and starts the first
 * load. Every request goes through loadData, which reads the shared offset, limit and
 * device-number filter. pullRefresh and searchData reset offset to 1 so the observer replaces the
 * list, while onLoadMore advances offset so results are appended.
 */
package com.ellazo.zd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.databinding.FragmentDeviceListBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.DevicePageResponse;
import com.ellazo.zd.ui.activity.DevicePageActivity;
import com.ellazo.zd.ui.adapter.DevicesAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.BindDevicesViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 设备列表
 */
public class DeviceListFragment extends AppFragment<DevicePageActivity, FragmentDeviceListBinding>
        implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener,
        BaseAdapter.OnChildClickListener, HideShowScrollListener.StateScrollListener {

    /**
     * 页面类型
     */
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";

    /**
     * 全部
     */
    public static final int TYPE_ALL = -1;
    /**
     * 已保养
     */
    public static final int TYPE_ALREADY = 0;
    /**
     * 备用
     */
    public static final int TYPE_SPARE = 1;
    /**
     * 在用
     */
    public static final int TYPE_MAINTAIN = 2;

    private DevicesAdapter mAdapter;
    private BindDevicesViewModel mViewModel;
    /**
     * Stays TYPE_ALL only when the fragment has no arguments bundle.
     */
    private int currType = TYPE_ALL;
    /**
     * 分页偏移量
     */
    private int offset = 1;
    /**
     * 分页限制数量
     */
    private int limit = 10;
    /**
     * 总数量
     */
    private int total = -1;

    /**
     * 设备编号
     */
    private String mDevNo = "";

    /**
     * 是否第一次加载
     */
    private boolean hasFirstLoad = false;

    /**
     * The page type travels in the arguments so initView can read it back after the fragment is
     * recreated.
     */
    public static DeviceListFragment newInstance(int pageType) {
        DeviceListFragment frament = new DeviceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, pageType);
        frament.setArguments(bundle);
        return frament;
    }

    @Override
    protected FragmentDeviceListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDeviceListBinding.inflate(inflater, container, false);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    protected void initView() {
        // If a bundle exists without the key, getInt yields 0, which is TYPE_ALREADY rather than
        // TYPE_ALL.
        if (getArguments() != null) {
            // 0 已保养 1 备用 2 在用
            currType = getArguments().getInt(KEY_PAGE_TYPE);
        }

        mAdapter = new DevicesAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        getBinding().rvContactDetail.setAdapter(mAdapter);
        // 设置滚动监听
        getBinding().rvContactDetail.addOnScrollListener(new HideShowScrollListener(this));
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        setOnClickListener(getBinding().ivTop);

        // Scoped to this fragment, so each page type gets its own view model.
        mViewModel = new ViewModelProvider(this).get(BindDevicesViewModel.class);
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivTop) {
            getBinding().rvContactDetail.smoothScrollToPosition(0);
            // Also ends any running refresh or load-more so the list settles at the top.
            getBinding().refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已加载过数据时，返回页面自动刷新
        if (hasFirstLoad) {
            hasFirstLoad = false;
            pullRefresh();
        }
    }

    @Override
    protected void initData() {
        mViewModel.getDevicePage().observe(this, new Observer<DevicePageResponse>() {
            @Override
            public void onChanged(DevicePageResponse devicePageResponse) {
                // Runs for every response: both refresh states are ended before any check, so a
                // null total still stops the spinners but leaves the list and total unchanged.
                hasFirstLoad = true;
                hideDialog();
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                if (devicePageResponse.getTotal() == null) {
                    return;
                }
                total = devicePageResponse.getTotal();
                if (!ListUtils.isEmpty(devicePageResponse.getList())) {
                    // Offset 1 means a refresh or search, so the list is replaced. For example,
                    // after two load-mores offset is 3 and the page is appended.
                    if (offset == 1) {
                        mAdapter.setData(devicePageResponse.getList());
                    } else {
                        mAdapter.addData(devicePageResponse.getList());
                    }
                } else {
                    // An empty list on any page shows the empty state, and its retry reloads from
                    // page one.
                    showEmpty(R.string.status_no_data, new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            showLoading();
                            pullRefresh();
                        }
                    });
                }
            }
        });
        // Success only clears the loading state. Failure shows an error whose retry restarts from
        // page one.
        mViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                if (networkState.isFailed()) {
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            showLoading();
                            pullRefresh();
                        }
                    });
                }
            }
        });
        // The loading state is shown before the first request so the list is never blank while
        // waiting.
        showLoading();
        pullRefresh();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onFloatViewShow() {
        // Moves the back-to-top button back to its laid-out position.
        getBinding().ivTop.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f));
    }

    @Override
    public void onFloatViewHide() {
        // The cast requires the button's parent to be a FrameLayout. Moving down by height plus
        // bottom margin takes the button fully off screen.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        getBinding().ivTop.animate().translationY(getBinding().ivTop.getHeight() + layoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3.f));

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Total starts at -1, so before any response this is false and the else branch runs. With
        // total 25 and 20 items shown, offset goes to 3 and 10 more are requested with the current
        // filter.
        if (mAdapter.getCount() < total) {
            offset += 1;
            limit = 10;
            mViewModel.getDevList(currType, offset, limit, mDevNo);
        } else {
            // In this branch the count is at least total, so the adapter is marked as the last
            // page and the footer stops offering more.
            mAdapter.setLastPage(mAdapter.getCount() >= total);
            refreshLayout.setNoMoreData(mAdapter.isLastPage());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pullRefresh();
    }

    private void pullRefresh() {
        // A pull to refresh drops any search filter and shows the full list again.
        mDevNo = "";
        offset = 1;
        loadData();
    }

    private void loadData() {
        // Without a hospital id no request is made. An error with a retry is shown instead, and
        // the retry checks the id again.
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            showError("暂无数据，点击刷新", new StatusLayout.OnRetryListener() {
                @Override
                public void onRetry(StatusLayout layout) {
                    showLoading();
                    pullRefresh();
                }
            });
        } else {
            mViewModel.getDevList(currType, offset, limit, mDevNo);
        }
    }

    /**
     * 按设备编号搜索
     *
     * @param devNo 设备编号
     */
    public void searchData(String devNo) {
        mDevNo = devNo;
        offset = 1;
        // The no-more-data footer is cleared so paging works again for the new, filtered results.
        getBinding().refreshLayout.resetNoMoreData();
        loadData();
    }
}
