/*
 * Shows a paged, pull-to-refresh list of records filtered by a chosen month or a chosen day, with
 * the data coming from NewDataViewModel. The arguments pick a page type and a data type. Data type
 * TYPE_WAIT filters by month and any other value filters by day. Page type TYPE_WOMEN uses
 * NewDataAdapter and getNewData, while other page types use NewLeaseAdapter and getNewLease, which
 * also receives the page type. Every request goes through loadData with the shared offset, and
 * LiveData observers hand each response to setDataResult or setLeaseResult. Those replace the list
 * when offset is 1, append otherwise, and store total for the load-more check.
 */
package com.ellazo.zd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentNewDataListBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.NewDataResponse;
import com.ellazo.zd.net.bean.response.NewLeaseResponse;
import com.ellazo.zd.ui.activity.LeaseDetailActivity;
import com.ellazo.zd.ui.activity.NewDataActivity;
import com.ellazo.zd.ui.adapter.NewDataAdapter;
import com.ellazo.zd.ui.adapter.NewLeaseAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.NewDataViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.ellazo.zd.utils.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import timber.log.Timber;

public class NewDataListFragment extends AppFragment<NewDataActivity, FragmentNewDataListBinding>
        implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, com.ellazo.base.BaseAdapter.OnChildClickListener, HideShowScrollListener.StateScrollListener {

    /**
     * Page size sent with every request, for both list kinds.
     */
    private static final int LIMIT = 10;
    /**
     * TYPE_WOMEN is compared with currType to choose the adapter; TYPE_WAIT is compared with
     * mDataType to choose month filtering.
     */
    public static final int TYPE_WOMEN = 99;
    public static final int TYPE_WAIT = 0;
    public static final int TYPE_ALREADY = 1;
    /**
     * Used as the default only when the fragment has no arguments.
     */
    private int currType = TYPE_WOMEN;
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";
    private static final String KEY_DATA_TYPE = "DATA_TYPE";
    /**
     * Points at whichever adapter initView created; the other adapter field is set to null, and
     * loadData relies on that null to pick the request.
     */
    private AppAdapter mCurrAdapter;
    private NewLeaseAdapter mNewLeaseAdapter;
    private NewDataAdapter mNewDataAdapter;
    private NewDataViewModel mViewModel;
    /**
     * Stays -1 only when there are no arguments, and then initView returns before building
     * anything.
     */
    private int mDataType = -1;
    /**
     * Exactly one of mSelectMonth and mSelectDay is non-empty after initView or a date pick; the
     * picker writes them as year-MM and year-MM-dd, which the substring offsets in selectDate read
     * back.
     */
    private String mSelectMonth = "";//选择的月份
    private String mSelectDay = "";//选择的某一天


    /**
     * Stores both types in the arguments so initView can read them back.
     */
    public static NewDataListFragment newInstance(int pageType, int dataType) {
        NewDataListFragment newDataListFragment = new NewDataListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, pageType    );
        bundle.putInt(KEY_DATA_TYPE, dataType);
        newDataListFragment.setArguments(bundle);
        return newDataListFragment;
    }

    public NewDataListFragment() {
    }


    @Override
    protected FragmentNewDataListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentNewDataListBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            currType = getArguments().getInt(KEY_PAGE_TYPE);
            mDataType = getArguments().getInt(KEY_DATA_TYPE);
        }
        // Without a data type nothing below is set up, including mViewModel.
        if (mDataType == -1) return;
        // Month mode starts at the current month and clears the day; day mode starts at today and
        // clears the month.
        if (mDataType == TYPE_WAIT) {//月
            mSelectMonth = TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE_Y_M);
            mSelectDay = "";
            getBinding().headerNewData.setDate(mSelectMonth);
        } else {
            mSelectMonth = "";
            mSelectDay = TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE);
            getBinding().headerNewData.setDate(mSelectDay);
        }
        // Only one adapter is created, and the other field is nulled so loadData and the result
        // handlers follow one path.
        if (currType == TYPE_WOMEN) {
            mNewDataAdapter = new NewDataAdapter(getAttachActivity());
            mNewDataAdapter.setOnItemClickListener(this);
            mCurrAdapter = mNewDataAdapter;
            getBinding().rvList.setAdapter(mNewDataAdapter);
            mNewLeaseAdapter = null;
        } else {
            mNewLeaseAdapter = new NewLeaseAdapter(getAttachActivity());
            mNewLeaseAdapter.setOnItemClickListener(this);
            // Only the lease list reacts to the tv_open_full child view, which is handled in
            // onChildClick.
            mNewLeaseAdapter.setOnChildClickListener(R.id.tv_open_full, this);
            mCurrAdapter = mNewLeaseAdapter;
            getBinding().rvList.setAdapter(mNewLeaseAdapter);
            mNewDataAdapter = null;
        }
        // The listener reports scroll direction back through onFloatViewShow and onFloatViewHide.
        getBinding().rvList.addOnScrollListener(new HideShowScrollListener(this));
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        setOnClickListener(getBinding().ivTop, getBinding().headerNewData);
        // initData dereferences this view model, so it relies on initView having created it first.
        mViewModel = new ViewModelProvider(this).get(NewDataViewModel.class);
    }

    @Override
    protected void initData() {
        // Each data observer dismisses the dialog and the loading status before handing the
        // response on.
        mViewModel.getNewDataLive().observe(this, new Observer<NewDataResponse>() {
            @Override
            public void onChanged(NewDataResponse data) {
                hideDialog();
                showComplete();
                setDataResult(data);
            }
        });
        mViewModel.getNewLeaseLive().observe(this, new Observer<NewLeaseResponse>() {
            @Override
            public void onChanged(NewLeaseResponse data) {
                hideDialog();
                showComplete();
                setLeaseResult(data);
            }
        });
        // Any network state stops both the refresh and the load-more animations and toasts its
        // message; only a failed state replaces the list with an error view whose retry reloads
        // page one.
        mViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                toast(networkState.getMsg());
                if (networkState.isFailed()) {
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            pullRefresh();
                        }
                    });
                }
            }
        });
        // Shows the loading status, then requests the first page.
        showLoading();
        pullRefresh();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().ivTop) {
            getBinding().rvList.smoothScrollToPosition(0);
            // Closes any open header or footer after jumping back to the top.
            getBinding().refreshLayout.closeHeaderOrFooter();
        } else if (v == getBinding().headerNewData) {
            selectDate();
        }
    }

    private void selectDate() {
        DatePicker picker = new DatePicker(getAttachActivity());
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // The wheel columns follow the current mode: year and month, or year, month and day.
        if (isMonth())
            wheelLayout.setDateMode(DateMode.YEAR_MONTH);
        else
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setDateLabel("年", "月", "日");
        DateEntity entity = new DateEntity();
        // Seeds the picker from the stored string: characters 0–3 are the year, 5–6 the month and
        // 8–9 the day; if parsing fails the trace is printed and the entity keeps its defaults.
        if (isMonth()) {
            try {
                String year = mSelectMonth.substring(0, 4);
                String month = mSelectMonth.substring(5, 7);
                entity.setYear(Integer.parseInt(year));
                entity.setMonth(Integer.parseInt(month));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String year = mSelectDay.substring(0, 4);
                String month = mSelectDay.substring(5, 7);
                String day = mSelectDay.substring(8, 10);
                entity.setYear(Integer.parseInt(year));
                entity.setMonth(Integer.parseInt(month));
                entity.setDay(Integer.parseInt(day));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Selection is limited to the start of 2020 through today, with entity as the initially
        // selected date.
        wheelLayout.setRange(DateEntity.target(2020, 1, 1), DateEntity.today(), entity);
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.color_main));
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                if (isMonth()) {
                    // Zero-pads the month so the string keeps the fixed offsets used above; month
                    // 3 becomes "03".
                    String date = year + "-" + (month <= 9 ? ("0" + month) : ("" + month));
                    getBinding().headerNewData.setDate(date);
                    mSelectMonth = date;
                    mSelectDay = "";
                } else {
                    // Day gets the same padding, so day 7 becomes "07".
                    String date = year + "-" + (month <= 9 ? ("0" + month) : ("" + month)) + "-" + (day <= 9 ? ("0" + day) : ("" + day));
                    getBinding().headerNewData.setDate(date);
                    mSelectMonth = "";
                    mSelectDay = date;
                }
                showDialogWithMsg("数据加载中");
                // Clears the old rows before the new filter loads, so results from the new date
                // replace them instead of being appended.
                if (mCurrAdapter != null) mCurrAdapter.clearData();
                getBinding().refreshLayout.closeHeaderOrFooter();
                // Clears the no-more-data flag left by the previous filter so load-more can fire
                // again.
                getBinding().refreshLayout.resetNoMoreData();
                pullRefresh();
            }
        });
        picker.show();
    }

    /**
     * Month mode means a month is set and no day is set.
     */
    private boolean isMonth() {
        return !TextUtils.isEmpty(mSelectMonth) && TextUtils.isEmpty(mSelectDay);
    }

    /**
     * offset is a 1-based page number; total stays -1 until the first response arrives.
     */
    private int offset = 1;
    private int total = -1;

    /**
     * Always restarts from page 1, which tells the result handlers to replace rather than append.
     */
    private void pullRefresh() {
        offset = 1;
        loadData();
    }

    /**
     * Whichever adapter is non-null decides which endpoint is called; both receive the current
     * month and day filters.
     */
    private void loadData() {
        if (mNewDataAdapter != null)
            mViewModel.getNewData(offset, LIMIT, mSelectMonth, mSelectDay);
        else
            mViewModel.getNewLease(offset, LIMIT, currType, mSelectMonth, mSelectDay);
    }

    //悬浮按钮动画效果
    @Override
    public void onFloatViewShow() {
        // Slides the button back to its laid-out position.
        getBinding().ivTop.animate().translationY(.0f)
                .setInterpolator(new DecelerateInterpolator(3.f));
    }

    @Override
    public void onFloatViewHide() {
        // Moves the button down by its height plus its bottom margin so it leaves the screen; a
        // height of 48 and a margin of 16 give 64.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        int bottomMargin = params.bottomMargin;
        getBinding().ivTop.animate().translationY(getBinding().ivTop.getHeight() + bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3.f));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Opens the lease detail for the tapped row and ignores positions with no item.
        if (childView.getId() == R.id.tv_open_full) {
            NewLeaseResponse.NewLeaseList newLeaseList = mNewLeaseAdapter.getItem(position);
            if (newLeaseList == null)
                return;
            LeaseDetailActivity.start(getAttachActivity(), newLeaseList.getLeaseNo());
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With 20 rows and a total of 25, offset goes up and the next page loads; once rows reach
        // the total, or before any response while total is -1, the list is marked as its last page
        // and the refresh layout stops offering more.
        if (mCurrAdapter.getCount() < total) {
            offset++;
            loadData();
        } else {
            mCurrAdapter.setLastPage(mCurrAdapter.getCount() >= total);
            refreshLayout.setNoMoreData(mCurrAdapter.isLastPage());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pullRefresh();
    }

    /**
     * Both animations are finished first, so they stop even when the response is null.
     */
    private void setDataResult(NewDataResponse response) {
        getBinding().refreshLayout.finishRefresh();
        getBinding().refreshLayout.finishLoadMore();
        if (response == null)
            return;
        total = response.getTotal();

        getBinding().headerNewData.setTotal(String.valueOf(total));
        // The header is revealed on the first successful response and stays visible after that.
        if (getBinding().headerNewData.getVisibility() == View.GONE)
            getBinding().headerNewData.setVisibility(View.VISIBLE);

        // Page 1 replaces the rows, or shows the empty status with a retry when the list is empty;
        // later pages are appended.
        if (offset == 1) {
            if (!ListUtils.isEmpty(response.getList()))
                mNewDataAdapter.setData(response.getList());
            else
                showEmptyRefresh();
        } else {
            mNewDataAdapter.addData(response.getList());
            Timber.d("setDataResult: %s ", mNewDataAdapter.getData().size());
        }
    }

    /**
     * Same flow as setDataResult, applied to the lease adapter.
     */
    private void setLeaseResult(NewLeaseResponse response) {
        getBinding().refreshLayout.finishRefresh();
        getBinding().refreshLayout.finishLoadMore();
        if (response == null)
            return;
        total = response.getTotal();

        getBinding().headerNewData.setTotal(String.valueOf(total));
        if (getBinding().headerNewData.getVisibility() == View.GONE)
            getBinding().headerNewData.setVisibility(View.VISIBLE);

        if (offset == 1) {
            if (!ListUtils.isEmpty(response.getList()))
                mNewLeaseAdapter.setData(response.getList());
            else
                showEmptyRefresh();
        } else {
            mNewLeaseAdapter.addData(response.getList());
        }
    }

    /**
     * 显示空刷新
     */
    private void showEmptyRefresh() {
        // Retry from the empty view reloads from page 1 with the current date filter.
        showEmpty(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry(StatusLayout statusLayout) {
                pullRefresh();
            }
        });
    }
}
