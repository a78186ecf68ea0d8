/*
 * Lets the user pick a lease package type and one of its detail options, review the price, pay
 * through a bottom dialog and then see a success page. initData reads the intent extras, registers
 * the LeaseViewModel observers and requests the person's info. When the view model publishes the
 * package type list, segmented tabs are built from it and the bottom price area is filled. Taps on
 * the tabs or on detail cards update mCurrType and mCurrTypeDetail. The submit button sends both
 * to submitOrder, and a successful result hides the form and inflates the success view. A
 * non-empty type id marks a renewal, which changes the tip, the deposit styling and the total.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityOrderSubmitBinding;
import com.ellazo.zd.event.RefreshContactEvent;
import com.ellazo.zd.event.SubmitOrderEvent;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.LeaseTypeDetailResponse;
import com.ellazo.zd.net.bean.response.LeaseTypeResponse;
import com.ellazo.zd.ui.adapter.LeaseTypeContentAdapter;
import com.ellazo.zd.ui.adapter.LinearDecoration;
import com.ellazo.zd.ui.dialog.BottomPayDialog;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.fragment.LeasePageFragment;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.LeaseViewModel;
import com.ellazo.zd.utils.DialogUtils;
import com.ellazo.zd.utils.ListUtils;
import com.ellazo.zd.utils.TextViewUtils;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Serves as the detail adapter's tab listener and as an item click listener; onItemClick only logs
 * the position.
 */
public class OrderSubmitActivity extends AppActivity<ActivityOrderSubmitBinding>
        implements StatusAction, LeaseTypeContentAdapter.OnTabListener,
        BaseAdapter.OnItemClickListener {

    /**
     * Intent extra keys. When KEY_TYPE_ID is non-empty the screen runs the renewal path: the tip
     * is visible, the deposit is struck through and calTotalMoney subtracts the deposit.
     */
    public static final String KEY_WM_ID = "key_wm_id";
    public static final String KEY_TYPE_ID = "key_type_id";
    public static final String KEY_LEASE_ID = "key_lease_id";

    private LeaseViewModel mLeaseViewModel;
    /**
     * Person id used to load info, to retry after errors, to submit the order and in
     * SubmitOrderEvent.
     */
    private String mCurrWmId = "";
    private String mCurrPackTypeId = "";

    //编辑时传的
    private String mCurrLeaseId = "";
    //新建时传的
    private String mNewLeaseId = "";
    /**
     * Chosen package type. It is set from the list observer and from tab selection, and it must be
     * non-null before a submit can start.
     */
    private LeaseTypeResponse mCurrType;

    /**
     * Detail option whose price is shown and whose data is submitted; calTotalMoney and the
     * success view both read it.
     */
    private LeaseTypeDetailResponse mCurrTypeDetail;
    private LeaseTypeContentAdapter mLeaseTypeContentAdapter;
    /**
     * Segment index kept across list emissions: the list observer re-reads
     * list.get(selectTypePosition), while the detail highlight is reset to 0.
     */
    private int selectTypePosition = 0;

    public static void start(Context context, String wmId) {
        Intent intent = new Intent(context, OrderSubmitActivity.class);
        intent.putExtra(KEY_WM_ID, wmId);
        context.startActivity(intent);
    }

    /**
     * Variant for renewing or editing; the single-argument start leaves the type and lease ids
     * out, which gives the new-lease path.
     */
    public static void start(Context context, String wmId, String typeId, String leaseId) {
        Intent intent = new Intent(context, OrderSubmitActivity.class);
        intent.putExtra(KEY_WM_ID, wmId);
        intent.putExtra(KEY_TYPE_ID, typeId);//新建不传
        intent.putExtra(KEY_LEASE_ID, leaseId);//编辑传自己的leaseId,新建不传
        context.startActivity(intent);
    }

    @Override
    protected ActivityOrderSubmitBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityOrderSubmitBinding.inflate(inflater);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void initView() {
        // Taps on detail cards come back through onTabSelected.
        mLeaseTypeContentAdapter = new LeaseTypeContentAdapter(getActivity());
        mLeaseTypeContentAdapter.setOnTabListener(this);
        getBinding().rvLeaseTypeDetail.addItemDecoration(new LinearDecoration(10, getActivity()));
        getBinding().rvLeaseTypeDetail.setAdapter(mLeaseTypeContentAdapter);

        // Routes clicks on the submit button to onClick.
        setOnClickListener(R.id.stv_zulin);
    }

    /**
     * Set to true once the success view is inflated. After that, back or the title-bar left button
     * opens the home lease page instead of finishing. The flag is cleared first, so a later press
     * finishes the activity.
     */
    private boolean canGoHomeLeasePage = false;

    @Override
    public void onLeftClick(TitleBar titleBar) {
        if (canGoHomeLeasePage) {
            canGoHomeLeasePage = false;
            HomeActivity.start(getActivity(), LeasePageFragment.class);
        } else {
            finish();
        }
    }

    /**
     * Same rule as onLeftClick, so the system back key and the title bar behave alike.
     */
    @Override
    public void onBackPressed() {
        if (canGoHomeLeasePage) {
            canGoHomeLeasePage = false;
            HomeActivity.start(getActivity(), LeasePageFragment.class);
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        mCurrWmId = getString(KEY_WM_ID);
        mCurrPackTypeId = getString(KEY_TYPE_ID);
        mCurrLeaseId = getString(KEY_LEASE_ID);
        setViewModel();

        // The loading state stays up until an observer calls showComplete.
        showLoading();

        if (!TextUtils.isEmpty(mCurrPackTypeId)) {
            mLeaseViewModel.setCurrPackTypeId(mCurrPackTypeId);
            getBinding().tvXuzuTip.setVisibility(View.VISIBLE);
            // On renewal the deposit is offset against the total, so its text is shown struck
            // through.
            TextViewUtils.setTextViewDeleteLine(getBinding().tvYajin);
        } else {
            //新租时，提示无
            getBinding().tvXuzuTip.setVisibility(View.GONE);
        }

        //查询孕妇
        mLeaseViewModel.getZdWomenInfo(mCurrWmId);
    }

    private void setViewModel() {
        // Scoped to this activity, so the observers below live and stop with it.
        mLeaseViewModel = new ViewModelProvider(this).get(LeaseViewModel.class);
        mLeaseViewModel.getWmInfoData()
                .observe(this, response -> {
                    if (response == null) {
                        return;
                    }
                    // For example, name "A" with serial "07" displays "A(07)".
                    String text = response.getName() + "(" + response.getSerialNo() + ")";
                    getBinding().tvName.setText(text);
                    String temp = response.getNowYunZhou2() + " / 预产期" + response.getDueDate();
                    getBinding().tvMore.setText(temp);

                });
        mLeaseViewModel.getLeaseTypeData()
                .observe(this, list -> {
                    Timber.d("套餐类型: %s ",list.size());
                    // Called before the empty check, so the loading state is cleared even when no
                    // package types come back.
                    showComplete();
                    if (ListUtils.isEmpty(list)) {
                        return;
                    }
                    setSegLayout(list);
                    // Highlights the first detail, matching setBottomViewData, which shows the
                    // first detail by default.
                    mLeaseTypeContentAdapter.setSelectedPosition(0);
                    // mCurrType has to be assigned before setBottomViewData, because that method
                    // reads the description from mCurrType rather than from its argument.
                    mCurrType = list.get(selectTypePosition);
                    setBottomViewData(list.get(selectTypePosition));
                });

        mLeaseViewModel.getResultMsg()
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String msg) {
                        // A message from the view model ends any pending submit. The upload dialog
                        // is closed and the text is shown in a dialog whose confirm button does
                        // nothing.
                        hideUploadDialog();
                        showComplete();
                        DialogUtils.getInstance()
                                .showFixDialog(msg, new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {

                                    }
                                });
                    }
                });

        mLeaseViewModel.getSubmitResult()
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String leaseId) {
                        // Submission succeeded. The form is hidden, the contract list is told to
                        // refresh, and the returned id is stored so the finish button knows a
                        // lease exists.
                        hideUploadDialog();
                        showComplete();
                        //修改布局
                        getBinding().llZlRoot.setVisibility(View.GONE);
                        setTitle("提交成功");

                        //刷新合同列表
                        EventBus.getDefault().post(new RefreshContactEvent());
                        //显示提交结果
                        mNewLeaseId = leaseId;
                        refreshView(leaseId);
                    }
                });
        mLeaseViewModel.getStateLiveData()
                .observe(this, new Observer<NetworkState>() {
                    @Override
                    public void onChanged(NetworkState state) {
                        showComplete();
                        // Both the empty and the failed state offer a retry that reloads the
                        // person's info, and both show a dialog whose confirm closes the screen.
                        if (state.isEmpty()) {
                            showEmpty(R.string.status_no_data, new StatusLayout.OnRetryListener() {
                                @Override
                                public void onRetry(StatusLayout statusLayout) {
                                    //重试
                                    mLeaseViewModel.getZdWomenInfo(mCurrWmId);
                                }
                            });
                            DialogUtils.getInstance().showConfirmDialog(state.getMsg(), "确定", new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    finish();
                                }

                            });
                        } else if (state.isFailed()) {

                            showError(new StatusLayout.OnRetryListener() {
                                @Override
                                public void onRetry(StatusLayout statusLayout) {
                                    mLeaseViewModel.getZdWomenInfo(mCurrWmId);
                                }
                            });
                            DialogUtils.getInstance().showConfirmDialog(state.getMsg(), "确定", new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    finish();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        Timber.d("onTabSelected: %s ", position);
        LeaseTypeDetailResponse response = mLeaseTypeContentAdapter.getItem(position);
        if (response != null) {
            setBottomViewData(response);
        }
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts the base class setting for this screen's status bar text colour.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().stvZulin) {
            showSubmitDialog();
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Timber.d("onItemClick: %s ", position);
        RecyclerView rvLeaseType = getBinding().rvLeaseType;
    }

    /**
     * Fills the price area from a type. It only acts when the type has details, and it shows the
     * first detail. The description comes from mCurrType, so callers set mCurrType first.
     */
    private void setBottomViewData(LeaseTypeResponse response) {
        if (!ListUtils.isEmpty(response.getDetailList())) {
            //说明
            if (!mCurrType.getRemark().isEmpty()) {
                try {
                    // The remark is URL-decoded, so "a%20b" shows as "a b". If decoding throws,
                    // the raw remark is shown instead.
                    getBinding().tvTypeDesc.setText(URLDecoder.decode(mCurrType.getRemark()));
                } catch (Exception e) {
                    getBinding().tvTypeDesc.setText(mCurrType.getRemark());
                    e.printStackTrace();
                }
                getBinding().tvTypeDesc.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvTypeDesc.setVisibility(View.GONE);
            }

            // The adapter shows every detail of the type, while the price area below uses item 0.
            mLeaseTypeContentAdapter.setData(response.getDetailList());

            //默认取第一份详情数据
            mCurrTypeDetail = response.getDetailList().get(0);
            //总计费用
            getBinding().tvTotalMoney.setText(calTotalMoney(mCurrTypeDetail));
            //租金
            String pro = mCurrTypeDetail.getLeaseDays2() + "天租金: ¥" + mCurrTypeDetail.getTotalPackMoney();
            // For example, leaseDays2 30 and totalPackMoney 199 give "30天租金: ¥199".
            getBinding().tvZujin.setText(pro);
            //押金
            String cash = "押金: ¥" + mCurrTypeDetail.getCash();
            getBinding().tvYajin.setText(cash);
            //详细描述
            getBinding().tvDetailRemark.setText(mCurrTypeDetail.getRemark());
        }
    }

    /**
     * Used for a detail chosen in the adapter. It updates only the price texts and
     * mCurrTypeDetail, leaving the description and the adapter untouched.
     */
    private void setBottomViewData(LeaseTypeDetailResponse detailResponse) {

        mCurrTypeDetail = detailResponse;
        //总计费用
        String total = calTotalMoney(detailResponse);
        getBinding().tvTotalMoney.setText(total);
        //租金
        String pro = detailResponse.getLeaseDays2() + "天租金: ¥" + detailResponse.getTotalPackMoney();
        getBinding().tvZujin.setText(pro);
        //押金
        String cash = "押金: ¥" + detailResponse.getCash();
        getBinding().tvYajin.setText(cash);
        //详细描述
        getBinding().tvDetailRemark.setText(detailResponse.getRemark());

        Timber.d("setBottomViewData: %s ",mCurrTypeDetail.getTotal());
    }

    /**
     * Opens the payment dialog only when both a type and a detail are chosen and the computed
     * total is non-empty.
     */
    private void showSubmitDialog() {
        //提交按钮
        if (mCurrType == null || mCurrTypeDetail == null) {
            return;
        }

        String total = calTotalMoney(mCurrTypeDetail);
        if (total.isEmpty()) {
            return;
        }
        // The dialog title joins the type and detail names, as in "Type - Detail". The chosen pay
        // type is sent to submitOrder together with mCurrLeaseId, which is empty for a new lease.
        new BottomPayDialog.Builder(getActivity())
                .setOrderTitle(mCurrType.getPackName() + " - " + mCurrTypeDetail.getPackName())
                .setOrderMoney(total)
                .setOnSubmit(new BottomPayDialog.OnSubmit() {
                    @Override
                    public void setOnSubmitListener(int payType) {
                        if (mCurrTypeDetail == null) {
                            return;
                        }
                        //上传数据中...
                        showUploadDialog("正在提交申请");
                        // Pay types 0, 1 and 2 map to the labels shown on the success page. Any
                        // other value keeps the label from an earlier submit.
                        if (payType == 0) {
                            payTypeValue = "微信支付";
                        } else if (payType == 1) {
                            payTypeValue = "支付宝支付";
                        } else if (payType == 2) {
                            payTypeValue = "线下支付";
                        }

                        Timber.d("setBottomViewData: %s ",mCurrTypeDetail.getTotal());
                        mLeaseViewModel.submitOrder(payType, mCurrTypeDetail, mCurrWmId, mCurrLeaseId, mCurrType.getId());
                    }
                })
                .create().show();

    }

    /**
     * Pay label of the last submit. refreshView compares it with the offline label to pick the
     * wording.
     */
    private String payTypeValue;

    /**
     * The inflate listener is registered before inflate() because inflating is what runs it and
     * fills the success page.
     */
    private void refreshView(String leaseId) {
        getBinding().viewSuccess.setOnInflateListener((stub, inflated) -> {
            TextView tvPayResult = inflated.findViewById(R.id.tv_pay_result);
            TextView tvPayResult2 = inflated.findViewById(R.id.tv_pay_result2);
            TextView ivDataNo = inflated.findViewById(R.id.tv_data_no);
            TextView tvPayType = inflated.findViewById(R.id.tv_pay_type);
            TextView tvTotalResult = inflated.findViewById(R.id.tv_total_result);
            ShapeTextView stvFinish = inflated.findViewById(R.id.stv_finish);

            // Offline payment asks for the user's confirmation; the other methods ask the user to
            // pay.
            if (TextUtils.equals("线下支付", payTypeValue)) {
                tvPayResult.setText("提交申请，请等待用户确认");
                tvPayResult2.setText("付款申请已发送消息提醒，请联系用户确认");
            } else {
                tvPayResult.setText("提交成功，请等待用户付款");
                tvPayResult2.setText("付款申请已发送消息提醒，请联系用户付款");
            }

            //编辑时显示原单号，新建时显示新单号
            if (!TextUtils.isEmpty(mCurrLeaseId)) {
                ivDataNo.setText(mCurrLeaseId);
            } else {
                ivDataNo.setText(leaseId);
            }

            tvPayType.setText(payTypeValue);
            // The total is recomputed with the same renewal rule as the price area, so both
            // amounts match.
            tvTotalResult.setText("¥" + calTotalMoney(mCurrTypeDetail));
            //显示成功，可以离开
            canGoHomeLeasePage = true;

            //刷新
            EventBus.getDefault().post(new SubmitOrderEvent(TextUtils.isEmpty(mCurrLeaseId), mCurrWmId));

            // If no new lease id was stored, the activity just finishes. Otherwise it opens the
            // lease detail, passing the now-true home flag, and then finishes. SubmitOrderEvent
            // above carries true for a new lease.
            stvFinish.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mNewLeaseId)) {
                    finish();
                    return;
                }
                String realLeaseId = !TextUtils.isEmpty(mCurrLeaseId) ? mCurrLeaseId : leaseId;
                //跳到当前套餐详情
                LeaseDetailActivity.start(getActivity(), realLeaseId, canGoHomeLeasePage);
                finish();
            });
        });

        getBinding().viewSuccess.inflate();
    }

    /*
     * 计算总金额
     *    1. 如果是新租押金不减  取的就是total
     *    2. 如果是续租默认抵押金 取的就是减去押金后的余额
     * */
    private String calTotalMoney(LeaseTypeDetailResponse response) {
        Timber.d("calTotalMoney: %s ",mCurrPackTypeId);
        // Worked example for a renewal: total "300" and cash "100" give "200.00". Total "50" and
        // cash "100" give "-50.00". If either string fails to parse, the raw total is returned.
        if (!TextUtils.isEmpty(mCurrPackTypeId)) {
            try {
                double total = Double.parseDouble(response.getTotal());
                double cash = Double.parseDouble(response.getCash());
                DecimalFormat df = new DecimalFormat("#0.00");
                double diff = total - cash;
                if (diff == 0) {
                    return "0.00";
                }
                return df.format(diff);
            } catch (Exception e) {
                e.printStackTrace();
                return response.getTotal();
            }
        } else {
            return response.getTotal();
        }
    }

    /**
     * The message is applied only when the builder is first created, so later calls with different
     * text keep the first message.
     */
    private DataUploadDialog.Builder mUploadBuilder;//上传对话框构建者
    private BaseDialog mUploadDialog; //上传对话框

    /**
     * 显示上传dialog
     */
    public void showUploadDialog(String msg) {
        if (mUploadBuilder == null) {
            mUploadBuilder = new DataUploadDialog.Builder(getActivity())
                    .setMessage(msg);
        }

        if (mUploadDialog == null) {
            mUploadDialog = mUploadBuilder.create();
        }

        // Guards against showing the same dialog twice when submits repeat.
        if (!mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

    /**
     * 隐藏上传dialog
     */
    public void hideUploadDialog() {
        // Nothing to hide if no upload dialog was ever created.
        if (mUploadDialog == null) return;

        if (mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    /**
     * Builds the segment tab titles from each type's pack name. The listener keeps the same list,
     * so the indexes in onTabSelect match the tabs.
     */
    private void setSegLayout(List<LeaseTypeResponse> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            LeaseTypeResponse response = list.get(i);
            arr[i] = response.getPackName();
        }

        getBinding().segTabLayout.setTabData(arr);
        getBinding().segTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored so that a later list emission re-selects this type.
                selectTypePosition = position;
                LeaseTypeResponse response = list.get(position);
                if (!ListUtils.isEmpty(list) && response != null) {
                    mCurrType = response;

                    // Only the tapped type stays marked as selected.
                    for (LeaseTypeResponse temp : list) {
                        temp.setSelect(false);
                    }
                    response.setSelect(true);

                    // A type without cached details asks the view model to load them; the price
                    // area is not updated here.
                    if (ListUtils.isEmpty(response.getDetailList())) {
                        //重新取套餐详情
                        mLeaseViewModel.getLeaseTypeDetail(response, list);
                    } else {
                        // Cached details are shown again, starting from the first one.
                        mLeaseTypeContentAdapter.setSelectedPosition(0);
                        mLeaseTypeContentAdapter.setData(response.getDetailList());
                        setBottomViewData(response);
                    }
                }
                // Each segment change scrolls the detail list back to the top.
                getBinding().rvLeaseTypeDetail.scrollToPosition(0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
