/*
 * Pages a woman's monitoring records into a list with pull-to-refresh and load-more, filtered by
 * page type and optional search fields. initData maps the type argument to doStatus, subscribes to
 * a fragment-scoped PregnantViewModel, then shows loading and requests the first page. The offset,
 * limit and total fields are shared by the response observer and the refresh, load-more and search
 * handlers. An offset of 1 replaces the adapter data, while higher offsets append to it. Each
 * response with a womenUser also posts a PregnantCountEvent. A floating top button scrolls the
 * list back to the start and slides in or out as the scroll listener reports.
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
import com.ellazo.zd.ui.activity.PregnantDetailActivity;
import com.ellazo.zd.ui.adapter.PregnantDetailAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.PregnantViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PregnantListFragment extends AppFragment<PregnantDetailActivity, FragmentPregnantListBinding> implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener, HideShowScrollListener.StateScrollListener {
    private static final String KEY_WM_ID = "WM_ID";
    public static final String PAGE_TYPE = "page_type";

    /**
     * initData maps these to the doStatus filters "", "1" and "0".
     */
    public static final int TYPE_TOTAL = 0;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_WAIT = 2;

    /**
     * Read from the arguments in initData and passed as the first argument of every page request.
     */
    private int currType = PregnantListFragment.TYPE_TOTAL;

    private PregnantDetailAdapter mAdapter;
    private PregnantViewModel mPregnantViewModel;

    private String mWomenId;
    /**
     * Page number starting at 1. The response observer uses the value 1 to choose between
     * replacing the list and appending to it.
     */
    private int offset = 1;
    private int limit = 5;
    /**
     * Stays -1 until a non-empty response arrives. onLoadMore compares the adapter count with it,
     * so with -1 the first load-more marks the last page and fetches nothing.
     */
    private int total = -1;
    // 搜索用
    private String doStatus;
    private String dataNo;
    private String upStartTime;
    private String upEndTime;
    private String dataStatus;

    public static PregnantListFragment newInstance(String womenId, int type) {
        PregnantListFragment fragment = new PregnantListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_WM_ID, womenId);
        args.putInt(PAGE_TYPE, type);
        fragment.setArguments(args);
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
        mAdapter = new PregnantDetailAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        getBinding().rvList.setAdapter(mAdapter);
        getBinding().rvList.addOnScrollListener(new HideShowScrollListener(this));

        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        setOnClickListener(getBinding().ivTop);
        // Scoped to this fragment, so each page-type instance gets its own view model and request
        // state.
        mPregnantViewModel = new ViewModelProvider(this).get(PregnantViewModel.class);
        resetState();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mWomenId = getArguments().getString(KEY_WM_ID);
            currType = getArguments().getInt(PAGE_TYPE);
            // A type outside the three constants, or missing arguments, leaves doStatus null.
            if (currType == TYPE_TOTAL) {
                doStatus = "";
            } else if (currType == TYPE_REPLY) {
                doStatus = "1";
            } else if (currType == TYPE_WAIT) {
                doStatus = "0";
            }
        }

        mPregnantViewModel.getPregnantMonitorLiveData().observe(this, new Observer<PregnantMonitorResponse>() {
            @Override
            public void onChanged(PregnantMonitorResponse pregnantMonitorResponse) {
                hideDialog();
                showComplete();
                if (pregnantMonitorResponse.getWomenUser() != null) {
                    EventBus.getDefault().post(new PregnantCountEvent(pregnantMonitorResponse.getWomenUser()));
                }
                // An empty list on any page, including a load-more page, switches to the empty
                // status view. Its retry resets paging and filters before reloading.
                if (!ListUtils.isEmpty(pregnantMonitorResponse.getList())) {
                    // total is only updated from non-empty responses.
                    total = pregnantMonitorResponse.getTotal();
                    if (offset == 1) {
                        mAdapter.setData(pregnantMonitorResponse.getList());
                        getBinding().refreshLayout.finishRefresh();
                    } else {
                        mAdapter.addData(pregnantMonitorResponse.getList());
                        getBinding().refreshLayout.finishLoadMore();
                    }
                } else {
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
            public void onChanged(NetworkState networkState) {
                hideDialog();
                // Only failures and network errors show the error view. Its retry reloads the same
                // offset and filters without resetting them.
                if (networkState.isFailed() || networkState.isNetError()) {
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            loadData();
                        }
                    });
                }
            }
        });
        showLoading();
        loadData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        onItemClick(position);
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivTop) {
            getBinding().rvList.smoothScrollToPosition(0);
        }
    }

    private void onItemClick(int position) {
        //跳转到数据回复界面
        PregnantMonitorResponse.ListResponse item = mAdapter.getItem(position);
        if (item != null) {
            DataReplyActivity.start(getActivity(), item.getId(), DataReplyActivity.PAGE_CONTENT);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        resetState();
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with total 25 and 10 rows loaded, offset goes to 2 and limit to 10, and the
        // returned page is appended.
        if (mAdapter.getCount() < total) {
            offset += 1;
            limit = 10;
            loadData();
        } else {
            // This branch runs when the count has reached total, so the adapter is marked as the
            // last page and the refresh layout stops offering load-more.
            mAdapter.setLastPage(mAdapter.getCount() < total ? false : true);
            refreshLayout.setNoMoreData(mAdapter.isLastPage());
        }
    }

    @Override
    public void onFloatViewShow() {
        getBinding().ivTop.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f));
    }

    @Override
    public void onFloatViewHide() {
        // Moves the button down by its height plus its bottom margin; onFloatViewShow moves it
        // back to a translation of 0.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        getBinding().ivTop.animate()
                .translationY(getBinding().ivTop.getHeight() + layoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3.f));
    }

    /**
     * Called before first load, on refresh and on the empty-state retry. It does not touch
     * doStatus or total.
     */
    private void resetState() {
        offset = 1;
        limit = 10;
        dataNo = "";
        upStartTime = "";
        upEndTime = "";
        dataStatus = "";
    }

    private void loadData() {
        // Sends the current offset and limit as strings, together with every filter field.
        mPregnantViewModel.getMonitorPage(currType, String.valueOf(offset), String.valueOf(limit), mWomenId, doStatus, dataNo, upStartTime, upEndTime, dataStatus);
    }

    /**
     * Clears the adapter at once, restarts from page 1, replaces every filter including doStatus,
     * and re-enables load-more before requesting.
     */
    public void searchData(String no, String tab, String startTime, String endTime, String status) {
        Timber.d("searchData: %s ", no);
        mAdapter.clearData();
        offset = 1;
        limit = 10;
        this.dataNo = no;
        this.doStatus = tab;
        this.upStartTime = startTime;
        this.upEndTime = endTime;
        this.dataStatus = status;
        getBinding().refreshLayout.resetNoMoreData();
        loadData();
    }
}
