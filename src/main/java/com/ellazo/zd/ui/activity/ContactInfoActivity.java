/*
 * Shows one woman's record in three paged tabs (basic info, pregnancy info, medical history) and
 * lets the user save it or open order submission. A launcher passes either a list item or a bare
 * id; initView resolves the id and builds the pager, and initData adds the matching tab titles,
 * wires the ContactViewModel observers and requests the record. Those observers fill the header
 * and button states, close dialogs, and report errors, while the save button validates mCurrWomen
 * and sends it back through the view model. The pager and the tab list are kept in step by
 * onPageSelected and onTabSelected, and a RefreshContactEvent on the EventBus triggers a reload.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.ellazo.base.BaseDialog;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.ActivityContactInfoBinding;
import com.ellazo.zd.event.RefreshContactEvent;
import com.ellazo.zd.net.bean.response.WomenPageResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.ui.adapter.TabAdapter;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.dialog.UploadProgressDialog;
import com.ellazo.zd.ui.fragment.ContactBasicFragment;
import com.ellazo.zd.ui.fragment.ContactMedicalHistoryFragment;
import com.ellazo.zd.ui.fragment.ContactPregnancyFragment;
import com.ellazo.zd.ui.viewmodel.ContactViewModel;
import com.ellazo.zd.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ContactInfoActivity extends AppActivity<ActivityContactInfoBinding> implements TabAdapter.OnTabListener,
        ViewPager.OnPageChangeListener {
    /**
     * Carries a WomenPageResponse.ListResponse; KEY_WM_ID carries a plain id string, and initView
     * reads the parcelable first.
     */
    public static final String KEY_WM = "key_wm";
    private static final String KEY_WM_ID = "WM_ID";

    private TabAdapter mTabAdapter;

    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
    private BaseDialog mUpDialog;
    private DataUploadDialog.Builder mUploadBuilder;
    private UploadProgressDialog.Builder mUpBuilder;
    private BaseDialog mMessageDialog;
    private MessageDialog.Builder mMessageBuilder;

    private ContactBasicFragment mBaseFragment;
    private ContactPregnancyFragment mInfoFragment;
    private ContactMedicalHistoryFragment mHistoryFragment;
    /**
     * Latest record delivered by the view model; it stays null until the first load, and the click
     * handlers return early while it is null.
     */
    private WomenResponse mCurrWomen;
    private ContactViewModel mContactViewModel;
    /**
     * Written by both the page and the tab callbacks, so it follows whichever one moved last.
     */
    private int currentPosition;
    private BaseDialog mUploadDialog;
    private boolean isEditWm = false;
    private String mWmId;


    /**
     * Opens the screen from a list item; the id is taken from the item in initView.
     */
    public static void start(Context context, WomenPageResponse.ListResponse zdWomen) {
        Intent intent = new Intent(context, ContactInfoActivity.class);
        intent.putExtra(KEY_WM, zdWomen);
        context.startActivity(intent);
    }

    /**
     * Opens the screen from an id alone; the header then waits for the fetch in getWmInfo.
     */
    public static void start(Context context, String womenId) {
        Intent intent = new Intent(context, ContactInfoActivity.class);
        intent.putExtra(KEY_WM_ID, womenId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityContactInfoBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityContactInfoBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_close, R.id.sfl_apply, R.id.tv_save);
        // When neither extra is present, mWmId stays null and getWmInfo skips the fetch, leaving
        // the header empty.
        WomenPageResponse.ListResponse womenResponse = getParcelable(KEY_WM);
        if (womenResponse != null) {
            mWmId = womenResponse.getWomanId();
        } else {
            mWmId = getString(KEY_WM_ID);
        }

        // Fragments are added at indexes 0, 1 and 2, and initData must add the tab titles in the
        // same order because onTabSelected passes the tab index straight to setCurrentItem.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mBaseFragment = ContactBasicFragment.newInstance();
        mPagerAdapter.addFragment(mBaseFragment, "基本信息");
        // The pregnancy and history fragments get the id at creation; the basic fragment gets no
        // arguments.
        mInfoFragment = ContactPregnancyFragment.newInstance(mWmId);
        mPagerAdapter.addFragment(mInfoFragment, "孕产信息");
        mHistoryFragment = ContactMedicalHistoryFragment.newInstance(mWmId);
        mPagerAdapter.addFragment(mHistoryFragment, "病史记录");
        getBinding().vpContact.setAdapter(mPagerAdapter);
        getBinding().vpContact.addOnPageChangeListener(this);

        mTabAdapter = new TabAdapter(getActivity());
        getBinding().rvContactTab.setAdapter(mTabAdapter);

        ImmersionBar.setTitleBar(getActivity(), getBinding().tbContact);

        // Ignored until a record has loaded, because the id comes from mCurrWomen rather than from
        // mWmId.
        getBinding().llTotalRecord.setOnClickListener(v -> {
            if (mCurrWomen == null) return;
            WomenPageActivity.start(getActivity(), mCurrWomen.getWomanId());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the check stops a second
        // registration; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        mTabAdapter.addItem("基本信息");
        mTabAdapter.addItem("孕产信息");
        mTabAdapter.addItem("病史记录");
        mTabAdapter.setOnTabListener(this);
        // setViewModel must come first because getWmInfo uses the view model it creates.
        setViewModel();
        getWmInfo();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Flips whatever dark-font setting the base activity uses.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page listener is attached before mTabAdapter is created in initView, so an early
        // page callback would otherwise hit null.
        if (mTabAdapter == null) {
            return;
        }
        currentPosition = position;
        mTabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter and both listeners so the pager and tab list stop calling back into
        // this activity once it is destroyed.
        getBinding().vpContact.setAdapter(null);
        getBinding().vpContact.removeOnPageChangeListener(this);
        mTabAdapter.setOnTabListener(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        currentPosition = position;
        getBinding().vpContact.setCurrentItem(position);
        return true;
    }


    @Override
    public void onClick(View v) {
        if (v == getBinding().ivClose) {
            showExitAlert();
        } else if (v == getBinding().sflApply) {
            // Apply needs a loaded record to supply the woman id.
            if (mCurrWomen == null) return;

            OrderSubmitActivity.start(getActivity(), mCurrWomen.getWomanId());
        } else if (v == getBinding().tvSave) {
            if (mCurrWomen == null) return;
            // Checks run in order (id card, age, RegYunZhou, fetus count) and stop at the first
            // gap with a toast; a fetus count of null or 0 fails.
            if (TextUtils.isEmpty(mCurrWomen.getIdCard())) {
                toast("请输入身份证");
                return;
            }
            if (TextUtils.isEmpty(mCurrWomen.getAge())) {
                toast("请输入年龄");
                return;
            }
            if (TextUtils.isEmpty(mCurrWomen.getRegYunZhou())) {
                toast("请输入注册孕周");
                return;
            }
            if (mCurrWomen.getFetusNum() == null || mCurrWomen.getFetusNum() <= 0) {
                toast("请输入胎儿数量");
                return;
            }
            // The dialog is hidden by the edit-result observer on success or by the state observer
            // on any network state.
            showUploadDialog("正在保存数据");
            isEditWm = true;
            mContactViewModel.editWomen(mCurrWomen);
        }
    }

    /**
     * Shared by the close icon and the back button: with no record it finishes at once, with an
     * incomplete record it asks for confirmation first, otherwise it finishes.
     */
    private void showExitAlert() {
        if (mCurrWomen == null) {
            finish();
        } else {
            if (!mCurrWomen.isCompleteInfo()) {
                DialogUtils.getInstance().showFullDialog("孕妇信息未完善，是否关闭页面？", "确定", "取消", new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * The builder and the dialog are each created once and reused, so msg takes effect only on the
     * first call.
     */
    public void showUploadDialog(String msg) {
        if (mUploadBuilder == null) {
            mUploadBuilder = new DataUploadDialog.Builder(getActivity());
            mUploadBuilder.setMessage(msg);
        }

        if (mUploadDialog == null) {
            mUploadDialog = mUploadBuilder.create();
        }

        if (!mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

    public void hideUploadDialog() {
        if (null == mUploadDialog) return;
        if (mUploadDialog.isShowing()) mUploadDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        showExitAlert();
    }

    /**
     * The message is fixed when the builder is created, but the progress is pushed to the builder
     * on every call.
     */
    public void showProgressDialog(String msg, int progress) {
        if (mUpBuilder == null) {
            mUpBuilder = new UploadProgressDialog.Builder(getActivity());
            mUpBuilder.setMessage(msg);
        }

        if (mUpDialog == null) {
            mUpDialog = mUpBuilder.create();
        }
        mUpBuilder.setProgress(progress);
        LogUtils.d("showProgressDialog: " + progress);

        if (!mUpDialog.isShowing()) {
            mUpDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (null == mUpDialog) return;
        if (mUpDialog.isShowing()) mUpDialog.dismiss();
    }

    /**
     * title is used as the dialog's message and msg as the confirm button text; the heading is
     * always the fixed prompt string.
     */
    public void showMessageDialog(String title, String msg) {
        if (mMessageBuilder == null) {
            mMessageBuilder = new MessageDialog.Builder(getActivity());
            mMessageBuilder.setTitle("提示").setMessage(title)
                    .setConfirm(msg)
                    .setCancel(null)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setListener(null);
        }

        if (mMessageDialog == null) {
            mMessageDialog = mMessageBuilder.create();
        }

        // Re-applied on each call so a reused dialog shows the newest message and button text.
        mMessageBuilder.setMessage(title)
                .setConfirm(msg);

        if (!mMessageDialog.isShowing()) {
            mMessageDialog.show();
        }
    }

    public void hideMessageDialog() {
        if (null == mMessageDialog) return;
        if (mMessageDialog.isShowing()) mMessageDialog.dismiss();
    }

    private void setViewModel() {
        mContactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Each record hides the loading dialog and replaces mCurrWomen, but in edit mode it
        // returns before touching the header and buttons.
        mContactViewModel.getZdWomenInfoData().observe(this, zdWomens -> {
            hideDialog();
            mCurrWomen = zdWomens;

            if (mCurrWomen.isEditMode()) return;
            getBinding().tvWName.setText(mCurrWomen.getNameDecode() + "(" + mCurrWomen.getSerialNo() + ")");
            getBinding().tvRegDate.setText(mCurrWomen.getRegDate());
            getBinding().tvBelongZd.setText(mCurrWomen.getSalesmanName2());
            getBinding().tvYunzhou.setText(mCurrWomen.getNowYunZhou2());
            getBinding().tvTotalCount.setText(mCurrWomen.getTotalCount2() + "次");
            getBinding().tvRecord.setText(mCurrWomen.getLeaseCount2() + "条");
            // Incomplete record: the status is shown, apply is hidden and save is shown. A prompt
            // appears only when the id card is filled, and it names what is missing: both contacts
            // and records, one of them, or a generic request.
            if (!mCurrWomen.isCompleteInfo()) {
                getBinding().tvStatus.setVisibility(View.VISIBLE);
                getBinding().sflApply.setVisibility(View.GONE);
                getBinding().tvSave.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mCurrWomen.getIdCard())) {
                    String finalResult;
                    if (!mCurrWomen.isContacts() && !mCurrWomen.isRecord()) {
                        finalResult = "请完善紧急联系人信息和病史记录";
                    } else if (!mCurrWomen.isContacts()) {
                        finalResult = "请完善紧急联系人信息";
                    } else if (!mCurrWomen.isRecord()) {
                        finalResult = "请完善病史记录";
                    } else {
                        finalResult = "请完善信息";
                    }
                    DialogUtils.getInstance().showConfirmDialog(finalResult, "确定");
                }
            } else {
                getBinding().tvStatus.setVisibility(View.GONE);
                getBinding().sflApply.setVisibility(View.VISIBLE);
                getBinding().tvSave.setVisibility(View.GONE);
                //至少投保一次后，不显示投保按钮
                if (mCurrWomen.getLeaseCount3() > 0) {
                    getBinding().sflApply.setVisibility(View.GONE);
                }
            }
        });

        // After the user confirms the success dialog, the record is fetched again so the header
        // shows the saved values.
        mContactViewModel.getEditResultData().observe(this, integer -> {
            //更新成功
            hideUploadDialog();
            DialogUtils.getInstance().showConfirmDialog("保存成功", "确定", new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    getWmInfo();
                }
            });

        });

        // Every state hides all three dialogs; only a failed state then shows its message.
        mContactViewModel.getStateLiveData().observe(this, networkState -> {
            hideDialog();
            hideUploadDialog();
            hideProgressDialog();
            LogUtils.d("mContactViewModel: ");
            if (networkState.isFailed()) {
                showMessageDialog(networkState.getMsg(), "确定");
            }
        });
    }

    /**
     * Does nothing when the id is empty; the result arrives through the observers set up in
     * setViewModel.
     */
    private void getWmInfo() {
        if (!TextUtils.isEmpty(mWmId)) {
            showDialog();
            mContactViewModel.getZdWomenInfo(mWmId);
        }
    }


    /**
     * Delivered on the main thread. It reloads only when a record exists, is not in edit mode and
     * reports its base info complete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshContactEvent(RefreshContactEvent event) {
        Timber.d("刷新用户信息 %s", mCurrWomen);
        //编辑模式下不刷新数据
        if (mCurrWomen == null) return;
        if (mCurrWomen.isEditMode()) return;
        if (mCurrWomen.isBaseComplete()) {
            //保存更新一下
            getWmInfo();
        }
    }
}
