/*
 * Shows a lease's quit (move-out) application form and submits it. The lease id passed to start is
 * read in initData; if it is empty nothing is loaded, otherwise the LeaseViewModel observers are
 * registered and the detail is requested. Each detail response clears and rebuilds the list header
 * and footer. The header collects the reason, deduction and images, and every deduction change
 * recomputes the refund. Submitting validates the header, asks for confirmation, then hands the
 * images and form values to the view model, whose result observer shows a success dialog and
 * returns to the lease page of HomeActivity.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityLeaseQuitApplyBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.zd.ui.adapter.LeaseApplyQuitAdapter;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.fragment.LeasePageFragment;
import com.ellazo.zd.ui.view.LeaseQuitFooter;
import com.ellazo.zd.ui.view.LeaseQuitHeader;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.LeaseViewModel;
import com.ellazo.zd.utils.DialogUtils;
import com.ellazo.zd.utils.ListUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaseQuitApplyActivity extends AppActivity<ActivityLeaseQuitApplyBinding>
        implements StatusAction,
        BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    /**
     * Extra key shared by start and initData for the lease id.
     */
    private static final String KEY_ID = "ID";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LeaseQuitApplyActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }



    /**
     * Order details currently kept for the list; they are re-shown when the header un-hides them.
     */
    private List<QuitLeaseDetailResponse.OrderDetailListDTO> mOrderDetailList = new ArrayList<>();

    private String mDId;

    private LeaseViewModel mLeaseViewModel;
    private LeaseApplyQuitAdapter mLeaseApplyQuitAdapter;

    /**
     * Latest detail response; submitQuit reads its refund amount and lease id, so it must be set
     * before submitting.
     */
    private QuitLeaseDetailResponse mCurrQuitDetail;

    private LeaseQuitHeader mLeaseQuitHeader;
    private LeaseQuitFooter mLeaseQuitFooter;

    /**
     * Form values captured in submitQuit and sent with the upload; deductMoney starts at "0" and
     * resultRefMoney is overwritten by every deduction change.
     */
    private String refType = "";
    private String refDesc = "";
    private String deductMoney = "0";
    private String resultRefMoney = "";

    /**
     * Upload progress dialog and its builder, created lazily and reused for every submit.
     */
    private DataUploadDialog.Builder mUploadBuilder;
    private BaseDialog mUploadDialog;


    @Override
    protected ActivityLeaseQuitApplyBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLeaseQuitApplyBinding.inflate(inflater);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts the base class setting for the status bar text on this screen.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void initView() {
        mLeaseApplyQuitAdapter = new LeaseApplyQuitAdapter(getActivity());
        getBinding().rvQuit.setAdapter(mLeaseApplyQuitAdapter);
        setOnClickListener(R.id.stv_submit);
    }

    @Override
    protected void initData() {
        // Without an id no view model is created and no request is sent, so the screen stays as
        // inflated.
        mDId = getString(KEY_ID);
        if (TextUtils.isEmpty(mDId)){
            return;
        }
        setViewModel();
        fetchData();
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().stvSubmit){
            submitQuit();
        }
    }

    private void setViewModel() {

        mLeaseViewModel = new ViewModelProvider(this).get(LeaseViewModel.class);

        // The lambda parameter shadows the field; the field is assigned explicitly below.
        mLeaseViewModel.getQuitLeaseData().observe(this, mCurrQuitDetail -> {
            hideDialog();
            showComplete();
            if (mCurrQuitDetail == null) return;
            this.mCurrQuitDetail = mCurrQuitDetail;
            mOrderDetailList = mCurrQuitDetail.getOrderDetailList();
            // Header and footer are added again in setViewData, so old ones are removed first to
            // keep only one of each.
            clearView();
            mLeaseApplyQuitAdapter.setData(mCurrQuitDetail.getOrderDetailList());
            setViewData(this.mCurrQuitDetail);
        });

        // Fires after the images are uploaded and the application is submitted; confirming the
        // success dialog opens the lease page and closes this screen.
        mLeaseViewModel.getQuitLeaseResultData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                hideDialog();
                hideUploadDialog();
                if (integer == null) return;
                DialogUtils.getInstance().showFixDialog("退租申请提交成功", "确定", new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        HomeActivity.start(getActivity(), LeasePageFragment.class);
                        finish();
                    }
                });
            }
        });

        // Every state change hides both progress dialogs, whether or not it is a failure.
        mLeaseViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                hideUploadDialog();
                if (networkState.isFailed()) {
                    String message = networkState.getMsg();
                    // A failure message containing 注销 closes the screen after confirmation instead
                    // of offering a retry.
                    if (!TextUtils.isEmpty(message) && message.contains("注销")) {
                        DialogUtils.getInstance().showFixDialog(message, "确定", new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                finish();
                            }
                        });
                        return;
                    }
                    // Any other failure shows the error layout; retry repeats the whole detail
                    // request.
                    showError(networkState.getMsg(), new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            fetchData();
                        }
                    });
                }
            }
        });

        // The value is compared as a count; any value above zero is reported as an image upload
        // failure.
        mLeaseViewModel.getUploadImageResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                hideUploadDialog();
                if (integer > 0) {
                    DialogUtils.getInstance().showFixDialog("图片上传失败，请重试");
                }
            }
        });
    }

    /**
     * Shows the progress dialog, which the detail or state observer hides when the request
     * finishes.
     */
    private void fetchData() {
        showDialog();
        mLeaseViewModel.getQuitLeaseDetail(mDId);
    }

    /**
     * Builds the header, footer and bottom totals from one detail response and wires header events
     * to the list and the refund total.
     */
    private void setViewData(QuitLeaseDetailResponse leaseQuitDetail) {
        mLeaseQuitHeader = (LeaseQuitHeader) getBinding().rvQuit.addHeaderView(R.layout.view_header_lease_quit);
        mLeaseQuitHeader.setBaseActivity(this);
        mLeaseQuitHeader.setData(leaseQuitDetail);
        mLeaseQuitHeader.setOnInputListener(new LeaseQuitHeader.OnEventListener() {
            @Override
            public void setOnHideListener(boolean isHide) {
                // Hiding empties the list but keeps the details in mOrderDetailList so showing
                // them again needs no new request.
                if (isHide) {
                    mOrderDetailList =  mCurrQuitDetail.getOrderDetailList();
                    mLeaseApplyQuitAdapter.setData(Collections.emptyList());
                } else {
                    mLeaseApplyQuitAdapter.setData(mOrderDetailList);
                }
            }

            @Override
            public void setOnInputListener(String resultMoney) {
                // Deduction changes are ignored until the footer exists; it is added after this
                // listener is set.
                if (mLeaseQuitFooter == null) return;
                try {
                    // Example: refund "500" and input "120.5" give 379.5, shown as "379.50", with
                    // the deduction shown as "120.50"; input that does not parse is caught below
                    // and leaves the totals unchanged.
                    double deductMoneyValue = Double.parseDouble(resultMoney);
                    double remaining = Double.parseDouble(leaseQuitDetail.getRefMoney()) - deductMoneyValue;
                    DecimalFormat df = new DecimalFormat("#0.00");
                    resultRefMoney = df.format(remaining);

                    String deductMoney = df.format(deductMoneyValue);
                    if (deductMoneyValue == 0) {
                        deductMoney = "0.00";
                    }
                    String refMoney = resultRefMoney;
                    getBinding().tvTotalMoney.setText(refMoney);
                    mLeaseQuitFooter.setKouMoney(deductMoney, refMoney);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The footer starts from the full refund until the first deduction change.
        mLeaseQuitFooter = (LeaseQuitFooter) getBinding().rvQuit.addFooterView(R.layout.view_footer_lease_quit);
        mLeaseQuitFooter.setData(leaseQuitDetail);

        getBinding().tvTotalMoney.setText(leaseQuitDetail.getRefMoney());
        getBinding().tvZujin.setText("套餐余额 ¥" + leaseQuitDetail.getTotalPackMoneyFormat());
        getBinding().tvYajin.setText("押金 ¥" + leaseQuitDetail.getTotalCash());

        getBinding().clBottom.setVisibility(View.VISIBLE);

    }

    private void submitQuit() {
        // Header values are read before validation, so they are stored even when a check fails.
        int refTypeValue = mLeaseQuitHeader.getRefType();
        refType = String.valueOf(refTypeValue);
        refDesc = mLeaseQuitHeader.getRefDesc();
        deductMoney = mLeaseQuitHeader.getDeductMoney();
        if (TextUtils.isEmpty(refDesc)) {
            toast("请输入原因");
            return;
        }

        // With a refund type of 0 the full refund from the response is sent instead of the value
        // computed from the deduction.
        if (refTypeValue == 0) {
            resultRefMoney = mCurrQuitDetail.getRefMoney();
        }

        // Checks run in order: reason, refund amount, deduction sentinel, then at least one image;
        // the first failing check stops the submit.
        if (TextUtils.isEmpty(resultRefMoney)) {
            toast("请输入扣款金额");
            return;
        }
        // A deduction of "-1" stops the submit without a message here.
        if (TextUtils.equals("-1", deductMoney)) {
            return;
        }
        if (ListUtils.isEmpty(mLeaseQuitHeader.getAlreadySelectList())) {
            toast("请添加图片说明");
            return;
        }
        // Nothing is sent until the user confirms; the request then runs while the upload dialog
        // is shown.
        DialogUtils.getInstance().showFullDialog("是否提交退租申请？", "确定", "取消", new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                showUploadDialog("正在提交退租申请");
                mLeaseViewModel.convertUploadImage(mCurrQuitDetail.getLeaseId()
                        , refType
                        , refDesc
                        , deductMoney
                                    , resultRefMoney
                                    , mLeaseQuitHeader.getAlreadySelectList());
            }
        });

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }


    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
    }
    /**
     * Removes the list's child views and every header and footer view, guarded by the header and
     * footer counts.
     */
    private void clearView() {
        getBinding().rvQuit.removeAllViews();
        if (getBinding().rvQuit.getHeaderViewsCount() > 0) {
            if (!ListUtils.isEmpty(getBinding().rvQuit.getHeaderViews())) {
                for (View view : getBinding().rvQuit.getHeaderViews())
                    getBinding().rvQuit.removeHeaderView(view);
            }
        }
        if (getBinding().rvQuit.getFooterViewsCount() > 0) {
            if (!ListUtils.isEmpty(getBinding().rvQuit.getFooterViews())) {
                for (View view : getBinding().rvQuit.getFooterViews())
                    getBinding().rvQuit.removeFooterView(view);
            }
        }

    }

    /**
     * The message is only applied when the builder is first created, so later calls keep the first
     * message.
     */
    public void showUploadDialog(String message) {
        if (mUploadBuilder == null) {
            mUploadBuilder = new DataUploadDialog.Builder(getActivity())
                    .setMessage(message);
        }
        if (mUploadDialog == null) {
            mUploadDialog = mUploadBuilder.create();
        }
        if (!mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

    /**
     * Safe to call before any upload dialog was created; it only dismisses one that is showing.
     */
    public void hideUploadDialog() {
        if (mUploadDialog == null) return;
        if (mUploadDialog.isShowing())
            mUploadDialog.dismiss();
    }
}
