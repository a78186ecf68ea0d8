/*
 * Lists a woman's monitoring records in pages for one of three tabs (all, replied, waiting), with
 * pull-to-refresh, load-more and a scroll-to-top button. initView wires the adapter, refresh
 * layout and scroll listener and resets the paging and filter fields. initData reads the
 * arguments, observes the PregnantViewModel's result and network-state LiveData, then requests the
 * first page. Every request goes through loadData, which sends the current offset, limit and
 * filter fields, so callers change those fields first. Results replace or extend the adapter
 * depending on offset, and searchData lets the host apply new filters.
 */
package com.ellazo.zd.ui.fragment;

import android.os.Bundle;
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
import com.ellazo.zd.databinding.FragmentPregnantListBinding;
import com.ellazo.zd.event.PregnantCountEvent;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.PregnantMonitorResponse;
import com.ellazo.zd.ui.activity.DataReplyActivity;
import com.ellazo.zd.ui.activity.WomenPageActivity;
import com.ellazo.zd.ui.adapter.WomenListAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.PregnantViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WomenListFragment extends AppFragment<WomenPageActivity, FragmentPregnantListBinding>
        implements StatusAction,
        OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener,
        BaseAdapter.OnChildClickListener,
        HideShowScrollListener.StateScrollListener {

    public static final String PAGE_TYPE = "page_type";
    // 当前页面 tab:0 所有;1:已回复;2:待回复
    public static final int TYPE_TOTAL = 0, TYPE_REPLY = 1, TYPE_WAIT = 2;
    private static final String KEY_WM_ID = "WM_ID";

    private int currType = TYPE_TOTAL;// 0所有,1已回复,2待回复
    // 页
    private int offset = 1;
    // 默认5
    private int limit = 5;
    /**
     * Filter values sent with every page request; resetState and searchData overwrite them, and
     * initData derives doStatus from the tab type.
     */
    private String mWomenId, dataNo, doStatus, upStartTime, upEndTime, dataStatus;

    private PregnantViewModel mPregnantViewModel;
    private WomenListAdapter mAdapter;
    // 总条数
    private int total = -1;

    /**
     * Packs the woman id and tab type into the arguments so they survive fragment recreation;
     * initData reads them back.
     */
    public static WomenListFragment newInstance(String id, int i) {
        WomenListFragment fragment = new WomenListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WM_ID, id);
        bundle.putInt(PAGE_TYPE, i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentPregnantListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPregnantListBinding.inflate(inflater);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    protected void initView() {
        mAdapter = new WomenListAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        getBinding().rvList.setAdapter(mAdapter);
        // The scroll listener calls back onFloatViewShow and onFloatViewHide on this fragment to
        // slide the top button in and out.
        getBinding().rvList.addOnScrollListener(new HideShowScrollListener(this));

        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);

        setOnClickListener(getBinding().ivTop);

        // Scoped to this fragment, so each tab instance has its own ViewModel and its own LiveData
        // results.
        mPregnantViewModel = new ViewModelProvider(this).get(PregnantViewModel.class);
        // Sets offset 1 and limit 10, replacing the field's initial limit of 5 before any request
        // is built.
        resetState();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mWomenId = getArguments().getString(KEY_WM_ID);
            currType = getArguments().getInt(PAGE_TYPE);
            // The tab decides the reply-status filter: all sends an empty string, replied "1",
            // waiting "0"; any other value leaves doStatus as it was.
            if (currType == TYPE_TOTAL) {
                doStatus = "";
            } else if (currType == TYPE_REPLY) {
                doStatus = "1";
            } else if (currType == TYPE_WAIT) {
                doStatus = "0";
            }
        }

        // Observed with the fragment itself as lifecycle owner, so results reach this callback
        // only while the fragment is at least started.
        mPregnantViewModel.getPregnantMonitorLiveData().observe(this, new Observer<PregnantMonitorResponse>() {
            @Override
            public void onChanged(PregnantMonitorResponse response) {
                // 关闭提交对话框
                hideDialog();
                // 内容视图
                showComplete();
                // 设置数量数据
                if (response.getWomenUser() != null)
                    EventBus.getDefault().post(new PregnantCountEvent(response.getWomenUser()));
                // 是否空数据
                if (!ListUtils.isEmpty(response.getList())) {
                    // 设置总条数
                    total = response.getTotal();
                    // 页数
                    if (offset == 1) {
                        // Offset 1 means a first page or a refresh, so the list is replaced and
                        // the refresh header closed; any later page is appended and the load-more
                        // footer closed. total changes only on a non-empty result, and onLoadMore
                        // relies on it.
                        mAdapter.setData(response.getList());
                        getBinding().refreshLayout.finishRefresh();
                    } else {
                        mAdapter.addData(response.getList());
                        getBinding().refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty list shows the empty state whatever the offset; its retry resets
                    // paging and filters and requests page one again.
                    showEmpty(R.string.status_no_data, new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            resetState();
                            loadData();
                        }
                    });
                }
            }
        });

        mPregnantViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState state) {
                // 关闭提交对话框
                hideDialog();
                // Only failures are handled here; the retry repeats the request with the current
                // offset, limit and filters without resetting them.
                if (state.isFailed()) {
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            loadData();
                        }
                    });
                }

            }
        });

        // The loading view stays until an observer replaces it through showComplete, showEmpty or
        // showError.
        showLoading();
        loadData();
    }

    @Override
    public void onChildClick(@NonNull RecyclerView recyclerView, @NonNull View childView, int position) {
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Delegates to the private overload, which opens the record's reply page by its id.
        onItemClick(position);
    }

    @Override
    public void onClick(View v) {
        // Scrolls back to the first row and closes any open refresh header or load-more footer.
        if (v == getBinding().ivTop) {
            getBinding().rvList.smoothScrollToPosition(0);
            getBinding().refreshLayout.closeHeaderOrFooter();
        }
    }

    private void onItemClick(int position) {
        PregnantMonitorResponse.ListResponse item = mAdapter.getItem(position);
        // A null item opens nothing.
        if (item != null) {
            DataReplyActivity.start(getActivity(), item.getId(), DataReplyActivity.PAGE_CONTENT);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh also clears the search filters except doStatus, because resetState
        // leaves that field untouched.
        resetState();
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pages while the shown count is below total. Example: total 23 with 10 rows shown
        // requests offset 2, then offset 3 at 20 rows; at 23 rows the else branch marks the last
        // page so the footer stops loading. Because total starts at -1, a load-more before any
        // non-empty result goes straight to the else branch.
        if (mAdapter.getCount() < total) {
            offset += 1;
            limit = 10;
            loadData();
        } else {
            mAdapter.setLastPage(mAdapter.getCount() < total ? false : true);
            // 加载完毕
            refreshLayout.setNoMoreData(mAdapter.isLastPage());
        }
    }

    @Override
    public void onFloatViewShow() {
        getBinding().ivTop.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3));
    }

    @Override
    public void onFloatViewHide() {
        // Moves the button down by its height plus its bottom margin, e.g. 48 px and 16 px give 64
        // px, so it slides out by its full footprint; the cast needs ivTop to sit in a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        int bottomMarginValue = layoutParams.bottomMargin;
        getBinding().ivTop.animate()
                .translationY(getBinding().ivTop.getHeight() + bottomMarginValue)
                .setInterpolator(new AccelerateInterpolator(3));
    }

    // ================================================

    /**
     * 重置
     */
    private void resetState() {
        // Restores page 1 with 10 rows and clears every filter but doStatus, which comes from the
        // tab type.
        offset = 1;
        limit = 10;
        dataNo = "";
        upStartTime = "";
        upEndTime = "";
        dataStatus = "";
    }

    /**
     * 加载
     */
    private void loadData() {
        // Sends the paging numbers as strings; the result and the failure state arrive through the
        // two LiveData observers set in initData.
        mPregnantViewModel.getMonitorPage(
                currType,
                String.valueOf(offset),
                String.valueOf(limit),
                mWomenId,
                doStatus,
                dataNo,
                upStartTime,
                upEndTime,
                dataStatus);
    }

    /**
     * 修改条件数据
     */
    public void searchData(String _dataNo, String _doStatus, String _upStartTime,
                           String _upEndTime, String _dataStatus) {
        Timber.d("searchData: %s ", _dataNo);
        // Clears the shown rows and the no-more-data flag so the new filter starts from page 1 and
        // load-more works again; the caller's doStatus replaces the tab's value.
        mAdapter.clearData();
        offset = 1;
        limit = 10;
        dataNo = _dataNo;
        doStatus = _doStatus;
        upStartTime = _upStartTime;
        upEndTime = _upEndTime;
        dataStatus = _dataStatus;
        getBinding().refreshLayout.resetNoMoreData();
        loadData();
    }

    // ================================================

}
