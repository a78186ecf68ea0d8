/*
 * Shows one contact's medical-history records page by page and lets the user add a record with
 * attached files. Results arrive through LiveData streams on an activity-scoped ContactViewModel.
 * The observers registered in initView fill the adapter, drive the upload progress and result
 * dialogs, and swap in an error view with retry. The shared offset field decides whether a result
 * replaces or appends the list, so each reload sets offset to 1 before calling loadData. initData
 * reads the id from the arguments and starts the first load.
 */
package com.ellazo.zd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentContactHistoryBinding;
import com.ellazo.zd.event.RefreshContactEvent;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.HisRecordResponse;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.adapter.ContactHistoryAdapter;
import com.ellazo.zd.ui.dialog.BottomHistoryDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.ContactViewModel;
import com.ellazo.zd.utils.DialogUtils;
import com.ellazo.zd.utils.ListUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * 病历页
 */
public class ContactMedicalHistoryFragment extends AppFragment<ContactInfoActivity, FragmentContactHistoryBinding>
        implements OnRefreshLoadMoreListener, HideShowScrollListener.StateScrollListener, StatusAction {
    private ContactHistoryAdapter mAdapter;
    /**
     * 分页参数
     */
    private int offset = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 100;
    /**
     * Stays -1 until a non-empty response arrives; onLoadMore then finds count < -1 false and
     * marks the list as the last page.
     */
    private int total = -1;
    /**
     * Blocks a second add dialog; cleared on both dismiss and cancel.
     */
    private boolean hasDialogShow;
    private ContactViewModel mContactViewModel;
    /**
     * Set in initData from the "key_wm" argument; stays null when arguments are absent.
     */
    private String womenId;

    public static ContactMedicalHistoryFragment newInstance(String womenId) {
        ContactMedicalHistoryFragment instance = new ContactMedicalHistoryFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in initData.
        bundle.putString("key_wm", womenId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected FragmentContactHistoryBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactHistoryBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_add_history, R.id.iv_top);
        setViewModel();
        mAdapter = new ContactHistoryAdapter(getAttachActivity());
        getBinding().rvList.setAdapter(mAdapter);
        getBinding().rvList.addOnScrollListener(new HideShowScrollListener(this));
        // Pull-to-refresh and load-more gestures both start disabled here.
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setEnableLoadMore(false);
    }

    private void setViewModel() {
        // Scoped to the host activity, so this fragment shares the activity's ContactViewModel
        // instance.
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);
        mContactViewModel.getHistoryRecord().observe(this, new Observer<HisRecordResponse>() {
            @Override
            public void onChanged(HisRecordResponse hisRecordResponse) {
                // Both indicators are finished because a response may answer either a refresh or a
                // load-more.
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                showComplete();
                // A null, total-less or empty response returns early and leaves the adapter rows
                // and total untouched, so an empty refresh keeps the old rows.
                if (hisRecordResponse == null || hisRecordResponse.getTotal() == null ||
                        ListUtils.isEmpty(hisRecordResponse.getList())) {
                    return;
                }
                total = hisRecordResponse.getTotal();
                // The first page replaces the list; later pages are appended.
                if (offset == 1) {
                    mAdapter.setData(hisRecordResponse.getList());
                } else {
                    mAdapter.addData(hisRecordResponse.getList());
                }
            }
        });

        mContactViewModel.getAddRecordResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                showComplete();
                getAttachActivity().hideProgressDialog();
                // Values above 1 count as success and -1 as failure; 0 and 1 only hide the
                // progress dialog.
                if (result > 1) {
                    DialogUtils.getInstance().showFixDialog("新增成功", "确定", new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            // After the user confirms, the list reloads from page one and a
                            // RefreshContactEvent is posted for other subscribers.
                            offset = 1;
                            loadData();
                            EventBus.getDefault().post(new RefreshContactEvent());
                        }
                    });
                } else if (result == -1) {
                    DialogUtils.getInstance().showConfirmDialog("新增失败", "确定");
                }
            }
        });
        mContactViewModel.getUpProgressData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // Each progress emission calls showProgressDialog again with the new value.
                getAttachActivity().showProgressDialog("正在上传数据", progress);
            }
        });
        mContactViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // hideDialog runs for every state, but only a failed state replaces the content
                // with the error view.
                hideDialog();
                if (networkState.isFailed()){
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            // Retry shows the loading view and restarts from the first page.
                            showLoading();
                            offset=1;
                            loadData();
                        }
                    });

                }
            }
        });
    }

    private void loadData() {
        // Sends the current offset and limit; the result comes back through the getHistoryRecord
        // observer.
        mContactViewModel.getHisRecord(womenId, offset, limit);
    }

    @Override
    protected void initData() {
        // With no arguments, no request is made and womenId stays null.
        if (getArguments() == null) {
            return;
        }
        womenId = getArguments().getString("key_wm");
        showLoading();
        offset = 1;
        loadData();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the binding's views.
        if (v == getBinding().tvAddHistory) {
            showQuickAdd();
        } else if (v == getBinding().ivTop) {
            getBinding().rvList.smoothScrollToPosition(0);
        }
    }

    private void showQuickAdd() {
        // Taps are ignored while a dialog from this fragment is still open.
        if (hasDialogShow) {
            return;
        }
        hasDialogShow = true;
        new BottomHistoryDialog.Builder(getAttachActivity())
                .setOnSaveListener((content, remark, fileList) -> {
                    ((ContactInfoActivity) getAttachActivity()).showProgressDialog("正在上传数据", 0);
                    // The progress dialog first shows 0. With no files the record goes straight to
                    // uploadImage with an empty list; otherwise the files go through
                    // convertUploadImage.
                    if (ListUtils.isEmpty(fileList)) {
                        mContactViewModel.uploadImage(content, remark, Collections.emptyList());
                    } else {
                        mContactViewModel.convertUploadImage(content, remark, fileList);
                    }
                })
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        hasDialogShow = false;
                    }
                })
                .addOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        hasDialogShow = false;
                    }
                })
                .create()
                .show();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page one, so the observer replaces the data instead
        // of appending it.
        offset = 1;
        loadData();
    }

    /**
     * 上拉加载，下一页
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example with total 250 and limit 100: a count of 100 requests offset 2, and 200 requests
        // offset 3. At 250, the list is marked as the last page and no more data is shown.
        if (mAdapter.getCount() < total) {
            offset++;
            loadData();
        } else {
            mAdapter.setLastPage(mAdapter.getCount() >= total);
            refreshLayout.setNoMoreData(mAdapter.isLastPage());
        }
    }

    /**
     * No action when the float view is shown or hidden, though the scroll listener is still
     * attached in initView.
     */
    @Override
    public void onFloatViewShow() {

    }

    @Override
    public void onFloatViewHide() {

    }
}
