/*
 * Hosts five lease list pages in a ViewPager linked to a sliding tab strip, and sends search
 * criteria from a reusable dialog to the page currently shown. The visible index, currentPosition,
 * is updated by page selection, tab taps and submit-order events. It is read when the dialog opens
 * and on each resume. A submit-order event only sets a flag, and the next onResume performs the
 * page jump. searchWomenLease bypasses the dialog and always runs its search on the first page.
 */
package com.ellazo.zd.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellazo.base.BaseDialog;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.app.TitleBarFragment;
import com.ellazo.zd.databinding.FragmentZuyueBinding;
import com.ellazo.zd.event.SubmitOrderEvent;
import com.ellazo.zd.manager.MessageManager;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.dialog.SearchLeaseDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 首页租赁
 */

public class LeasePageFragment extends TitleBarFragment<HomeActivity, FragmentZuyueBinding>
    implements ViewPager.OnPageChangeListener, OnTabSelectListener {
  /**
   * Passed to the tab strip in the same order as the pages added in initView, so index i names
   * page i and matches the POSITION_ values.
   */
  private final String[] mTitles = { "全部", "待租赁", "已租赁", "到期未退", "已结束"};
  private LeaseListFragment mAllZyFragment;
  private LeaseListFragment mWaitZlFragment;
  private LeaseListFragment mAlreadyZlFragment;
  private LeaseListFragment mOutDateFragment;
  private LeaseListFragment mFinishFragment;
  /**
   * Only this page receives dialog searches. It changes only in onPageSelected.
   */
  private LeaseListFragment mCurrFragment;

  private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
  private int POSITION_ALL = 0;
  private int POSITION_WAIT = 1;
  private int POSITION_ALREADY = 2;
  private int POSITION_OUT = 3;
  private int POSITION_FINISH = 4;
  /**
   * Starts at 0, the first page. showSearchDialog and onResume read it to set per-page behaviour.
   */
  private int currentPosition;
  /**
   * Set by a first submit event and cleared after onResume jumps to currentPosition.
   */
  private boolean needChangePosition = false;   //是否需要在onResume中跳转页面

  private BaseDialog searchLeaseDialog;
  private SearchLeaseDialog.Builder mBuilder;

  /**
   * Stops a second tap from reopening the dialog while it is showing. Only the dismiss listener
   * clears it.
   */
  private boolean hasShowDialog = false;

  public static LeasePageFragment newInstance() {
    return new LeasePageFragment();
  }

  @Override
  protected FragmentZuyueBinding onCreateViewBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container) {
    return FragmentZuyueBinding.inflate(inflater, container, false);
  }

  @Override
  protected void initView() {
    LogUtils.d("initView: "+this);
    setOnClickListener(R.id.iv_lease_drawer, R.id.iv_lease_search);
    // The order of addFragment calls fixes the page indices 0 to 4 used everywhere else.
    mPagerAdapter = new FragmentPagerAdapter<>(this);
    mAllZyFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_ALL);
    mPagerAdapter.addFragment(mAllZyFragment, "全部");
    mWaitZlFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_WAIT);
    mPagerAdapter.addFragment(mWaitZlFragment, "待租赁");
    mAlreadyZlFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_ALREADY);
    mPagerAdapter.addFragment(mAlreadyZlFragment, "已租赁");
    mOutDateFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_OUT_DATE);
    mPagerAdapter.addFragment(mOutDateFragment, "到期未退");
    mFinishFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_FINISH);
    mPagerAdapter.addFragment(mFinishFragment, "已结束");

    // Set directly because the starting page is not reported through onPageSelected. Without this,
    // a search before any swipe would hit the null guard in onConfirm and be dropped.
    mCurrFragment = mAllZyFragment;

    getBinding().vpReport.setAdapter(mPagerAdapter);
    getBinding().vpReport.addOnPageChangeListener(this);

    getBinding().slideTab.setViewPager(getBinding().vpReport, mTitles);
    getBinding().slideTab.setOnTabSelectListener(this);
  }

  @Override
  protected void initData() {

  }

  @Override
  public boolean isStatusBarEnabled() {
    return !super.isStatusBarEnabled();
  }

  @Override
  public void onClick(View view) {
    if (view == getBinding().ivLeaseDrawer) {
      getAttachActivity().openDrawer();
    } else if (view == getBinding().ivLeaseSearch) {
      showSearchDialog();
    }
  }

  private void showSearchDialog() {
    if (hasShowDialog) return;  //避免重复开启
    hasShowDialog = true;
    // The builder and dialog are built once and reused. The confirm listener reads mCurrFragment
    // when it fires, so results go to the page visible at that moment.
    if (mBuilder == null) {
      mBuilder = new SearchLeaseDialog.Builder(getAttachActivity())
          .addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {  //关闭时重置
              hasShowDialog = false;
            }
          })
          .setOnSearchListener(new SearchLeaseDialog.OnSearchListener() {
            @Override
            public void onConfirm(String leaseNo, String womenName, String serialNo,
                String devNumber, String timeStart, String timeEnd) {
              if (mCurrFragment == null) return;
              mCurrFragment.searchData(leaseNo, womenName ,serialNo, devNumber, timeStart, timeEnd);
            }
          });

      searchLeaseDialog = mBuilder.create();
    }
    // Recomputed on every show because the page may have changed. For example, position 1 gives
    // false, while positions 0, 2 and 3 give true.
    mBuilder.setHasDevSearch(currentPosition == POSITION_ALL || currentPosition == POSITION_ALREADY
        || currentPosition == POSITION_OUT);
    searchLeaseDialog.show();
    Timber.d("showSearchDialog: %s ", getAttachActivity());
  }

  @Override
  public void onResume() {
    super.onResume();
    Timber.d("onResume:");
    // Both drawer settings follow the visible page each time this fragment resumes. Side-sliding
    // is allowed only on page 0.
    getAttachActivity().getSlidingDrawerLayout().setViewPager(getBinding().vpReport, currentPosition);   //更新区域设置
    getAttachActivity().getSlidingDrawerLayout().setCanOpen(currentPosition == POSITION_ALL);  //更新是否可侧滑
    // onResume can run many times, so registration is guarded. Unregistering happens only in
    // onDestroy, so events still arrive while paused.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // A push tag of 1 wins and forces page 0. In that case needChangePosition is left set, so the
    // pending jump waits for a later resume.
    if (MessageManager.getInstance().getPushTag() == 1) {
      getBinding().vpReport.setCurrentItem(0, false);
    } else if (needChangePosition) {
      needChangePosition = false;
      getBinding().vpReport.setCurrentItem(currentPosition, false);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)   //接收提交申请事件
  public void onSubmitOrderEvent(SubmitOrderEvent event) {
    // Events that are not the first submit only log.
    if (event.isFirst()) {  //首次提交申请
      needChangePosition = true;
      currentPosition = POSITION_ALL;
    }
    Timber.d("onSubmitOrderEvent: %s ", currentPosition);
  }

  @Override
  public void onDestroy() {
    getBinding().vpReport.setAdapter(null);
    getBinding().vpReport.removeOnPageChangeListener(this);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    currentPosition = position;
    // The cast holds because every page added in initView is a LeaseListFragment.
    mCurrFragment = (LeaseListFragment)mPagerAdapter.getItem(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onTabSelect(int position) {
    // Only the index is updated here. mCurrFragment follows once the pager itself reports the
    // selection.
    currentPosition = position;
  }

  @Override
  public void onTabReselect(int position) {

  }

  //搜索女士租赁关系
  public void searchWomenLease(String queryNumber) {
    // Refresh is blocked and the list cleared before switching to page 0 without animation. The
    // query then runs with queryNumber in the serial-number slot and empty strings for every other
    // criterion.
    mAllZyFragment.setNeedBlock(true); //上拉下拉刷新屏蔽
    mAllZyFragment.resetView();  //清空所有列表
    getBinding().vpReport.setCurrentItem(0, false);
    mAllZyFragment.searchData("", "",queryNumber, "", "", "");
  }
}
