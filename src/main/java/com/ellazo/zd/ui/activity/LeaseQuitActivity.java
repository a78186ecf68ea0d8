/*
 * Shows the quit/refund state of one lease: the refund log entries fill LeaseQuitAdapter, with a
 * status header and a contact footer added around them. initView reads the lease number. initData
 * creates LeaseViewModel and requests the quit detail, and the quit-data observer rebuilds the
 * header, list and footer on each response. After the first response, every onResume and
 * pull-to-refresh reloads the data without a progress dialog. Back goes to HomeActivity's lease
 * page when a push payload is pending, and otherwise finishes.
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
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityLeaseQuitBinding;
import com.ellazo.zd.manager.MessageManager;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.ui.adapter.LeaseQuitAdapter;
import com.ellazo.zd.ui.fragment.LeasePageFragment;
import com.ellazo.zd.ui.view.LeaseDetailFooter;
import com.ellazo.zd.ui.view.LeaseDetailStatusView;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.LeaseViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import timber.log.Timber;

public class LeaseQuitActivity extends AppActivity<ActivityLeaseQuitBinding>
        implements BaseAdapter.OnChildClickListener, StatusAction, OnRefreshLoadMoreListener {

    public static final String KEY_NO = "key_no";
    private String mId;
    private LeaseViewModel mLeaseViewModel;
    private LeaseQuitAdapter mQuitAdapter;
    /**
     * Set by the first quit-data response, even a null one; until then onResume sends no extra
     * request.
     */
    private boolean hasFirstLoad = false;

    public static void start(Context context, String no) {
        Intent intent = new Intent(context, LeaseQuitActivity.class);
        intent.putExtra(KEY_NO, no);
        context.startActivity(intent);
    }

    @Override
    protected ActivityLeaseQuitBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLeaseQuitBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        mQuitAdapter = new LeaseQuitAdapter(getActivity());
        mQuitAdapter.setOnChildClickListener(R.id.stv_cancel, this);
        getBinding().rvZulin.setAdapter(mQuitAdapter);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        getBinding().refreshLayout.setEnableLoadMore(false);//加载更多
        // Read here rather than in initData; initData, onResume, retry and onRefresh all use it.
        this.mId = getString(KEY_NO);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLeaseViewModel == null) return;
        // Every return after the first load refetches quietly, with no progress dialog.
        if (hasFirstLoad) {
            mLeaseViewModel.getQuitLeaseDetail(mId);
        }
    }

    @Override
    protected void initData() {
        // Drops any pending push on entry, so backPage only goes home for a push set while this
        // screen is open.
        clearPush();
        checkViewModel();
        if (!TextUtils.isEmpty(mId)) {
            showLoading();
            mLeaseViewModel.getQuitLeaseDetail(mId);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        backPage();
    }

    private void backPage() {
        if (MessageManager.getInstance().getPushJson() != null) {
            MessageManager.getInstance().setPushJson(null);
            HomeActivity.start(getActivity(), LeasePageFragment.class);
        } else {
            finish();
        }
    }

    /**
     * The null check means observers are attached only once, even if this is called again.
     */
    private void checkViewModel() {
        if (mLeaseViewModel == null) {
            mLeaseViewModel = new ViewModelProvider(this).get(LeaseViewModel.class);
            mLeaseViewModel.getQuitLeaseData().observe(this, response -> {
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                // Marked before the null check, so a null response still enables resume reloads
                // while leaving the current content untouched.
                hasFirstLoad = true;
                if (response == null) return;
                //清理原来的
                clearView();
                mQuitAdapter.setData(response.getOrderRefundLogList());
                //顶部
                LeaseDetailStatusView inflate = (LeaseDetailStatusView) getBinding().rvZulin.addHeaderView(R.layout.view_header_lease_detail_status);
                inflate.setQuitData(response);
                // Only the view-lease action is handled here; it opens LeaseQuitDetailActivity for
                // the same lease number.
                inflate.setOnChildClick(new LeaseDetailStatusView.OnChildClick() {
                    @Override
                    public void onViewLease() {
                        Timber.d("打开退租详情");
                        LeaseQuitDetailActivity.start(getActivity(), mId);
                    }
                });
                //底部信息
                LeaseDetailFooter leaseDetailFooter = (LeaseDetailFooter) getBinding().rvZulin.addFooterView(R.layout.view_footer_lease_detail);
                leaseDetailFooter.setQuitData(response);
                // Exceptions are caught and printed, so a device that cannot handle the dial
                // intent does not crash the page.
                leaseDetailFooter.setOnPhoneClick(view -> {
                    try {
                        startActivity(IntentUtils.getDialIntent(response.getWomenTel()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            });

            // Any network state ends the loading layout and spinners. A failure shows the error
            // layout, whose retry reloads with the full loading state.
            mLeaseViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
                @Override
                public void onChanged(NetworkState networkState) {
                    showComplete();
                    getBinding().refreshLayout.finishRefresh();
                    getBinding().refreshLayout.finishLoadMore();
                    if (networkState.isFailed()) {
                        showError(new StatusLayout.OnRetryListener() {
                            @Override
                            public void onRetry(StatusLayout layout) {
                                if (!TextUtils.isEmpty(mId)) {
                                    showLoading();
                                    mLeaseViewModel.getQuitLeaseDetail(mId);
                                }
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Removes child views, then every header and footer added by an earlier response, so the next
     * response can add its own.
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

    private void clearPush() {
        if (MessageManager.getInstance().getPushJson() != null) {
            MessageManager.getInstance().setPushJson(null);
        }
    }

    @Override
    public void onBackPressed() {
        backPage();
    }


    /**
     * Clicks on stv_cancel, registered in initView, reach this empty handler and do nothing.
     */
    @Override
    public void onChildClick(@NonNull RecyclerView recyclerView, @NonNull View view, int position) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(mId)) return;
        mLeaseViewModel.getQuitLeaseDetail(mId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
