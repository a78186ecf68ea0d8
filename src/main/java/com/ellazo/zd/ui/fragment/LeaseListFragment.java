/*
 * Shows one status tab of the lease list as pages of rows, with pull-to-refresh, load-more, a
 * scroll-to-top button, item and button clicks that open other screens, and a filtered search.
 * initView reads the page type, builds the adapter and creates the ViewModel. initData then
 * attaches the LiveData observers and loads the first page. Each load goes through loadData to the
 * ViewModel, and the observers write the rows into the adapter. The paging fields and search
 * filters are shared by refresh, load-more, search and the observers, and the EventBus events and
 * onResume trigger reloads.
 */
package com.ellazo.zd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentLeaseListBinding;
import com.ellazo.zd.event.ChangeHospitalEvent;
import com.ellazo.zd.event.SubmitOrderEvent;
import com.ellazo.zd.manager.MessageManager;
import com.ellazo.zd.net.bean.response.LeaseListResponse;
import com.ellazo.zd.net.bean.response.PushJsonResponse;
import com.ellazo.zd.ui.activity.BindDevicesActivity;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.LeaseDetailActivity;
import com.ellazo.zd.ui.activity.LeaseQuitActivity;
import com.ellazo.zd.ui.activity.LeaseQuitApplyActivity;
import com.ellazo.zd.ui.activity.OrderSubmitActivity;
import com.ellazo.zd.ui.activity.StopLeaseApplyActivity;
import com.ellazo.zd.ui.adapter.LeaseAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.LeaseViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LeaseListFragment extends AppFragment<HomeActivity, FragmentLeaseListBinding> implements StatusAction,
    OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener,
    BaseAdapter.OnChildClickListener, HideShowScrollListener.StateScrollListener {

  /**
   * Argument key that newInstance writes and initView reads to pick this page's status tab.
   */
  public final static String PAGE_TYPE = "page_type";

  private LeaseViewModel mLeaseViewModel;

  /**
   * Apart from TYPE_ALL, each value is sent to the server as the status string, e.g. TYPE_ALREADY
   * becomes "1"; TYPE_ALL sends an empty status.
   */
  public static final int TYPE_ALL = -1;
  public static final int TYPE_WAIT = 0;
  public static final int TYPE_ALREADY = 1;
  public static final int TYPE_OUT_DATE = 2;
  public static final int TYPE_FINISH = 3;

  private int currType = TYPE_WAIT;
  private String currStatus = "";

  /**
   * offset is a 1-based page number, not a row index: pullRefresh and searchData set it to 1,
   * onLoadMore raises it and a failed load lowers it. total stays -1 until the first non-empty
   * page arrives.
   */
  private int offset = 1;
  private int limit = 10;
  private int total = -1;

  private LeaseAdapter mAdapter;

  //查询条件
  private String leaseNo = "";       //租约编号
  /**
   * These filters are sent on every load; pullRefresh clears them and searchData fills them.
   */
  private String womenName = "";     //产妇名称
  private String serialNo = "";      //串号(IMEI号)
  private String devNo = "";         //医院资产号
  private String createStartTime = "";     //提交申请开始日期
  private String createEndTime = "";       //提交申请结束日期

  private boolean needToRefresh = false; //是否进入时需要刷新
  /**
   * hasFirstLoad keeps onResume from reloading before the first result has come back, so the
   * initial load is not duplicated.
   */
  private boolean hasFirstLoad = false;  //是否加载过数据
  /**
   * While true, initData and onResume skip their automatic load; the next list response sets it
   * back to false.
   */
  private boolean mNeedBlock = false;    //是否屏蔽刷新

  public static LeaseListFragment newInstance(int type) {
    LeaseListFragment fragment = new LeaseListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(PAGE_TYPE, type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected FragmentLeaseListBinding onCreateViewBinding(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup container) {
    return FragmentLeaseListBinding.inflate(inflater, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registration is guarded because onResume runs many times, while unregistering happens once,
    // in onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // The ViewModel is null until initView has run, so nothing can load yet.
    if (mLeaseViewModel == null) return;
    if (mNeedBlock) return;    //手动屏蔽刷新

    if (hasFirstLoad) {
      getBinding().refreshLayout.closeHeaderOrFooter();
      // Every return to the page after the first load refetches page 1 and drops any search
      // filters.
      pullRefresh();   //刷新数据
    }
    if (MessageManager.getInstance().getPushTag() == 1) {   //打开详情
      // The tag is reset before the push is read, so a push opens its screen only once. goType 0
      // opens the lease detail and any other value opens the quit detail.
      MessageManager.getInstance().setPushTag(0);
      PushJsonResponse push = MessageManager.getInstance().getPushJson();
      if (push == null) return;
      if (push.getGoType() == 0) {
        LeaseDetailActivity.start(getAttachActivity(), push.getId());
        LogUtils.d("推送: 跳转到租赁详情");
      } else {
        LeaseQuitActivity.start(getAttachActivity(), push.getId());
        LogUtils.d("推送: 跳转到退租详情");
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void initView() {
    if (getArguments() == null) return;
    currType = getArguments().getInt(PAGE_TYPE);
    if (currType == TYPE_ALL) {
      // The status sent for TYPE_ALL is empty, which lists leases of every status.
      currStatus = "";
    } else {
      currStatus = String.valueOf(currType);
    }

    mAdapter = new LeaseAdapter(getAttachActivity());
    mAdapter.setOnItemClickListener(this);
    // These child ids are the row buttons that onChildClick dispatches on.
    mAdapter.setOnChildClickListener(R.id.stv_bound, this);
    mAdapter.setOnChildClickListener(R.id.stv_change, this);
    mAdapter.setOnChildClickListener(R.id.stv_stop, this);
    mAdapter.setOnChildClickListener(R.id.stv_quit, this);
    mAdapter.setOnChildClickListener(R.id.stv_rent, this);
    mAdapter.setOnChildClickListener(R.id.stv_quit_lease, this);
    getBinding().rvContactDetail.setAdapter(mAdapter);
    getBinding().rvContactDetail.addOnScrollListener(new HideShowScrollListener(this));

    getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);

    setOnClickListener(getBinding().ivTop);

    // Must exist before initData, because initViewModel observes its LiveData.
    mLeaseViewModel = new ViewModelProvider(this).get(LeaseViewModel.class);
  }

  @Override
  protected void initData() {
    // Observers go on before the first request so its response is delivered.
    initViewModel();
    if (mNeedBlock) return;    //手动屏蔽刷新
    showLoading();
    pullRefresh();
  }

  private void pullRefresh() {
    offset = 1;
    leaseNo = "";       //租约编号
    womenName = "";     //产妇名称
    serialNo = "";      //串号(IMEI号)
    devNo = "";         //医院资产号
    createStartTime = "";     //提交申请开始日期
    createEndTime = "";       //提交申请结束日期
    // Re-enables the load-more footer after an earlier page reached the end.
    getBinding().refreshLayout.resetNoMoreData();
    loadData();
  }

  private void loadData() {
    // Returns nothing; the result arrives through the two LiveData observers in initViewModel.
    mLeaseViewModel.getSalList(currStatus, offset, limit, leaseNo, womenName, serialNo, devNo, createStartTime, createEndTime);
  }

  private void initViewModel() {
    mLeaseViewModel.getSalListData().observe(this, response -> {
      hasFirstLoad = true;
      mNeedBlock = false;    //手动解除屏蔽
      hideDialog();
      showComplete();
      getBinding().refreshLayout.finishRefresh();
      getBinding().refreshLayout.finishLoadMore();
      // The scroll-to-top button appears once any list response has arrived.
      if (getBinding().ivTop.getVisibility() == View.GONE) {
        getBinding().ivTop.setVisibility(View.VISIBLE);
      }
      // With no total, the refresh indicators are stopped but the adapter is left as it was.
      if (response.getTotal() == null) return;
      if (!ListUtils.isEmpty(response.getList())) {
        // total is only updated by non-empty pages, and onLoadMore compares it with the adapter
        // count.
        total = response.getTotal();

        // Page 1 replaces the rows; later pages append to them.
        if (offset == 1) {
          mAdapter.setData(response.getList());
        } else {
          mAdapter.addData(response.getList());
        }
      } else {
        // An empty first page clears the old rows, and the empty status offers a retry that
        // reloads from page 1.
        if (offset == 1) mAdapter.clearData();
        showEmpty(R.string.status_no_data, new StatusLayout.OnRetryListener() {
          @Override
          public void onRetry(StatusLayout statusLayout) {
            showLoading();
            pullRefresh();
          }
        });
      }
    });
    mLeaseViewModel.getStateLiveData().observe(this, state -> {
      hideDialog();
      getBinding().refreshLayout.finishRefresh();
      getBinding().refreshLayout.finishLoadMore();
      if (state.isFailed()) {
        // Rolls back the page raised by onLoadMore, so the next load-more asks for the same page
        // again. For example, if page 3 fails, offset goes back to 2 and the next load-more
        // requests 3.
        if (offset > 1) offset--;
        // When rows are already showing, only a toast is shown; with no rows, the full error
        // layout with a retry is shown.
        if (mAdapter.getCount() > 0) {
          toast(state.getMsg());
        } else {
          showError(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry(StatusLayout statusLayout) {
              showLoading();
              pullRefresh();
            }
          });
        }
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)   //接收提交申请事件
  public void onSubmitOrderEvent(SubmitOrderEvent event) {
    Timber.d("租约提交成功，刷新页面");
    // Only the first submit event affects the all and waiting tabs, which drop their rows;
    // mAdapter is null if the event arrives before initView has run.
    if (event.isFirst()) {
      if (currType == TYPE_ALL || currType == TYPE_WAIT) {   //全部和待租赁页面下次进入时刷新
        needToRefresh = true;
        if (mAdapter == null) return;
        mAdapter.clearData();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)   //接收医院变更事件
  public void onChangeHospitalEvent(ChangeHospitalEvent event) {
    // A hospital change reloads page 1 on every tab, whatever its type.
    showLoading();
    pullRefresh();
  }

  @Override
  public void onClick(View view) {
    if (view == getBinding().ivTop) {
      getBinding().rvContactDetail.smoothScrollToPosition(0);
      getBinding().refreshLayout.closeHeaderOrFooter();
    }
  }

  @Override
  public StatusLayout getStatusLayout() {
    return getBinding().layoutStatus;
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    LeaseListResponse.ListDTO item = mAdapter.getItem(position);
    // Rows without a lease number cannot open a screen and are ignored.
    if (item == null || item.getLeaseNo() == null) return;
    // Statuses 7, 5, 11 and 12 open the quit detail; every other status opens the lease detail.
    if (7 == item.getLeaseStatus2() || 5 == item.getLeaseStatus2() ||
        11 == item.getLeaseStatus2() || 12 == item.getLeaseStatus2()) {//7.待电池退回  5.待物流退回  11.待资产调拨退回  12.待售后退回
      LeaseQuitActivity.start(getAttachActivity(), item.getLeaseNo());
    } else {
      LeaseDetailActivity.start(getAttachActivity(), item.getLeaseNo());
    }
  }

  @Override
  public void onChildClick(RecyclerView recyclerView, View childView, int position) {
    LeaseListResponse.ListDTO item = mAdapter.getItem(position);
    if (item == null) return;
    // Rows in status 13 ignore all button clicks.
    if (item.getLeaseStatus2() == 13) return;
    int status = item.getLeaseStatus2();
    // The action depends on both status and button id, and combinations not listed do nothing. For
    // example, stv_rent opens the order screen only in status 2 or 6.
    if (1 == status) {//待绑定
      if (childView.getId() == R.id.stv_bound) {
        BindDevicesActivity.start(getAttachActivity(), item.getLeaseNo());
      }
    } else if (2 == status) {//已租赁
      if (childView.getId() == R.id.stv_change) {
        BindDevicesActivity.start(getAttachActivity(), item.getLeaseNo());
      } else if (childView.getId() == R.id.stv_stop) {
        // Stopping a lease passes the lease id, while the other screens get the lease number.
        StopLeaseApplyActivity.start(getAttachActivity(), item.getLeaseId());
      } else if (childView.getId() == R.id.stv_quit) {
        LeaseQuitApplyActivity.start(getAttachActivity(), item.getLeaseNo());
      } else if (childView.getId() == R.id.stv_rent) {
        OrderSubmitActivity.start(getAttachActivity(), item.getWomenUserId(), item.getPackTypeId(), item.getLeaseNo());
      }
    } else if (3 == status || 9 == status) {  //3.暂停待该   9.暂停待退
      if (childView.getId() == R.id.stv_change) {
        BindDevicesActivity.start(getAttachActivity(), item.getLeaseNo());
      }
    } else if (6 == status) {//到期未退
      if (childView.getId() == R.id.stv_quit_lease) {
        LeaseQuitApplyActivity.start(getAttachActivity(), item.getLeaseNo());
      } else if (childView.getId() == R.id.stv_rent) {
        OrderSubmitActivity.start(getAttachActivity(), item.getWomenUserId(), item.getPackTypeId(), item.getLeaseNo());
      }
    } else if (14 == status) {//14.已退租
      if (childView.getId() == R.id.stv_quit) {
        LeaseQuitApplyActivity.start(getAttachActivity(), item.getLeaseNo());
      }
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Example: with total 23 and 10 rows a page, pages 1 and 2 give 20 rows, 20 < 23, so page 3
    // loads and brings the count to 23. The next call takes the else branch and marks the last
    // page.
    if (mAdapter.getCount() < total) {
      offset++;
      loadData();
    } else {
      // While total is still -1, any count is at least total, so load-more stops at once.
      mAdapter.setLastPage(mAdapter.getCount() >= total);
      refreshLayout.setNoMoreData(mAdapter.isLastPage());
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    pullRefresh();
  }

  @Override
  public void onFloatViewHide() {

  }

  @Override
  public void onFloatViewShow() {

  }

  public void setNeedBlock(boolean needBlock) {
    // Callers set this before the page resumes or first loads, to hold off its automatic refresh
    // until the next list response.
    mNeedBlock = needBlock;
    LogUtils.dTag("setNeedBlock", needBlock);
  }

  //重置加载的页面
  public void resetView() {
    getBinding().refreshLayout.closeHeaderOrFooter();
    getBinding().refreshLayout.resetNoMoreData();
    mAdapter.clearData();
  }

  //条件搜索
  public void searchData(String... data) {
    // Exactly six values are expected, in field order; any other length is ignored without
    // loading. The filters stay set, so load-more pages stay filtered until pullRefresh clears
    // them.
    if (data.length != 6) return;
    offset = 1;
    leaseNo = data[0];       //租约编号
    womenName = data[1];     //产妇名称
    serialNo = data[2];      //串号(IMEI号)
    devNo = data[3];         //医院资产号
    createStartTime = data[4];     //提交申请开始日期
    createEndTime = data[5];       //提交申请结束日期
    getBinding().refreshLayout.resetNoMoreData();
    showDialogWithMsg("数据加载中");
    loadData();
  }
}
