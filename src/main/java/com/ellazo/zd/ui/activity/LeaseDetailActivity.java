/*
 * Shows one lease's detail as a pull-to-refresh list: the lease's orders fill LeaseRecordAdapter,
 * with a status header and a contact footer added around them. initData reads the lease number
 * from the intent and asks LeaseViewModel for the detail. The detail observer then either hands
 * off to LeaseQuitActivity for some lease statuses or rebuilds the header, the list and the
 * footer. EventBus events from other screens set pageRefresh and canGoHomeLeasePage, and after the
 * first response every onResume reloads the detail. Back, from the title bar or the system, goes
 * to HomeActivity's lease page when a push payload is pending or canGoHomeLeasePage is set, and
 * otherwise finishes.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.IntentUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityLeaseQuitBinding;
import com.ellazo.zd.event.BindDeviceEvent;
import com.ellazo.zd.event.CancelLeaseEvent;
import com.ellazo.zd.event.SubmitOrderEvent;
import com.ellazo.zd.manager.MessageManager;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.ui.adapter.LeaseRecordAdapter;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.fragment.LeasePageFragment;
import com.ellazo.zd.ui.view.LeaseDetailFooter;
import com.ellazo.zd.ui.view.LeaseDetailStatusView;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.LeaseViewModel;
import com.ellazo.zd.utils.DialogUtils;
import com.ellazo.zd.utils.ListUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LeaseDetailActivity extends AppActivity<ActivityLeaseQuitBinding>
        implements BaseAdapter.OnChildClickListener, StatusAction, OnRefreshLoadMoreListener {

    /**
     * Intent extra read in initData into canGoHomeLeasePage; a missing extra means false.
     */
    private static final String KEY_CAN_GO_HOME = "CAN_GO_HOME";
    /**
     * Stays false until the first detail response arrives, so a resume before then sends no second
     * request.
     */
    private boolean hasFirstLoad = false;
    public static final String KEY_NO = "key_no";
    private LeaseViewModel mLeaseViewModel;
    private String mId;
    /**
     * When true, the next back press opens the home lease page instead of finishing, and the flag
     * is reset. It is set from the intent extra or by a first-order SubmitOrderEvent.
     */
    private boolean canGoHomeLeasePage = false;
    private boolean pageRefresh;

    private LeaseRecordAdapter mAdapter;

    /**
     * Without the flag, back only finishes, unless a push payload is pending.
     */
    public static void start(Context context, String no) {
        Intent intent = new Intent(context, LeaseDetailActivity.class);
        intent.putExtra(KEY_NO, no);
        context.startActivity(intent);
    }

    public static void start(Context context, String no, boolean canGoHomeLeasePage) {
        Intent intent = new Intent(context, LeaseDetailActivity.class);
        intent.putExtra(KEY_NO, no);
        intent.putExtra(KEY_CAN_GO_HOME, canGoHomeLeasePage);
        context.startActivity(intent);
    }

    @Override
    protected ActivityLeaseQuitBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLeaseQuitBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        mAdapter = new LeaseRecordAdapter(getActivity());
        // Only the stv_cancel child view reports clicks, which are handled in onChildClick.
        mAdapter.setOnChildClickListener(R.id.stv_cancel, this);
        getBinding().rvZulin.setAdapter(mAdapter);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more is off, so only pull-to-refresh (onRefresh) reloads the list.
        getBinding().refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent: %s ", "");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelLeaseEvent(CancelLeaseEvent event) {
        pageRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindDeviceEvent(BindDeviceEvent event) {
        pageRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitOrderEvent(SubmitOrderEvent event) {
        pageRefresh = true;
        // After the user's first order is submitted, back leads to the home lease page rather than
        // the previous screen.
        if (event.isFirst()) {
            canGoHomeLeasePage = true;
        }
        Timber.d("onSubmitOrderEvent: %s ", canGoHomeLeasePage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen returns, and EventBus rejects registering the same
        // subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Before initData has created the view model, there is nothing to reload with.
        if (mLeaseViewModel == null) return;
        // Every return to this screen after the first load refetches the detail behind a progress
        // dialog, for example after coming back from CancelActivity or LeaseQuitApplyActivity.
        if (hasFirstLoad) {
            showDialogWithMsg("数据加载中");
            mLeaseViewModel.getLeaseDetail(mId);
        }
    }

    @Override
    protected void initData() {
        // Any pending push payload is dropped on entry, so backToPage only goes home for a push
        // set while this screen is open.
        clearPush();
        // Must run before the request below, which dereferences mLeaseViewModel.
        setViewModel();
        this.mId = getString(KEY_NO);
        canGoHomeLeasePage = getBoolean(KEY_CAN_GO_HOME, false);
        // With an empty lease number, nothing is requested and the page stays in its initial
        // state.
        if (!TextUtils.isEmpty(mId)) {
            showLoading();
            mLeaseViewModel.getLeaseDetail(mId);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        Timber.d("onLeftClick: %s ", canGoHomeLeasePage);
        backToPage();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void setViewModel() {
        mLeaseViewModel = new ViewModelProvider(this).get(LeaseViewModel.class);
        mLeaseViewModel.getLeaseDetail().observe(this, response -> {
            hasFirstLoad = true;
            hideDialog();
            // 这些状态跳转到退租页面
            if (7 == response.getLeaseStatus2() ||
                    5 == response.getLeaseStatus2() ||
                    11 == response.getLeaseStatus2() ||
                    12 == response.getLeaseStatus2()
            ) {
                // The quit screen replaces this one for the same lease number; the early return
                // skips building the list.
                LeaseQuitActivity.start(getActivity(), response.getLeaseNo());
                finish();
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                return;
            }

            showComplete();
            getBinding().refreshLayout.finishRefresh();
            getBinding().refreshLayout.finishLoadMore();

            Timber.d("setViewModel: %s ", "getZlDetailData");
            // The old rows, header and footer are cleared before setPageData adds fresh ones for
            // this response.
            mAdapter.clearData();
            getBinding().rvZulin.setAdapter(mAdapter);
            clearView();
            setPageData(response);
        });

        // Any network state ends the dialog, the loading layout and both refresh spinners. A
        // failure also shows the error layout, whose retry repeats the initial load with the full
        // loading state.
        mLeaseViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                if (networkState.isFailed()) {
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            if (!TextUtils.isEmpty(mId)) {
                                showLoading();
                                mLeaseViewModel.getLeaseDetail(mId);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Removes child views, then each header and footer view added by an earlier setPageData.
     */
    private void clearView() {
        getBinding().rvZulin.removeAllViews();
        if (getBinding().rvZulin.getHeaderViewsCount() > 0 && !ListUtils.isEmpty(getBinding().rvZulin.getHeaderViews())) {
            for (View view : getBinding().rvZulin.getHeaderViews()) {
                getBinding().rvZulin.removeHeaderView(view);
            }
        }
        if (getBinding().rvZulin.getFooterViewsCount() > 0 && !ListUtils.isEmpty(getBinding().rvZulin.getFooterViews())) {
            for (View view : getBinding().rvZulin.getFooterViews()) {
                getBinding().rvZulin.removeFooterView(view);
            }
        }
    }

    /**
     * Fills the rows from the order list. It adds a status header whose buttons open other screens
     * keyed by this response's fields, or by mId for quitting, and a footer that dials the lease's
     * phone number.
     */
    private void setPageData(LeaseDetailResponse response) {
        mAdapter.setData(response.getOrderDetailList());

        LeaseDetailStatusView inflate = (LeaseDetailStatusView) getBinding().rvZulin.addHeaderView(R.layout.view_header_lease_detail_status);
        inflate.setData(response);
        inflate.setOnChildClick(new LeaseDetailStatusView.OnChildClick() {
            @Override
            public void onQuitLease() {
                LeaseQuitApplyActivity.start(getActivity(), mId);
            }

            @Override
            public void onViewLease() {
                Timber.d("打开退租详情");
            }

            @Override
            public void onReLease() {
                OrderSubmitActivity.start(getActivity(),
                        response.getWomenUserId(),
                        response.getPackTypeId(),
                        response.getLeaseNo()
                );
            }

            @Override
            public void onChangeDevice() {
                BindDevicesActivity.start(getActivity(), response.getLeaseNo());
            }

            @Override
            public void onStopLease() {
                StopLeaseApplyActivity.start(getActivity(), response.getLeaseId());
            }

            @Override
            public void onOpenRule() {

            }
        });
        LeaseDetailFooter leaseDetailFooter = (LeaseDetailFooter) getBinding().rvZulin.addFooterView(R.layout.view_footer_lease_detail);
        leaseDetailFooter.setData(response);
        leaseDetailFooter.setOnPhoneClick(view -> {
            try {
                // Exceptions are caught and printed, so a device that cannot handle the dial
                // intent, for example one without a dialer, does not crash the page.
                startActivity(IntentUtils.getDialIntent(response.getWomenTel()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed: %s ", canGoHomeLeasePage);
        backToPage();
    }

    private void clearPush() {
        if (MessageManager.getInstance().getPushJson() != null) {
            MessageManager.getInstance().setPushJson(null);
        }
    }

    /**
     * The push check comes first. Then the one-shot flag is cleared before navigating, so a later
     * back press on this screen finishes it.
     */
    private void backToPage() {
        if (MessageManager.getInstance().getPushJson() != null) {
            MessageManager.getInstance().setPushJson(null);
            HomeActivity.start(getActivity(), LeasePageFragment.class);
        } else if (canGoHomeLeasePage) {
            canGoHomeLeasePage = false;
            HomeActivity.start(getActivity(), LeasePageFragment.class);
        } else {
            finish();
        }
    }

    /**
     * The cancel button acts only for orders with status 1. Confirming in the dialog opens
     * CancelActivity for that order, and choosing the other option does nothing.
     */
    @Override
    public void onChildClick(@NonNull RecyclerView recyclerView, @NonNull View view, int position) {
        LeaseDetailResponse.OrderDetailListDTO item = mAdapter.getItem(position);
        if (1 == item.getOrderStatus2()) {//可以取消
            if (view.getId() == R.id.stv_cancel) {
                DialogUtils.getInstance().showFullDialog("确定要取消这个套餐吗？"
                        , "确定取消", "我再想想", new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                CancelActivity.start(getActivity(), item);
                            }
                        });
            }
        }
    }

    /**
     * Refetches without a progress dialog; the observers in setViewModel close the refresh
     * spinner.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(mId)) return;
        mLeaseViewModel.getLeaseDetail(mId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
