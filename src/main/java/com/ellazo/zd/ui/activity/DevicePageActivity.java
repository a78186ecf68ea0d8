/*
 * Shows a device list split across four pages, each a DeviceListFragment of a different type, held
 * in a ViewPager that is linked to a sliding tab bar. Tab selection and page swipes both write
 * currentPosition, so it follows the visible page. The search icon opens one search dialog that is
 * reused, and a confirmed search goes to the fragment at currentPosition. The adapter is detached
 * from the pager before the activity is destroyed.
 */
package com.ellazo.zd.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellazo.base.BaseDialog;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.ActivityDevicePageBinding;
import com.ellazo.zd.ui.dialog.SearchDevDialog;
import com.ellazo.zd.ui.fragment.DeviceListFragment;

public class DevicePageActivity extends AppActivity<ActivityDevicePageBinding>
        implements  ViewPager.OnPageChangeListener,
                    OnTabSelectListener {

    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
    /**
     * Titles must stay in the same order as the fragments added in initView, because title i
     * labels page i in both the adapter and the tab bar.
     */
    private final String [] mTitles = new String[]{"全部", "已租赁", "空闲中", "维护中"};

    private DeviceListFragment mAllFragment;
    private DeviceListFragment mAlreadyFragment;
    private DeviceListFragment mSpareFragment;
    private DeviceListFragment mMaintainFragment;

    private SearchDevDialog.Builder mBuilder;
    private BaseDialog searchDevDialog;

    /**
     * These values match the order in which initView adds the fragments; for example, swiping to
     * the third page sets currentPosition to 2, which sends a search to mSpareFragment.
     */
    private int POSITION_ALL = 0;
    private int POSITION_ALREADY = 1;
    private int POSITION_SPARE = 2;
    private int POSITION_MAINTAIN = 3;
    /**
     * Starts at 0, which matches the first page, until a tab or page event changes it.
     */
    private int currentPosition;

    /**
     * Set while the dialog is showing and cleared only by its dismiss listener, so repeated taps
     * on the search icon cannot stack a second show.
     */
    private boolean hasShowDialog = false;

    @Override
    protected ActivityDevicePageBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDevicePageBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_lease_search);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(mAllFragment = DeviceListFragment.newInstance(DeviceListFragment.TYPE_ALL), mTitles[0]);
        mPagerAdapter.addFragment(mAlreadyFragment = DeviceListFragment.newInstance(DeviceListFragment.TYPE_ALREADY), mTitles[1]);
        mPagerAdapter.addFragment(mSpareFragment = DeviceListFragment.newInstance(DeviceListFragment.TYPE_SPARE), mTitles[2]);
        mPagerAdapter.addFragment(mMaintainFragment = DeviceListFragment.newInstance(DeviceListFragment.TYPE_MAINTAIN), mTitles[3]);
        getBinding().vpReport.setAdapter(mPagerAdapter);
        getBinding().vpReport.addOnPageChangeListener(this);
        // Called after the adapter is set so that the tab bar binds to a pager that already has
        // its pages.
        getBinding().slideTab.setViewPager(getBinding().vpReport, mTitles);
        getBinding().slideTab.setOnTabSelectListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivLeaseSearch) {
            showSearchDialog();
        }
    }

    @Override
    public void onTabSelect(int position) {
        currentPosition = position;
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the pager stops referencing the adapter during
        // teardown.
        getBinding().vpReport.setAdapter(null);
        super.onDestroy();
    }

    private void showSearchDialog() {
        if (hasShowDialog) {
            return;
        }
        hasShowDialog = true;
        // The builder and dialog are created on first use and then reused, and their listeners
        // read the activity's fields each time they fire.
        if (mBuilder == null) {
            mBuilder = new SearchDevDialog.Builder(getActivity())
                    .addOnDismissListener(new BaseDialog.OnDismissListener() {

                        @Override
                        public void onDismiss(BaseDialog dialog) {
                            hasShowDialog = false;
                        }
                    })
                    .setOnSearchListener(new SearchDevDialog.OnSearchListener() {
                        @Override
                        public void onConfirm(String wmNo) {
                            // Only the four position values match a branch, so any other value
                            // drops the search without effect.
                            if (currentPosition == POSITION_ALL) {
                                mAllFragment.searchData(wmNo);
                            } else if (currentPosition == POSITION_ALREADY) {
                                mAlreadyFragment.searchData(wmNo);
                            } else if (currentPosition == POSITION_SPARE) {
                                mSpareFragment.searchData(wmNo);
                            } else if (currentPosition == POSITION_MAINTAIN) {
                                mMaintainFragment.searchData(wmNo);
                            }

                        }
                    });
            searchDevDialog = mBuilder.create();
        }
        searchDevDialog.show();
    }
}
