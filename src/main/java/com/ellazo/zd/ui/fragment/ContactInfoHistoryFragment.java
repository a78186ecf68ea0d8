/*
 * Lists the visit history of one woman, whose id comes from the fragment arguments, loading it
 * page by page through the activity-scoped ContactViewModel. Requests go out through loadData with
 * the current page and size. The history observer replaces the adapter data when page 1 was asked
 * for and appends it otherwise. A quick-add bottom dialog sends a new record with optional images
 * to the view model; its result observer confirms success, reloads page 1 and posts
 * RefreshContactEvent on EventBus. A scroll listener slides the back-to-top button in and out.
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
 * 历史接诊
 */
public class ContactInfoHistoryFragment extends AppFragment<ContactInfoActivity, FragmentContactHistoryBinding>
        implements OnRefreshLoadMoreListener,
        HideShowScrollListener.StateScrollListener, StatusAction {

    private ContactHistoryAdapter mAdapter;

    private ContactViewModel mContactViewModel;
    /**
     * Read from the key_wm argument in initData; it stays null when no arguments were given, and
     * nothing is loaded in that case.
     */
    private String womenId;
    // 当前页
    private int offset = 1;
    // 每页大小
    private int limit = 100;
    /**
     * Total count from the last non-empty response; it is -1 until one arrives, so no adapter
     * count is below it and load-more reports no more data.
     */
    private int total = -1;

    // 快速新增接诊
    private boolean hasDialogShow = false;


    /**
     * Stores the woman id under key_wm; initData reads it back from the arguments.
     */
    public static ContactInfoHistoryFragment newInstance(String womenId) {
        ContactInfoHistoryFragment fragment = new ContactInfoHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_wm", womenId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentContactHistoryBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactHistoryBinding.inflate(inflater, container, false);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_add_history, R.id.iv_top);
        setViewModel();
        mAdapter = new ContactHistoryAdapter(getAttachActivity());
        getBinding().rvList.setAdapter(mAdapter);
        getBinding().rvList.addOnScrollListener(new HideShowScrollListener(this));
        // Pull-to-refresh and load-more both start switched off on the layout.
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setEnableLoadMore(false);
    }

    private void setViewModel() {
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);
        mContactViewModel.getHistoryRecord().observe(this, new Observer<HisRecordResponse>() {
            @Override
            public void onChanged(HisRecordResponse hisRecordResponse) {

                // Indicators are finished and the status layout completed before the null and
                // empty checks, so the loading views stop even when the response carries nothing.
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                showComplete();

                if (hisRecordResponse == null) {
                    return;
                }

                // A null total or an empty list leaves the current adapter data untouched, even
                // after a reset to page 1.
                if ((hisRecordResponse.getTotal() == null)
                        || (ListUtils.isEmpty(hisRecordResponse.getList()))) {
                    return;
                }

                // Page 1 replaces the list and later pages append; e.g. after onLoadMore moves
                // offset to 2, the second hundred records are added below the first.
                total = (int) hisRecordResponse.getTotal();
                if (offset == 1) {
                    mAdapter.setData(hisRecordResponse.getList());
                } else {
                    mAdapter.addData(hisRecordResponse.getList());
                }
            }
        });

        mContactViewModel.getAddRecordResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showComplete();

                getAttachActivity().hideUploadDialog();
                // Results above 1 count as success and -1 as failure; 0 and 1 only close the
                // upload dialog and complete the status view.
                if (integer > 1) {
                    DialogUtils.getInstance().showFixDialog("新增成功", "确定", new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            // Confirming resets to page 1 so the new record appears through a full
                            // reload, and the event lets other EventBus subscribers refresh too.
                            offset = 1;
                            loadData();
                            EventBus.getDefault().post(new RefreshContactEvent());
                        }
                    });

                } else if (integer == -1) {
                    DialogUtils.getInstance().showConfirmDialog("新增失败", "确定");
                }
            }
        });

        mContactViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // Every network state, including null, first hides the loading dialog.
                hideDialog();
                if (networkState == null) {
                    return;
                }

                networkState.isFailed();
            }
        });
    }

    @Override
    protected void initData() {

        if (getArguments() == null) {
            return;
        }
        // Load order: the loading view is shown, the page is reset to 1, then the first request is
        // sent.
        womenId = getArguments().getString("key_wm");
        showLoading();
        offset = 1;
        loadData();
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().tvAddHistory) {
            // 快速新增
            showQuickAdd();

        } else if (view == getBinding().ivTop) {
            getBinding().rvList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, so its response replaces the list rather than
        // appending to it.
        offset = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example with limit 100 and total 250: at 100 and 200 rows pages 2 and 3 are requested,
        // and at 250 the adapter is marked as the last page and the layout shows no more data.
        if (mAdapter.getCount() < total) {
            offset++;
            loadData();
        } else {
            mAdapter.setLastPage(mAdapter.getCount() < total ? false : true);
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
        // Hiding moves the button down by its height plus its bottom margin so it leaves the
        // visible area completely; showing returns it to translation 0.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        getBinding().ivTop.animate()
                .translationY(getBinding().ivTop.getHeight() + layoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3));
    }

    /**
     * All paging goes through here, with offset as the page number and limit as the page size; the
     * reply arrives through the getHistoryRecord observer.
     */
    private void loadData() {
        mContactViewModel.getHisRecord(womenId, offset, limit);
    }

    private void showQuickAdd() {

        // Guards against opening a second quick-add sheet from repeated taps; the flag is cleared
        // on dismiss or cancel.
        if (hasDialogShow) {
            return;
        }

        hasDialogShow = true;
        new BottomHistoryDialog.Builder(getAttachActivity())
                .setOnSaveListener((title, content, images) -> {

                    ((ContactInfoActivity) getAttachActivity()).showUploadDialog("正在上传数据");
                    // Without images the record is uploaded with an empty list; otherwise the
                    // images are passed to convertUploadImage. Either way the outcome arrives
                    // through getAddRecordResult, which hides the upload dialog.
                    if (ListUtils.isEmpty(images)) {
                        mContactViewModel.uploadImage(title, content, Collections.emptyList());
                    } else {
                        mContactViewModel.convertUploadImage(title, content, images);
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

}
