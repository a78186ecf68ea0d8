/*
 * Shows the detail lists behind one of four "new data" counters, for either the current month or
 * today, reusing the device-page layout of a tab strip above a ViewPager. start() packs the period
 * and the data kind into the Intent, and initData() reads them back, clamps the kind, builds the
 * title and fills a FragmentPagerAdapter. Only the lease kind gets two pages (pending and leased),
 * so the tab strip is bound to the pager only when more than one page exists and is hidden
 * otherwise.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.ActivityDevicePageBinding;
import com.ellazo.zd.ui.fragment.NewDataCreateListFragment;
import com.ellazo.zd.ui.fragment.NewDataListFragment;

/**
 * description: 新增数据明细（本月 / 今日的新增孕妇、新增租赁、新增订单、退租仪器）
 * 借用设备列表页的布局：标签栏 + ViewPager，只有新增租赁分“待处理 / 已租赁”两个标签
 */
public class NewDataActivity extends AppActivity<ActivityDevicePageBinding> {

    /**
     * Extra keys shared by start() and initData(); both sides must use the same strings.
     */
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";
    private static final String KEY_DATA_TYPE = "DATA_TYPE";

    /** pageType：按月 / 按日 */
    public static final int PAGE_MONTH = 0;
    public static final int PAGE_DAY = 1;

    /** dataType：新增孕妇、新增租赁、新增订单、退租仪器 */
    public static final int DATA_WOMEN = 0;
    public static final int DATA_LEASE = 1;
    public static final int DATA_CREATE = 2;
    public static final int DATA_RETURN = 3;

    /**
     * Indexed by the DATA_* constants, so their values 0 to 3 must stay in this order.
     */
    private static final String[] DATA_TITLES = {"新增孕妇", "新增租赁", "新增订单", "退租仪器"};

    /**
     * @param pageType {@link #PAGE_MONTH} 本月，{@link #PAGE_DAY} 今日
     * @param dataType {@link #DATA_WOMEN} 等
     */
    public static void start(Context context, int pageType, int dataType) {
        Intent intent = new Intent(context, NewDataActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, pageType);
        intent.putExtra(KEY_DATA_TYPE, dataType);
        context.startActivity(intent);
    }

    @Override
    protected ActivityDevicePageBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDevicePageBinding.inflate(inflater);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts whatever the base class returns, so this page uses the opposite status-bar font
        // shade to the default.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initView() {
        // The search icon from the shared layout has no use on this page.
        getBinding().ivLeaseSearch.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        int pageType = getInt(KEY_PAGE_TYPE);
        // Clamps the kind into 0..3 so the DATA_TITLES lookup cannot go out of bounds; e.g. an
        // extra of 7 becomes DATA_RETURN and -1 becomes DATA_WOMEN.
        int dataType = Math.max(DATA_WOMEN, Math.min(DATA_RETURN, getInt(KEY_DATA_TYPE)));
        // 列表页里：dataType 0 按月，其他按日
        int period = pageType == PAGE_MONTH ? 0 : 1;
        setTitle((pageType == PAGE_MONTH ? "本月" : "今日") + DATA_TITLES[dataType]);

        FragmentPagerAdapter<AppFragment<?, ?>> pagerAdapter = new FragmentPagerAdapter<>(this);
        if (dataType == DATA_WOMEN) {
            pagerAdapter.addFragment(NewDataListFragment.newInstance(NewDataListFragment.TYPE_WOMEN, period));
        } else if (dataType == DATA_LEASE) {
            pagerAdapter.addFragment(NewDataListFragment.newInstance(NewDataListFragment.TYPE_WAIT, period), "待处理");
            pagerAdapter.addFragment(NewDataListFragment.newInstance(NewDataListFragment.TYPE_ALREADY, period), "已租赁");
        } else {
            // NewDataCreateListFragment 的 pageType：2 新建订单，其他为退租
            pagerAdapter.addFragment(NewDataCreateListFragment.newInstance(dataType, period));
        }
        getBinding().vpReport.setAdapter(pagerAdapter);
        // With a single page the tab strip would show a lone tab, so it is hidden; only the lease
        // case reaches two pages.
        if (pagerAdapter.getCount() > 1) {
            getBinding().slideTab.setViewPager(getBinding().vpReport);
        } else {
            getBinding().slideTab.setVisibility(View.GONE);
        }
    }
}
