/*
 * Runs the main screen: a pager with three fragments (contacts, lease, mine) that can't be swiped
 * and is driven by a navigation list, plus a start-side sliding drawer listing the user's
 * hospitals with settings, version check, password change and logout rows. initView builds the
 * drawer list and the pager; initData then registers HomeViewModel observers, checks notification
 * permission and parses any push deep link. A hospital switch from a drawer tap, the picker dialog
 * or a push writes the choice into BaseSingleUser and posts ChangeHospitalEvent on EventBus. A
 * push for another hospital that arrives before the hospital list is parked in MessageManager, and
 * checkPushState applies it once the list loads.
 */
package com.ellazo.zd.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.push.XGPushUtils;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.databinding.ActivityHomeBinding;
import com.ellazo.zd.event.ChangeHospitalEvent;
import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.manager.MessageManager;
import com.ellazo.zd.net.bean.response.AppVersion;
import com.ellazo.zd.net.bean.response.PushJsonResponse;
import com.ellazo.zd.net.bean.response.ZdHospitalResponse;
import com.ellazo.zd.ui.adapter.MyHospitalAdapter;
import com.ellazo.zd.ui.adapter.NavigationAdapter;
import com.ellazo.zd.ui.dialog.AlertMessageDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.dialog.SelectDialog;
import com.ellazo.zd.ui.dialog.UpdateDialog;
import com.ellazo.zd.ui.fragment.ContactFragment;
import com.ellazo.zd.ui.fragment.LeasePageFragment;
import com.ellazo.zd.ui.fragment.MineFragment;
import com.ellazo.zd.ui.view.SlidingDrawerLayout;
import com.ellazo.zd.ui.viewmodel.HomeViewModel;
import com.ellazo.zd.utils.AppUtils;
import com.ellazo.zd.utils.CrashUtils;
import com.ellazo.zd.utils.DialogUtils;
import com.ellazo.zd.utils.DoubleClickHelper;
import com.ellazo.zd.utils.FastJsonUtils;
import com.ellazo.zd.utils.ListUtils;
import com.ellazo.zd.utils.NotificationUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * desc   : 首页界面，用来切换 Fragment
 */
public class HomeActivity
        extends AppActivity<ActivityHomeBinding>
        implements NavigationAdapter.OnNavigationListener,
        SlidingDrawerLayout.OnDrawerScrollListener, BaseAdapter.OnItemClickListener {

    /**
     * Bundle key under which onSaveInstanceState stores the pager position and
     * onRestoreInstanceState reads it back.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex";
    /**
     * Intent extra holding the fragment Class to show; onNewIntent turns it into a pager index
     * through the pager adapter.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";
    private NavigationAdapter mNavigationAdapter;
    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
    private MyHospitalAdapter mAdapter;
    private HomeViewModel mHomeViewModel;
    /**
     * Set when the user confirms a hospital switch in the drawer; onDrawerClosed consumes it, so
     * the return to the first tab and the ChangeHospitalEvent wait until the drawer has closed.
     */
    private boolean confirmChange = false;
    /**
     * Kept as a field and reused so the download ID observer can hand the server's download record
     * ID to the dialog built by showUpdateDialog.
     */
    private UpdateDialog.Builder mUpdateBuilder;
    /**
     * 判断是否展示过通知开启提醒窗口
     */
    private boolean hasShowNotifyAlert = false;
    /**
     * Kept so searchWomenLease can reach the lease page instance that sits at pager index 1.
     */
    private LeasePageFragment mLeasePageFragment;

    public static void start(Context context) {
        start(context, ContactFragment.class);
    }

    /**
     * The fragment class travels as a Serializable extra and is read back in onNewIntent.
     */
    public static void start(Context context, Class<? extends AppFragment<?, ?>> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass);
        // 如果不是 activity 的上下文就需要加 new task 标记
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ActivityHomeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Filled later by the hospital list observer in setViewModel; initScheme and
        // checkPushState read its data to find a push's hospital.
        mAdapter = new MyHospitalAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        getBinding().icMenuHome.rvHospital.setAdapter(mAdapter);
        getBinding().icMenuHome.tvAppVersion.setText("当前版本: V" + AppUtils.getAppVersionName());
        // These ids belong to the drawer menu views; onClick tells them apart by comparing the
        // clicked view with the binding's references.
        setOnClickListener(R.id.sfl_app_setting, R.id.sfl_app_version
                , R.id.sfl_pwd, R.id.tv_logout);
        setViewPager();
    }

    /**
     * Adds navigation items and pager pages in the same order, so navigation position n and pager
     * item n are the same tab (0 contacts, 1 lease, 2 mine); the range checks in
     * onNavigationItemSelected and switchFragment accept only 0 to 2.
     */
    private void setViewPager() {

        mNavigationAdapter = new NavigationAdapter(this);
        mNavigationAdapter.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_contact), ContextCompat.getDrawable(this, R.drawable.home_contact_selector)));
        mNavigationAdapter.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_zuyue), ContextCompat.getDrawable(this, R.drawable.home_zuyue_selector)));
        mNavigationAdapter.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_mine), ContextCompat.getDrawable(this, R.drawable.home_mine_selector)));
        mNavigationAdapter.setOnNavigationListener(this);
        getBinding().rvHomeNavigation.setAdapter(mNavigationAdapter);

        //设置抽屉侧滑过程触摸区域为全屏
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        getBinding().slideDrawer.setContentSensitiveEdgeSize(displayMetrics.widthPixels);
        // The open drawer takes 80 percent of the screen width, e.g. 864 px on a 1080 px wide
        // display.
        getBinding().slideDrawer.setStartDrawerWidthPercent(0.8f);
        // Registered so onDrawerClosed can finish a hospital switch confirmed in onItemClick.
        getBinding().slideDrawer.addOnDrawerScrollListener(this);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(ContactFragment.newInstance());
        mLeasePageFragment = LeasePageFragment.newInstance();
        mPagerAdapter.addFragment(mLeasePageFragment);
        mPagerAdapter.addFragment(MineFragment.newInstance());

        getBinding().vpHomePager.setAdapter(mPagerAdapter);
        // With swiping off, pages change only through navigation taps, switchFragment and
        // onBackPressed.
        getBinding().vpHomePager.setNoScroll(true);
    }

    /**
     * setIntent comes first so both the fragment-class extra and initScheme read the new intent
     * rather than the one that created the activity.
     */
    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        switchFragment(mPagerAdapter.getFragmentIndex(getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS)));
        initScheme();
    }

    /**
     * {@link NavigationAdapter.OnNavigationListener}
     */
    @Override
    public boolean onNavigationItemSelected(int position) {
        Timber.d("onNavigationItemSelected: %s ", position);
        if (position == 0 || position == 1 || position == 2) {
            getBinding().vpHomePager.setCurrentItem(position, false);
            return true;
        }
        return false;
    }

    @Override
    public void onSameItemClick(int position) {

    }

    /**
     * Moves the pager and also updates the navigation selection, so it suits calls that don't come
     * from a navigation tap. -1 returns at once and values outside 0 to 2 are ignored, so an
     * unknown index leaves the current tab unchanged.
     */
    private void switchFragment(int position) {
        if (position == -1) {
            return;
        }
        if (position == 0 || position == 1 || position == 2) {
            getBinding().vpHomePager.setCurrentItem(position, false);
            mNavigationAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Reads the deep link's index query parameter as PushJsonResponse JSON. If its hisId is the
     * current hospital, the push is recorded in MessageManager and the lease tab opens; if another
     * listed hospital matches, that hospital is selected first; if the drawer list is still empty
     * the push is only stored for checkPushState. A hisId matching no listed hospital is dropped.
     */
    private void initScheme() {
        Intent intent = getIntent();
        if (intent != null) {
            String intentUri = intent.getDataString();
            Uri uri = intent.getData();
            LogUtils.d("判断是否有推送内容: " + uri);
            // An intent without a data URI carries no push and ends here.
            if (uri == null) {
                return;
            }
            String scheme = uri.getScheme();
            String schemeSpecificitPart = uri.getAuthority();
            String host = uri.getHost();
            String port = String.valueOf(uri.getPort());
            String path = uri.getPath();
            String query = uri.getQuery();
            // Only this parameter drives the logic below; the other URI parts are read just for
            // the log line.
            String index = uri.getQueryParameter("index");

            LogUtils.d(intentUri, scheme, schemeSpecificitPart, host, port, path, query, index);

            if (!TextUtils.isEmpty(index)) {
                try {
                    // A parse error, or a null bean reaching getHisId, lands in the catch below
                    // before any state is set.
                    final PushJsonResponse pushJsonResponse = FastJsonUtils.toBean(index, PushJsonResponse.class);
                    if (TextUtils.equals(BaseSingleUser.getInstance().getHospitalId(), pushJsonResponse.getHisId())) {
                        CrashUtils.postCatchedException(new Exception("是当前医院，收到推送，打开页面"));
                        // Tag 1 with the stored JSON is the pair set on every path here and in
                        // checkPushState that opens the lease tab for a push.
                        MessageManager.getInstance().setPushTag(1);
                        MessageManager.getInstance().setPushJson(pushJsonResponse);
                        switchFragment(1);
                    } else {
                        //不是当前医院
                        if (!ListUtils.isEmpty(mAdapter.getData())) {
                            List<ZdHospitalResponse> hospitals = mAdapter.getData();

                            // The first pass only checks that the push's hospital is listed; the
                            // second pass rewrites the selection flags.
                            ZdHospitalResponse hospital = null;
                            for (ZdHospitalResponse itemData : hospitals) {
                                if (TextUtils.equals(itemData.getId(), pushJsonResponse.getHisId())) {
                                    hospital = itemData;
                                    break;
                                }
                            }

                            if(hospital == null){
                                return;
                            }

                            // Clears every flag and sets only the matching item, so exactly one
                            // hospital is marked, and copies its id, record and payType2 into
                            // BaseSingleUser.
                            for (ZdHospitalResponse itemData : mAdapter.getData()) {
                                itemData.setHasSelect(false);
                                if (TextUtils.equals(pushJsonResponse.getHisId(), itemData.getId())) {
                                    itemData.setHasSelect(true);
                                    BaseSingleUser.getInstance().setHospitalId(itemData.getId());
                                    BaseSingleUser.getInstance().setZdHospital(itemData);
                                    BaseSingleUser.getInstance().setPayType(itemData.getPayType2());
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // Posted only after BaseSingleUser holds the new hospital.
                            EventBus.getDefault().post(new ChangeHospitalEvent());
                            CrashUtils.postCatchedException(new Exception("不是当前医院，收到推送，切换医院，打开页面"));
                            MessageManager.getInstance().setPushTag(1);
                            MessageManager.getInstance().setPushJson(pushJsonResponse);
                            switchFragment(1);
                        } else {
                            // Stored without a tag; the hospital list observer calls
                            // checkPushState, which applies it once hospitals are loaded.
                            MessageManager.getInstance().setPushJson(pushJsonResponse);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //清空推送角标数量
        XGPushUtils.resetBadgeNum(getActivity().getApplicationContext());
        // The flag is true only after the permission alert appeared and wasn't dismissed with its
        // left button, so coming back from the settings page rechecks the permission once and
        // toasts if it is still off.
        if (hasShowNotifyAlert) {
            hasShowNotifyAlert = false;
            if (!NotificationUtils.isNotifyEnabled(getActivity())) {
                toast("通知权限暂未开启");
            }
        }
    }

    /**
     * Observers are registered before initScheme runs, and initScheme can run before the hospital
     * list arrives; that is why a push for another hospital may be parked and applied later by
     * checkPushState.
     */
    @Override
    protected void initData() {
        setViewModel();
        checkNotificationPer();
        initScheme();
    }

    @NonNull
    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解除 Adapter，避免内存泄露
        getBinding().vpHomePager.setAdapter(null);
        getBinding().rvHomeNavigation.setAdapter(null);
        // Drops the navigation callback so the adapter stops referring to this activity.
        mNavigationAdapter.setOnNavigationListener(null);
    }

    /**
     * Returns early while an alert is pending. After 500 ms, if notifications are off, it sets the
     * flag and shows an alert: the left button clears the flag and toasts, the right button opens
     * the notification settings page and leaves the flag set for onResume.
     */
    private void checkNotificationPer() {
        if (hasShowNotifyAlert) {
            return;
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                final boolean isNotifyOpen = NotificationUtils.isNotifyEnabled(getActivity());
                LogUtils.d("是否有通知权限: " + isNotifyOpen);
                if (!isNotifyOpen) {
                    hasShowNotifyAlert = true;
                    DialogUtils.getInstance().showFullAlertDialog("请开启推送通知权限", "为了能及时收到租赁信息，请在设置中开启【允许通知】", "以后再说"
                            , "去开启", true, false, new AlertMessageDialog.OnListener() {
                                //放弃
                                @Override
                                public void onLeftClick(BaseDialog dialog) {
                                    dialog.dismiss();
                                    hasShowNotifyAlert = false;
                                    toast("通知权限暂未开启");
                                }

                                @Override
                                public void onRightClick(BaseDialog dialog) {
                                    dialog.dismiss();
                                    NotificationUtils.tryJumpNotifyPage(getActivity());
                                }
                            });
                }
            }
        }, 500);
    }

    /**
     * The ViewModel is scoped to this activity and every observer is tied to its lifecycle;
     * getUserInfo is called only after all observers are registered.
     */
    private void setViewModel() {
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mHomeViewModel.getAppVersionLiveData().observe(this, appVersion -> {
            showUpdateDialog(appVersion);
        });

        //下载记录 ID 监听
        mHomeViewModel.getDownloadIdLiveData().observe(this, downloadId -> {
            // The ID is forwarded only once showUpdateDialog has created the builder and only when
            // it is non-empty.
            if (mUpdateBuilder != null && !TextUtils.isEmpty(downloadId)) {
                mUpdateBuilder.setDownloadId(downloadId);
            }
        });

        // Each hospital list result replaces the drawer data, swaps the refresh text for the list,
        // rebuilds tabs if they were never set up, and then applies any parked push.
        mHomeViewModel.getHospitalList().observe(this, zdHospitalResponses -> {
            hideDialog();
            mAdapter.setData(zdHospitalResponses);
            getBinding().icMenuHome.rvHospital.setVisibility(View.VISIBLE);
            getBinding().icMenuHome.tvMenuRefresh.setVisibility(View.GONE);
            if (mNavigationAdapter == null) {
                setViewPager();
            }
            //检查是否有待处理的推送
            checkPushState();
        });

        // Only false opens the hospital picker; true and null do nothing.
        mHomeViewModel.getSelectCurHosp().observe(this, aBoolean -> {
            if (aBoolean == null) {
                return;
            }
            if (!aBoolean) {
                showSelectHospital();
            }
        });

        // Any logout result, whatever its value, hides the progress dialog and opens the login
        // screen.
        mHomeViewModel.getLogoutData().observe(this, s -> {
            hideDialog();
            LoginActivity.start(getActivity());
        });

        // Every network state hides the progress dialog; on failure the message is shown and, if
        // no hospitals have loaded, the list gives way to a refresh text whose click calls
        // getZdHisList in onClick.
        mHomeViewModel.getStateLiveData().observe(this, networkState -> {
            hideDialog();
            if (networkState.isFailed()) {
                DialogUtils.getInstance().showFixDialog(networkState.getMsg());
                if (ListUtils.isEmpty(mAdapter.getData())) {
                    getBinding().icMenuHome.rvHospital.setVisibility(View.GONE);
                    getBinding().icMenuHome.tvMenuRefresh.setVisibility(View.VISIBLE);
                    // Registered only here, so the refresh text becomes clickable after a failed
                    // state while the list is empty.
                    setOnClickListener(R.id.tv_menu_refresh);
                }
            }
        });

        mHomeViewModel.getUserInfo();
        LogUtils.d("获取信息");
    }

    /**
     * isMust equal to 1 forces the update; null or any other value leaves it optional. A showing
     * dialog is dismissed and the same builder is reconfigured, so one update dialog is visible at
     * a time.
     */
    private void showUpdateDialog(AppVersion appVersion) {
        if (appVersion == null)
            return;

        boolean forceUpdate = false;
        if (appVersion.getIsMust() != null && appVersion.getIsMust() == 1) {
            forceUpdate = true;
        }

        if (mUpdateBuilder == null) {
            mUpdateBuilder = new UpdateDialog.Builder(getActivity());
        }
        if (mUpdateBuilder.isShowing()) {
            mUpdateBuilder.dismiss();
        }

        mUpdateBuilder.setVersionName("V" + appVersion.getVersionName())
                .setForceUpdate(forceUpdate)
                .setUpdateLog(appVersion.getRemark())
                .setDownloadUrl(appVersion.getDownUrl())
                .setDownloadCallBack(new UpdateDialog.OnDownload() {
                    @Override
                    public void onClick() {
                        //下载前先添加下载记录
                        if (mHomeViewModel != null) {
                            // Passes an empty download ID; after a successful download the call
                            // repeats with the ID stored in BaseSingleUser, and is skipped if that
                            // ID is empty.
                            mHomeViewModel.saveDownLog("" , appVersion.getId());
                        }
                    }

                    @Override
                    public void onDownloadSuccess() {
                        //下载成功，更新下载记录
                        if (mHomeViewModel != null) {
                            String downloadId = BaseSingleUser.getInstance().getDownloadId();
                            if (!TextUtils.isEmpty(downloadId)) {
                                mHomeViewModel.saveDownLog(downloadId, appVersion.getId());
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Shows a single-choice picker over the drawer's hospitals with the first entry preselected
     * and no cancel text; does nothing while the list is empty.
     */
    private void showSelectHospital() {
        if (ListUtils.isEmpty(mAdapter.getData())) {
            return;
        }

        new SelectDialog.Builder(this)
                .setTitle("请选择您的驻点医院")
                .setList(mAdapter.getData())
                .setSingleSelect()
                .setSelect(0)
                .setCancelText(null)
                .setListener(new SelectDialog.OnListener<ZdHospitalResponse>() {

                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer, ZdHospitalResponse> data) {
                        ZdHospitalResponse selected = null;
                        // The loop breaks after one entry, so only the first key the HashMap
                        // iterator yields is used.
                        for (Iterator<Integer> iterator = data.keySet().iterator(); iterator.hasNext(); ) {
                            Integer key = iterator.next();
                            selected = data.get(key);
                            break;
                        }

                        if (selected == null) {
                            return;
                        }

                        // Sets the flag on the matching item and copies it into BaseSingleUser;
                        // other items keep their current flags.
                        for (ZdHospitalResponse itemData : mAdapter.getData()) {
                            if (TextUtils.equals(selected.getId() , itemData.getId())) {
                                itemData.setHasSelect(true);
                                BaseSingleUser.getInstance().setHospitalId(itemData.getId());
                                BaseSingleUser.getInstance().setZdHospital(itemData);
                                BaseSingleUser.getInstance().setPayType(itemData.getPayType2());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ChangeHospitalEvent());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    /**
     * 检查是否有待处理的推送，有则切换到推送对应的医院
     */
    private void checkPushState() {
        PushJsonResponse pushJsonResponse = MessageManager.getInstance().getPushJson();
        LogUtils.d("判断是否有推送: " + pushJsonResponse);
        if (pushJsonResponse == null) {
            return;
        }
        // Without loaded hospitals the push stays stored until the next list delivery.
        if (mAdapter == null || ListUtils.isEmpty(mAdapter.getData())) {
            return;
        }

        List<ZdHospitalResponse> hospitals = mAdapter.getData();

        ZdHospitalResponse hospital = null;
        for (ZdHospitalResponse itemData : hospitals) {
            if (TextUtils.equals(itemData.getId(), pushJsonResponse.getHisId())) {
                hospital = itemData;
                break;
            }
        }

        if (hospital == null) {
            return;
        }

        for (ZdHospitalResponse itemData : mAdapter.getData()) {
            itemData.setHasSelect(false);
            if (TextUtils.equals(pushJsonResponse.getHisId(), itemData.getId())) {
                itemData.setHasSelect(true);
                BaseSingleUser.getInstance().setHospitalId(itemData.getId());
                BaseSingleUser.getInstance().setZdHospital(itemData);
                BaseSingleUser.getInstance().setPayType(itemData.getPayType2());
            }
        }
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChangeHospitalEvent());
        // Sets tag 1 with the same JSON, the pair initScheme sets before opening the lease tab.
        MessageManager.getInstance().setPushTag(1);
        MessageManager.getInstance().setPushJson(pushJsonResponse);
        switchFragment(1);
    }

    @Override
    public void onScrollPercentChange(@NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull View drawerView, float percent) {

    }

    /**
     * Runs a switch confirmed in onItemClick only once the drawer has closed: clearing the flag
     * keeps later closes from repeating it, then the contacts tab is shown and ChangeHospitalEvent
     * is posted.
     */
    @Override
    public void onDrawerClosed(@NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull View drawerView) {
        Timber.d("onDrawerClosed: %s ", confirmChange);
        if (confirmChange) {
            confirmChange = false;
            switchFragment(0);
            EventBus.getDefault().post(new ChangeHospitalEvent());
        }
    }

    @Override
    public void onDrawerOpened(@NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull View drawerView) {

    }

    @Override
    public void onScrollStateChange(@NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull View drawerView
            , int scrollState) {

    }

    public void openDrawer() {
        getBinding().slideDrawer.openDrawer(Gravity.START, true);
    }

    public SlidingDrawerLayout getSlidingDrawerLayout() {
        return getBinding().slideDrawer;
    }

    /**
     * {@link BaseAdapter.OnItemClickListener}
     */

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A position with no item, or the hospital already current, does nothing. Otherwise a
        // confirm dialog appears; on confirm the flags and BaseSingleUser change at once, the list
        // is set again and the drawer closes, while the tab reset and event wait for
        // onDrawerClosed.
        Timber.d("onItemClick: %s ", position);
        final ZdHospitalResponse response = mAdapter.getItem(position);
        if (response == null) {
            return;
        }
        if (TextUtils.equals(BaseSingleUser.getInstance().getHospitalId(), response.getId())) {
            return;
        }
        String message = "是否切换到\"" + response.getHisName() + "\"？";
        DialogUtils.getInstance().showFullDialog(message, "确定", "取消", new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                confirmChange = true;
                final List<ZdHospitalResponse> data = mAdapter.getData();
                if (!ListUtils.isEmpty(data)) {
                    for (ZdHospitalResponse itemData : data) {
                        itemData.setHasSelect(false);
                        if (TextUtils.equals(response.getId(), itemData.getId())) {
                            itemData.setHasSelect(true);
                            BaseSingleUser.getInstance().setHospitalId(itemData.getId());
                            BaseSingleUser.getInstance().setZdHospital(itemData);
                            BaseSingleUser.getInstance().setPayType(itemData.getPayType2());
                        }
                    }
                    mAdapter.setData(data);

                    confirmChange = true;
                    hideDrawer();
                }
            }
        });
    }

    public void hideDrawer() {
        getBinding().slideDrawer.closeDrawer(true);
    }

    /**
     * {@link View.OnClickListener}
     */
    @Override
    public void onClick(View view) {
        // Dispatches by comparing the clicked view with binding references; the version row calls
        // checkAppVersion with true, and showUpdateDialog runs whenever the version LiveData
        // emits.
        if (view == getBinding().icMenuHome.sflAppSetting) {
            SettingActivity.start(getActivity());
        } else if (view == getBinding().icMenuHome.sflAppVersion) {
            mHomeViewModel.checkAppVersion(true);
        } else if (view == getBinding().icMenuHome.sflPwd) {
            ChangePwdActivity.start(getActivity());
        } else if (view == getBinding().icMenuHome.tvLogout) {
            showExitDialog();
        } else if (view == getBinding().icMenuHome.tvMenuRefresh) {
            mHomeViewModel.getZdHisList();
        }
    }

    /**
     * On confirm a progress message appears and logout starts; the logout observer hides it and
     * opens the login screen.
     */
    private void showExitDialog() {
        DialogUtils.getInstance().showFullDialog("是否退出登录？", "确定", "取消", new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                showDialogWithMsg("正在退出登录...");
                mHomeViewModel.logout();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存当前 Fragment 索引位置
        outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, getBinding().vpHomePager.getCurrentItem());
    }

    /**
     * Back first closes an open drawer, then returns to the first tab, then asks for a second
     * press judged by DoubleClickHelper; only then does the task move to the back, and
     * finishAllActivities runs 300 ms later.
     */
    @Override
    public void onBackPressed() {
        if (getBinding().slideDrawer.hasOpenedDrawer()) {
            getBinding().slideDrawer.closeDrawer(true);
            return;
        }
        if (getBinding().vpHomePager.getCurrentItem() > 0) {
            getBinding().vpHomePager.setCurrentItem(0, false);
            mNavigationAdapter.setSelectedPosition(0);
            return;
        }
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }
        moveTaskToBack(false);
        postDelayed(() -> {
            // 结束所有 Activity
            ActivityManager.getInstance().finishAllActivities();
        }, 300);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which selects the contacts tab.
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX));
    }

    /**
     * Hands the keyword to the lease fragment, then shows its tab at index 1.
     */
    public void searchWomenLease (String keyword) {
        mLeasePageFragment.searchWomenLease(keyword);
        switchFragment(1);
    }

}
