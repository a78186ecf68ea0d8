/*
 * Loads pages of FhrPageResponse records through FhrSituationViewModel and shows them in a
 * RecyclerView inside a pull-to-refresh layout with load-more. initData reads the page type,
 * subscribes to the view model's data and network-state LiveData, then requests the first page.
 * Refresh, search and retry reset offset to 1 and fetch again, and load-more raises offset while
 * the adapter holds fewer items than total. The fields offset, total, the filter values and
 * searchTag are shared between the request side and the response observer, which uses them to
 * decide whether to replace or append the list.
 */
package com.ellazo.zd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentFhrListBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.FhrPageResponse;
import com.ellazo.zd.ui.activity.FhrSituationActivity;
import com.ellazo.zd.ui.adapter.FhrSituationAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.FhrSituationViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 胎监数据列表
 */
public class FhrListFragment extends AppFragment<FhrSituationActivity, FragmentFhrListBinding>
        implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener,
        BaseAdapter.OnChildClickListener, HideShowScrollListener.StateScrollListener {

    /**
     * 页面类型
     */
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";

    /**
     * Created in initRecyclerView; setPageData replaces its data for page one and appends for
     * later pages.
     */
    private FhrSituationAdapter mAdapter;

    /**
     * Scoped to this fragment by ViewModelProvider(this) and null until initData, which is why
     * fetchData checks it.
     */
    private FhrSituationViewModel mViewModel;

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
     * 当前页面的状态类型
     */
    private int mPageType;

    /**
     * 孕妇名称
     */
    private String mWmName = "";
    /**
     * 孕妇编号
     */
    private String mWmNo = "";
    /**
     * 上传状态
     */
    private int uploadStatus = -1;
    /**
     * 创建日期
     */
    private String mCreateTimeDay = "";
    /**
     * 是否搜索
     */
    private boolean searchTag = false;

    /**
     * The page type travels in the arguments bundle so it survives recreation; initData reads it
     * back and fetchData sends it with every request.
     */
    public static FhrListFragment newInstance(int pageType) {
        FhrListFragment fragment = new FhrListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentFhrListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFhrListBinding.inflate(inflater, container, false);
    }


    @Override
    protected void initView() {
        initRecyclerView();
        initRefresh();
    }

    private void initRecyclerView() {
        mAdapter = new FhrSituationAdapter(getAttachActivity());
        // Only the item click listener is registered on the adapter.
        mAdapter.setOnItemClickListener(this);
        getBinding().recycleList.setAdapter(mAdapter);
    }

    private void initRefresh() {
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The page type must be set before fetchData, since every request carries it; without
        // arguments it stays 0.
        if (getArguments() != null) {
            mPageType = getArguments().getInt(KEY_PAGE_TYPE);
        }
        // The view model has to exist before fetchData runs, otherwise fetchData does nothing and
        // the loading state is never cleared.
        initViewModel();
        showLoading();
        fetchData();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(FhrSituationViewModel.class);
        mViewModel.getFhrData().observe(this, new Observer<FhrPageResponse>() {
            @Override
            public void onChanged(FhrPageResponse fhrPageResponse) {
                // Both observers end the dialog, status and refresh/load-more indicators first, so
                // spinners stop whether the response arrives or fails; a null response stops here
                // without touching the list.
                hideDialog();
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();

                if (fhrPageResponse == null) return;
                setPageData(fhrPageResponse);
            }
        });

        mViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();

                // Only a failed state shows the error view; its retry refreshes from page one with
                // the current filters kept, because pullRefresh does not reset them.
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
    }

    /**
     * 处理页面数据
     *
     * @param fhrPageResponse 分页数据
     */
    private void setPageData(FhrPageResponse fhrPageResponse) {
        // Stored first because loadMore compares the adapter count against it; before any response
        // it is -1.
        total = fhrPageResponse.getTotal();
        if (!ListUtils.isEmpty(fhrPageResponse.getList())) {
            // Offset 1 means a fresh query, so the list is replaced; for example, offset 3 appends
            // the third page to the existing items.
            if (offset == 1) {
                mAdapter.setData(fhrPageResponse.getList());
            } else {
                mAdapter.addData(fhrPageResponse.getList());
            }
        } else {
            // Any empty page clears the adapter and shows the empty state; that retry drops all
            // filters and reloads page one.
            mAdapter.clearData();
            showEmpty(R.string.status_no_data, new StatusLayout.OnRetryListener() {
                @Override
                public void onRetry(StatusLayout layout) {
                    searchTag = true;
                    showLoading();
                    resetParams();
                    pullRefresh();
                }
            });
        }

        // searchTag is raised by the refresh and search paths, so only the first page of a new
        // query reports the total to the activity, scrolls to the top and re-enables load-more;
        // clearing it keeps later pages from doing so.
        if (searchTag) {
            searchTag = false;
            getAttachActivity().setTotalCount(total);
            getBinding().recycleList.smoothScrollToPosition(0);
            getBinding().refreshLayout.closeHeaderOrFooter();
            getBinding().refreshLayout.resetNoMoreData();
        }
    }

    /**
     * 页面刷新
     */
    private void pullRefresh() {
        // Filters are kept here; callers that want them cleared call resetParams first, as
        // onRefresh does.
        searchTag = true;
        offset = 1;
        fetchData();
    }

    private void fetchData() {
        if (null != mViewModel) {
            LogUtils.dTag("当前", mPageType);
            // The result is not returned; it arrives through the LiveData observers set up in
            // initViewModel.
            mViewModel.getFhrPage(offset, limit, mWmName, mWmNo, uploadStatus, mCreateTimeDay, mPageType);
        }
    }

    /**
     * Restores the same values the filter fields start with.
     */
    private void resetParams() {
        mWmName = "";
        mWmNo = "";
        uploadStatus = -1;
        mCreateTimeDay = "";
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    public void onFloatViewShow() {
    }

    @Override
    public void onFloatViewHide() {
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        resetParams();
        pullRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    private void loadMore() {
        // With total 25 and limit 10, counts 10 and 20 fetch pages 2 and 3; at 25 the else branch
        // marks the last page and sets no-more-data. With total still -1, no fetch happens.
        if (mAdapter.getCount() < total) {
            offset += 1;
            fetchData();
        } else {
            mAdapter.setLastPage(mAdapter.getCount() >= total);
            getBinding().refreshLayout.setNoMoreData(mAdapter.isLastPage());
        }
    }

    /**
     * Stores the new filters before pullRefresh resets offset, so page one of the new query is
     * requested; the dialog opened here is closed by hideDialog in either observer.
     */
    public void searchData(String wmName, String wmNo, int upoadStatus, String createTime) {
        searchTag = true;
        mWmName = wmName;
        mWmNo = wmNo;
        uploadStatus = upoadStatus;
        mCreateTimeDay = createTime;
        // 重置没有更多数据
        getBinding().refreshLayout.resetNoMoreData();
        getBinding().refreshLayout.closeHeaderOrFooter();
        // 显示加载中
        showDialogWithMsg("数据加载中");
        pullRefresh();
        LogUtils.dTag("searchData", mWmName, mWmNo, uploadStatus, createTime);
    }
}
