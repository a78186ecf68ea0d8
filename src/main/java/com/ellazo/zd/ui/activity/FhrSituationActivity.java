/*
 * Hosts four FhrListFragment pages in a ViewPager, one for each filter (all, today, three days,
 * seven days), with four header tabs that both switch pages and show counts. Tapping a tab moves
 * the pager, and onPageSelected then records currPosition, highlights the matching tab and keeps
 * the search dialog's page type in step. On start the view model is asked for counts with empty
 * filters, and its LiveData writes all four tab values. The search dialog is built once and
 * reused, and its confirm callback stores the filters and forwards them only to the fragment on
 * the current page.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.ActivityFhrPageBinding;
import com.ellazo.zd.net.bean.response.FhrNumResponse;
import com.ellazo.zd.ui.dialog.SearchFhrDialog;
import com.ellazo.zd.ui.fragment.FhrListFragment;
import com.ellazo.zd.ui.viewmodel.FhrSituationViewModel;

public class FhrSituationActivity extends AppActivity<ActivityFhrPageBinding>
        implements ViewPager.OnPageChangeListener{

    /**
     * Holds the four list pages. Their insertion order sets pager positions 0 to 3, which
     * currPosition and getCurrType rely on.
     */
    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;

    private FhrListFragment mTodayFragment;      //展示当日类型
    private FhrListFragment m3Fragment;          //展示三日类型
    private FhrListFragment mWeekFragment;       //展示七日类型
    private FhrListFragment mAllFragment;        // 展示全部类型

    private SearchFhrDialog.Builder mBuilder;
    private BaseDialog searchLeaseDialog;       // 查询条件弹框

    private FhrSituationViewModel mViewModel;

    private int currPosition = 0;  // 当前位置  0 ：全部   1 ：今日   2 ：三日   3：七日

    /**
     * Stops the search dialog from being opened twice. It is set in showSearchDialog and cleared
     * only by the dialog's dismiss listener.
     */
    private boolean hasShowDialog = false;


    private String mWmName = "";            //姓名
    private String mWmNo = "";           //妇女编号

    /**
     * -1 is the starting value passed to fetchData before the user confirms any search.
     */
    private int    uploadStatus = -1;         //上传状态

    private String mCreateTimeDay = "";


    public static void start(Context context) {
        Intent intent = new Intent(context, FhrSituationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityFhrPageBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityFhrPageBinding.inflate(inflater);
    }

    /**
     * 状态栏字体深色模式
     */
    @Override
    protected boolean isStatusBarDarkFont() {

        return super.isStatusBarDarkFont();
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_search,
                           R.id.arrow_all,
                           R.id.arrow_today,
                           R.id.arrow_third,
                           R.id.arrow_week);

        initViewpager();
    }

    private void initViewpager() {
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The order must match the TYPE constants plus one, because getCurrType derives the type
        // as position minus 1. Reordering these lines would send searches and counts to the wrong
        // page.
        mPagerAdapter.addFragment(mAllFragment = FhrListFragment.newInstance(TYPE_ALL), "");
        mPagerAdapter.addFragment(mTodayFragment = FhrListFragment.newInstance(TYPE_TODAY), "");
        mPagerAdapter.addFragment(m3Fragment = FhrListFragment.newInstance(TYPE_THIRD), "");
        mPagerAdapter.addFragment(mWeekFragment = FhrListFragment.newInstance(TYPE_WEEK), "");
        getBinding().vpDetail.setAdapter(mPagerAdapter);
        // With this listener, both swipes and tab taps go through onPageSelected.
        getBinding().vpDetail.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        initViewModel();
        // This runs after initViewModel, so the observer is attached before the request is made.
        // The filter fields still hold their empty defaults here.
        fetchData();
    }


    private void initViewModel(){
        mViewModel = new ViewModelProvider(this).get(FhrSituationViewModel.class);

        mViewModel.getFhrNumData().observe(this, new Observer<FhrNumResponse>() {
            @Override
            public void onChanged(FhrNumResponse response) {
                // A null response leaves the previous tab values unchanged.
                if(response != null){
                    //总数
                    getBinding().arrowAll.setValue(response.getTotalCount() + "");
                    //当日
                    getBinding().arrowToday.setValue(response.getTodayNotUploadCount() + "");
                    //3日
                    getBinding().arrowThird.setValue(response.getThreeNotUploadCount() + "");
                    //7日
                    getBinding().arrowWeek.setValue(response.getWeekNotUploadCount() + "");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivSearch) {
            showSearchDialog();
            return;
        }
        if(view == getBinding().arrowAll){
            // Tab highlighting is left to onPageSelected, which the pager calls when the page
            // actually changes.
            getBinding().vpDetail.setCurrentItem(0, true);
            return;
        }
        if(view == getBinding().arrowToday){
            getBinding().vpDetail.setCurrentItem(1, true);
            return;
        }
        if(view == getBinding().arrowThird){
            getBinding().vpDetail.setCurrentItem(2, true);
            return;
        }
        if(view == getBinding().arrowWeek){
            getBinding().vpDetail.setCurrentItem(3, true);
            return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currPosition = position;
        // All tabs are cleared first, so only the tab for the new page stays highlighted.
        resetButton();
        if(position == 0){
            getBinding().arrowAll.setSelect();
        }else if(position == 1){
            getBinding().arrowToday.setSelect();
        }else if(position == 2){
            getBinding().arrowThird.setSelect();
        }else if(position == 3){
            getBinding().arrowWeek.setSelect();
        }


        // The builder exists only after the first search. Updating it keeps the reused dialog in
        // step with the visible page.
        if(mBuilder != null){

            mBuilder.setPageType(getCurrType());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void resetButton(){
        getBinding().arrowAll.setUnSelect();
        getBinding().arrowToday.setUnSelect();
        getBinding().arrowThird.setUnSelect();
        getBinding().arrowWeek.setUnSelect();
    }

    private void showSearchDialog() {
        if (hasShowDialog) {
            return;
        }
        hasShowDialog = true;
        // The dialog is created once and reused, so later openings keep the same builder, page
        // type and listeners.
        if (mBuilder == null) {
            mBuilder = new SearchFhrDialog.Builder(getActivity())
                    .setPageType(getCurrType())
                    .setOnSearchListener(new SearchFhrDialog.OnSearchListener() {
                        @Override
                        public void onConfirm(String name, String entId, int uploadStatus, String createTimeDay) {
                            mWmName = name;
                            mWmNo = entId;
                            FhrSituationActivity.this.uploadStatus = uploadStatus;
                            mCreateTimeDay = createTimeDay;
                            // Only the fragment on the current page receives the filters. The
                            // other pages are not told.
                            getCurrFragment().searchData(name, entId, uploadStatus, createTimeDay);
                        }
                    })
                    .addOnDismissListener(new BaseDialog.OnDismissListener() {
                        @Override
                        public void onDismiss(BaseDialog dialog) {
                            hasShowDialog = false;
                        }
                    });
            searchLeaseDialog = mBuilder.create();
        }
        searchLeaseDialog.show();
    }


    /**
     * 获取当前Fragment
     */
    private FhrListFragment getCurrFragment(){

        if(getCurrType() == TYPE_ALL){

            return mAllFragment;
        }else if(getCurrType() == TYPE_TODAY){

            return mTodayFragment;
        }else if(getCurrType() == TYPE_THIRD){

            return m3Fragment;
        }else if(getCurrType() == TYPE_WEEK){

            return mWeekFragment;
        }

        // This is the fallback for a position outside 0 to 3.
        return mAllFragment;
    }

    /**
     * 设置总数
     */
    public void setTotalCount(int totalCount){

        // Only the tab of the current page is written. For example, with currPosition 2 the type
        // is 1 (TYPE_THIRD), so arrowThird shows the value.
        if(getCurrType() == TYPE_ALL){
            getBinding().arrowAll.setValue(totalCount + "");
        }else if(getCurrType() == TYPE_TODAY){
            getBinding().arrowToday.setValue(totalCount + "");
        }else if(getCurrType() == TYPE_THIRD){
            getBinding().arrowThird.setValue(totalCount + "");
        }else if(getCurrType() == TYPE_WEEK){
            getBinding().arrowWeek.setValue(totalCount + "");
        }
    }


    private int getCurrType(){

        // Maps pager position to the TYPE constants. Position 0 gives -1 (TYPE_ALL) and position 3
        // gives 2 (TYPE_WEEK).
        return currPosition - 1;
    }

    public static final int TYPE_ALL   = -1;  // 全部类型
    public static final int TYPE_TODAY = 0;  // 当日类型
    public static final int TYPE_THIRD = 1;  // 三日类型
    public static final int TYPE_WEEK  = 2;  // 七日类型

    private void fetchData() {

        // Passes the stored filter fields. On the only call shown, from initData, these are empty
        // strings and -1.
        mViewModel.getWomenMonitorCountByHisId(mWmName, mWmNo, uploadStatus, mCreateTimeDay);
    }

}
