/*
 * Shows one paged list of women records for a single lease status, chosen by the argument passed
 * to newInstance, inside HomeActivity. initView picks a status-specific adapter and subscribes to
 * ContactViewModel, and loadData then asks the view model for a page using the shared offset,
 * limit, status, name and serial fields. Results come back through the two LiveData observers,
 * which replace the rows on page 1 or append them on later pages. Refresh, search, resume,
 * hospital changes and new-record events reset paging to page 1 before reloading, and an
 * order-submit event updates a single row in place.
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.databinding.FragmentContactDetailBinding;
import com.ellazo.zd.event.AddNewWmEvent;
import com.ellazo.zd.event.ChangeHospitalEvent;
import com.ellazo.zd.event.RefreshContactEvent;
import com.ellazo.zd.event.SubmitOrderEvent;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.WomenPageResponse;
import com.ellazo.zd.ui.activity.BindDevicesActivity;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.OrderSubmitActivity;
import com.ellazo.zd.ui.activity.WomenPageActivity;
import com.ellazo.zd.ui.adapter.WomenAlreadyAdapter;
import com.ellazo.zd.ui.adapter.WomenFinishAdapter;
import com.ellazo.zd.ui.adapter.WomenWaitAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.ContactViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 用户列表
 */
public class ContactListFragment extends AppFragment<HomeActivity, FragmentContactDetailBinding>
        implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener,
        BaseAdapter.OnChildClickListener, HideShowScrollListener.StateScrollListener {
    /**
     * These values are also sent to the server as the status filter, through String.valueOf in
     * loadData.
     */
    public static final int TYPE_WAIT = 0;
    public static final int TYPE_ALREADY = 1;
    public static final int TYPE_FINISH = 2;
    private static final String KEY_LEASE_STATUS = "LEASE_STATUS";
    /**
     * 租赁状态
     * 1：进行中  0：待租赁  2：已结束
     */
    private int leaseStatus = 1;
    /**
     * Set in initView to one of three adapters, depending on leaseStatus; the observers and click
     * handlers all read and write this instance.
     */
    private AppAdapter mAdapter;
    private ContactViewModel mContactViewModel;
    /**
     * 分页与搜索参数
     */
    private int offset = 1;
    /**
     * Page size; resetValue puts it back to 15.
     */
    private int limit = 15;
    /**
     * Server-reported row count; -1 means no page has arrived yet, so onLoadMore's count < total
     * test is false and no next page is requested.
     */
    private int total = -1;
    private String wmName = "";
    private String mSerialNo = "";
    /**
     * Set by the first data delivery; until then onResume does not reload and leaves the first
     * load to initData.
     */
    private boolean hasFirstLoad = false;

    public static ContactListFragment newInstance(int status) {
        ContactListFragment instance = new ContactListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEASE_STATUS, status);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard is needed because onResume runs on every return to the foreground, and
        // EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Stays null when initView returned early for missing arguments, so no load can be
        // attempted.
        if (mContactViewModel==null){
            return;
        }
        if (hasFirstLoad){
            resetValue();
            loadData();
            // Clears the no-more-data state that onLoadMore may have set, so paging works again
            // after the reload.
            getBinding().refreshLayout.resetNoMoreData();
        }
    }

    @Override
    protected FragmentContactDetailBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Without arguments, neither the adapter nor the view model is created, and initData and
        // onResume then return early.
        if (getArguments() == null) {
            return;
        }
        leaseStatus = getArguments().getInt(KEY_LEASE_STATUS);
        mAdapter = getCurrAdapter();
        getBinding().rvContactDetail.setAdapter(mAdapter);
        getBinding().rvContactDetail.addOnScrollListener(new HideShowScrollListener(this));
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);

        setOnClickListener(getBinding().ivTop);
        // The observers must exist before initData calls loadData, or the first response would
        // have no listener.
        setViewModel();
    }

    @Override
    protected void initData() {
        if (mContactViewModel==null){
            return;
        }
        //没有设置医院，直接返回
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            // With no hospital set, the empty state is shown instead of a request; its retry still
            // resets and loads.
            showEmpty(R.string.status_no_data, new StatusLayout.OnRetryListener() {
                @Override
                public void onRetry(StatusLayout layout) {
                    showLoading();
                    resetValue();
                    loadData();
                }
            });
            return;
        }
        showLoading();
        resetValue();
        loadData();
    }

    /**
     * 设置观察者们
     */
    private void setViewModel() {
        // Scoped to this fragment, so each status tab gets its own view model and LiveData.
        mContactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        mContactViewModel.getZdWomenData().observe(this, new Observer<WomenPageResponse>() {
            @Override
            public void onChanged(WomenPageResponse womenPageResponse) {
                //第一次加载数据
                hasFirstLoad=true;
                // Closes the dialog opened by searchData and stops the refresh header and footer,
                // whichever started the request.
                hideDialog();
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                //判空
                if (ListUtils.isEmpty(womenPageResponse.getList()) || womenPageResponse.getTotal() == null) {
                    // On the first page an empty result also removes rows from the previous query.
                    if (offset == 1) {
                        mAdapter.clearData();
                    }
                    showEmpty(R.string.status_no_data, new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            showLoading();
                            resetValue();
                            loadData();
                        }
                    });
                    return;
                }
                // Kept for onLoadMore; with total 40 and limit 15, pages 1, 2 and 3 bring the
                // adapter to 15, 30 and 40 rows.
                total = womenPageResponse.getTotal();
                // Page 1 replaces the rows and later pages append, because offset is still the
                // page that was requested.
                if (offset == 1) {
                    mAdapter.clearData();
                    mAdapter.setData(womenPageResponse.getList());
                } else {
                    mAdapter.addData(womenPageResponse.getList());
                }
                // The back-to-top button is shown only once rows have been loaded.
                if (getBinding().ivTop.getVisibility() == View.GONE) {
                    getBinding().ivTop.setVisibility(View.VISIBLE);
                }
                Timber.d("onChanged: %s ", mAdapter.getCount());
            }
        });

        // Receives request states; only failures change the UI beyond ending the loading
        // indicators.
        mContactViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                if (networkState.isFailed()) {
                    // Undoes the increment made by onLoadMore, so a failed page 3 returns offset
                    // to 2 and the next load-more asks for page 3 again.
                    if (offset > 1) offset--;
                    // If rows are already shown, the failure is only toasted; an empty list gets
                    // the error screen with a retry.
                    if (mAdapter.getCount() > 0) {
                        toast(networkState.getMsg());
                    } else {
                        showError(networkState.getMsg(), new StatusLayout.OnRetryListener() {
                            @Override
                            public void onRetry(StatusLayout layout) {
                                showLoading();
                                resetValue();
                                loadData();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 获取当前的适配器
     */
    private AppAdapter getCurrAdapter() {
        // The child view ids registered here must match those tested for the same status in
        // onChildClick, or the taps are not delivered.
        if (leaseStatus == TYPE_ALREADY) {
            mAdapter = new WomenAlreadyAdapter(getAttachActivity());
            mAdapter.setOnChildClickListener(R.id.sll_total_record, this);
            mAdapter.setOnChildClickListener(R.id.sll_lease_record, this);
        } else if (leaseStatus == TYPE_WAIT) {
            mAdapter = new WomenWaitAdapter(getAttachActivity());
            mAdapter.setOnChildClickListener(R.id.sfl_apply, this);
        }else {
            mAdapter = new WomenFinishAdapter(getAttachActivity());
            mAdapter.setOnChildClickListener(R.id.sll_total_record, this);
            mAdapter.setOnChildClickListener(R.id.stv_re_apply, this);
            mAdapter.setOnChildClickListener(R.id.ll_finish_lease_record, this);
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
        }
        Timber.d("当前页面为: %s, %s ", leaseStatus, mAdapter);
        return mAdapter;
    }

    /**
     * 重置参数
     */
    private void resetValue() {
        // Also clears the name and serial filters, so searchData must set its filters after
        // calling this.
        offset = 1;
        limit = 15;
        total = -1;
        wmName = "";
        mSerialNo = "";
        // Closes any open refresh header or load-more footer before the new request starts.
        getBinding().refreshLayout.closeHeaderOrFooter();
    }

    /**
     * 加载接口数据
     */
    public void loadData() {
        // The result is delivered asynchronously to the observers in setViewModel, not returned.
        mContactViewModel.getZdWomenPageList(offset, limit, String.valueOf(leaseStatus), wmName, mSerialNo);
    }

    /**
     * 提交订单后，局部刷新数据页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitOrderEvent(SubmitOrderEvent event) {
        //没有待租赁
        if (leaseStatus != TYPE_WAIT) {
            return;
        }
        // Only the waiting list holds rows that an order submit can change.
        List<WomenPageResponse.ListResponse> responses = mAdapter.getData();
        if (ListUtils.isEmpty(responses)) {
            return;
        }
        // Counts the rows passed over before the one whose woman id matches the event; that row is
        // marked leased with a count of 1.
        int pos = 0;
        for (WomenPageResponse.ListResponse response : responses) {
            if (TextUtils.equals(event.getWomenId(), response.getWomanId())) {
                response.setIsLease(1);
                response.setLeaseCount(1);
                break;
            }
            pos++;
        }
        // Redraws only the changed row instead of reloading the page.
        mAdapter.notifyItemChanged(pos);
        Timber.d("onSubmitOrderEvent: %s ", pos);
    }

    /**
     * 医院改变后，刷新数据页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHospitalEvent(ChangeHospitalEvent event) {
        // A hospital change reloads every list from page 1 with the filters cleared.
        showLoading();
        resetValue();
        loadData();
    }

    /**
     * 新增对象，刷新数据页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNewWmEvent(AddNewWmEvent event) {
        //在待租赁、已租赁下，刷新数据
        if (leaseStatus == TYPE_ALREADY || leaseStatus == TYPE_WAIT) {
            // The finished list is left as it is when a new record is added.
            showLoading();
            resetValue();
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshContactEvent(RefreshContactEvent event) {

    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().ivTop) {
            getBinding().rvContactDetail.smoothScrollToPosition(0);
            // Scrolling to the top also closes any open header or footer.
            getBinding().refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    public void onFloatViewShow() {
        // Slides the button back to its laid-out position, easing out.
        getBinding().ivTop.animate().translationY(0f).setInterpolator(new DecelerateInterpolator(3.f));
    }

    @Override
    public void onFloatViewHide() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        // Moves the button down by its height plus its bottom margin, so it leaves the screen;
        // height 48 and margin 16 give 64. The cast requires a FrameLayout parent.
        getBinding().ivTop.animate().translationY(getBinding().ivTop.getHeight() + layoutParams.bottomMargin).setInterpolator(new AccelerateInterpolator(3.f));
    }

    /**
     * item的点击监听
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A null item means no row to open, so the tap is ignored.
        WomenPageResponse.ListResponse item = (WomenPageResponse.ListResponse) mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        ContactInfoActivity.start(getAttachActivity(), item);
    }

    /**
     * item中的子view点击监听
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        int viewId = childView.getId();
        Timber.d("onChildClick: %s ", viewId);
        WomenPageResponse.ListResponse item = (WomenPageResponse.ListResponse) mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        //已租赁点击
        if (leaseStatus == TYPE_ALREADY) {
            //订单总览
            if (viewId == R.id.sll_total_record) {
                // Opens the order overview for this woman.
                WomenPageActivity.start(getAttachActivity(), item.getWomanId());
            }
            //租赁记录
            else if (viewId == R.id.sll_lease_record) {
                // Hands the serial number to HomeActivity to show that woman's lease records.
                getAttachActivity().searchWomenLease(item.getSerialNo());
            }
        } else if (leaseStatus == TYPE_WAIT) {
            //待租赁
            if (viewId == R.id.sfl_apply) {
                //1 = 申请中  0， 还没申请  2，申请完结   3，   录入信息
                if(item.getWomenLeaseStatus() == 0){
                    // Status 0 opens the contact info screen, 1 opens order submission, and 3
                    // opens device binding only when a lease number exists; 2 and other values do
                    // nothing.
                    ContactInfoActivity.start(getAttachActivity(), item);
                }
                else if(item.getWomenLeaseStatus() == 1){
                    OrderSubmitActivity.start(getAttachActivity(), item.getWomanId());
                }
                else if(item.getWomenLeaseStatus() == 3 && !TextUtils.isEmpty(item.getLeaseNo())){
                    BindDevicesActivity.start(getAttachActivity(), item.getLeaseNo());
                }

            }
        }
         else if (leaseStatus == TYPE_FINISH) {

                //订单总览
                if (viewId == R.id.sll_total_record) {
                    // The finished list offers the same overview and record actions as the leased
                    // list, plus reapplying.
                    WomenPageActivity.start(getAttachActivity(), item.getWomanId());
                }
                //租赁记录
                else if (viewId == R.id.ll_finish_lease_record) {
                    getAttachActivity().searchWomenLease(item.getSerialNo());
                }
                else if (viewId == R.id.stv_re_apply) {
                    // Reapplying opens order submission for the same woman.
                    OrderSubmitActivity.start(getAttachActivity(), item.getWomanId());
                }

        }
      }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh keeps the current list visible and restarts from page 1 with the filters
        // cleared.
        resetValue();
        loadData();
    }

    /**
     * 上拉加载，下一页
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With total 40: 30 rows request the next page, while 40 rows mark the last page and
        // switch the footer to no more data.
        if (mAdapter.getCount() < total) {
            offset++;
            loadData();
        } else {
            mAdapter.setLastPage(mAdapter.getCount() >= total);
            refreshLayout.setNoMoreData(mAdapter.isLastPage());
        }
    }

    /**
     * 按姓名和编号搜索数据
     */
    public void searchData(String wmName, String serialNo) {
        // The dialog is closed by whichever observer receives the result.
        showDialog();
        getBinding().rvContactDetail.scrollToPosition(0);
        resetValue();
        // These filters are set after resetValue because resetValue blanks them.
        this.wmName = wmName;
        this.mSerialNo = serialNo;
        // Clearing now means the rows from the old query disappear before the search results
        // arrive.
        mAdapter.clearData();
        getBinding().refreshLayout.resetNoMoreData();
        loadData();
    }
}
