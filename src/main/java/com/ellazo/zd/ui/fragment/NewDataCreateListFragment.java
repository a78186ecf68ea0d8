/*
 * Shows a paged list of lease records, either newly created or returned depending on the page
 * type, filtered by one month or one day chosen in the header. The arguments read in initView pick
 * the adapter and the date mode, then initData subscribes to the view model and requests page 1.
 * Loads go through loadData with the shared offset. Results come back through LiveData observers
 * that replace the list for page 1 or append later pages. Picking a new date in the header clears
 * the list and restarts from page 1, while a data type of -1 leaves the fragment empty and loads
 * nothing.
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

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentNewDataCreateListBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.NewCreateResponse;
import com.ellazo.zd.ui.activity.LeaseDetailActivity;
import com.ellazo.zd.ui.activity.LeaseQuitActivity;
import com.ellazo.zd.ui.activity.NewDataActivity;
import com.ellazo.zd.ui.adapter.NewCreateAdapter;
import com.ellazo.zd.ui.adapter.NewReturnAdapter;
import com.ellazo.zd.ui.view.HideShowScrollListener;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.NewDataViewModel;
import com.ellazo.zd.utils.ListUtils;
import com.ellazo.zd.utils.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class NewDataCreateListFragment extends AppFragment<NewDataActivity, FragmentNewDataCreateListBinding>
        implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener,
        BaseAdapter.OnChildClickListener, HideShowScrollListener.StateScrollListener {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";
    private static final String KEY_DATA_TYPE = "DATA_TYPE";

    private int mPageType = 2;      //页面类型 2:新建  其他:归还
    private int mDataType = -1;     //页面数据类型 -1:不加载  0:按月  其他:按日

    /**
     * After initView one of these two holds a date and the other is empty. loadData sends both,
     * and isMonthType decides the mode from which one is set.
     */
    private String mSelectMonth = "";
    private String mSelectDay = "";

    /**
     * Created at the end of initView, so only when the data type is not -1.
     */
    private NewDataViewModel mViewModel;

    /**
     * Only the adapter that matches the page type is created and the other stays null, which is
     * why getCurrAdapter picks by the same page-type test.
     */
    private NewCreateAdapter mNewCreateAdapter;

    private NewReturnAdapter mNewReturnAdapter;

    /**
     * The values go into the argument Bundle so they are kept when the fragment is re-created, and
     * initView reads them before building anything.
     */
    public static NewDataCreateListFragment newInstance(int pageType, int dataType) {
        NewDataCreateListFragment fragment = new NewDataCreateListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_TYPE, pageType);
        args.putInt(KEY_DATA_TYPE, dataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentNewDataCreateListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewDataCreateListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // Without arguments the defaults keep the create page and data type -1, so the method
        // returns on the next check and nothing is set up.
        if (getArguments() != null) {
            mPageType = getArguments().getInt(KEY_PAGE_TYPE);
            mDataType = getArguments().getInt(KEY_DATA_TYPE);
        }
        if (mDataType == -1) {
            return;
        }
        // Data type 0 starts on the current month and leaves the day empty. Any other value starts
        // on today's date and leaves the month empty. The header shows whichever of the two was
        // set.
        if (mDataType == 0) {
            mSelectMonth = TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE_Y_M);
            mSelectDay = "";
            getBinding().headerNewData.setDate(mSelectMonth);
        } else {
            mSelectMonth = "";
            mSelectDay = TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE);
            getBinding().headerNewData.setDate(mSelectDay);
        }
        if (isCreateType()) {
            mNewCreateAdapter = new NewCreateAdapter(getAttachActivity());
            mNewCreateAdapter.setOnDetailListener(new NewCreateAdapter.OnDetailListener() {
                @Override
                public void onClick(NewCreateResponse.ListBean.LeaseListBean item) {
                    openLeaseDetail(item);
                }
            });
            getBinding().rvList.setAdapter(mNewCreateAdapter);
        } else {
            mNewReturnAdapter = new NewReturnAdapter(getAttachActivity());
            mNewReturnAdapter.setOnDetailListener(new NewReturnAdapter.OnDetailListener() {
                @Override
                public void onClick(NewCreateResponse.ListBean.LeaseListBean item) {
                    openLeaseReturnDetail(item);
                }
            });
            getBinding().rvList.setAdapter(mNewReturnAdapter);
        }
        // The scroll listener calls back onFloatViewShow and onFloatViewHide to slide the
        // back-to-top button in and out.
        getBinding().rvList.addOnScrollListener(new HideShowScrollListener(this));
        // 设置刷新监听
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        // 设置点击监听
        setOnClickListener(getBinding().ivTop, getBinding().headerNewData);
        // The view model is scoped to this fragment, so each fragment instance has its own view
        // model and LiveData.
        mViewModel = new ViewModelProvider(this).get(NewDataViewModel.class);
    }

    @Override
    protected void initData() {
        if (mDataType == -1) {
            return;
        }
        // The observers are registered before the first request so that the page 1 response
        // reaches setDataResult or setReturnResult.
        initViewModel();
        showLoading();
        pullRefresh();
    }

    private void openLeaseDetail(NewCreateResponse.ListBean.LeaseListBean item) {
        if (item == null) {
            return;
        }
        // Refund state 0 or 3 opens the lease detail screen, and any other state opens the lease
        // quit screen, both keyed by the lease number. A null item does nothing.
        if (item.getRefundState() == 0 || item.getRefundState() == 3) {
            LeaseDetailActivity.start(getAttachActivity(), item.getLeaseNo());
        } else {
            LeaseQuitActivity.start(getAttachActivity(), item.getLeaseNo());
        }
    }

    /**
     * Called from the return adapter and routes by refund state in the same way as
     * openLeaseDetail.
     */
    private void openLeaseReturnDetail(NewCreateResponse.ListBean.LeaseListBean item) {
        if (item == null) {
            return;
        }
        if (item.getRefundState() == 0 || item.getRefundState() == 3) {
            LeaseDetailActivity.start(getAttachActivity(), item.getLeaseNo());
        } else {
            LeaseQuitActivity.start(getAttachActivity(), item.getLeaseNo());
        }
    }

    /**
     * Page type 2 is the create list, and every other value is treated as the return list.
     */
    private boolean isCreateType() {
        return mPageType == 2;
    }

    @NonNull
    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    public void onClick(View view) {
        // Scrolls back to the first row and closes any open refresh header or load-more footer.
        if (view == getBinding().ivTop) {
            getBinding().rvList.smoothScrollToPosition(0);
            getBinding().refreshLayout.closeHeaderOrFooter();
        } else if (view == getBinding().headerNewData) {
            selectDate();
        }
    }

    private void selectDate() {
        DatePicker picker = new DatePicker(getAttachActivity());
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // 1:年月  0:年月日
        if (isMonthType()) {
            wheelLayout.setDateMode(1);
        } else {
            wheelLayout.setDateMode(0);
        }
        wheelLayout.setDateLabel("年", "月", "日");
        DateEntity selectedEntity = new DateEntity();
        // Parses the current selection to preselect the wheel. It expects the year at characters 0
        // to 4, the month at 5 to 7 and the day at 8 to 10, the same layout that onDatePicked
        // builds. If parsing fails, the exception is printed and the entity is left without that
        // date.
        if (isMonthType()) {
            try {
                String year = mSelectMonth.substring(0, 4);
                String month = mSelectMonth.substring(5, 7);
                selectedEntity.setYear(Integer.parseInt(year));
                selectedEntity.setMonth(Integer.parseInt(month));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String year = mSelectDay.substring(0, 4);
                String month = mSelectDay.substring(5, 7);
                String day = mSelectDay.substring(8, 10);
                selectedEntity.setYear(Integer.parseInt(year));
                selectedEntity.setMonth(Integer.parseInt(month));
                selectedEntity.setDay(Integer.parseInt(day));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The selectable range runs from the first day of 2020 up to today, with the parsed date
        // preselected.
        wheelLayout.setRange(DateEntity.target(2020, 1, 1), DateEntity.today(), selectedEntity);
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.color_main));
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The mode chosen when the picker opened is kept: month mode stores only the month
                // and day mode only the day. Single-digit parts get a leading zero, so month 7 and
                // day 3 become the parts 07 and 03 in the yyyy-MM-dd pattern.
                if (isMonthType()) {
                    String monthStr = month + "";
                    if (month <= 9) {
                        monthStr = "0" + month;
                    }
                    String msg = year + "-" + monthStr;
                    getBinding().headerNewData.setDate(msg);
                    mSelectMonth = msg;
                    mSelectDay = "";
                } else {
                    String monthStr = month + "";
                    String dayStr = day + "";
                    if (month <= 9) {
                        monthStr = "0" + month;
                    }
                    if (day <= 9) {
                        dayStr = "0" + day;
                    }
                    String msg = year + "-" + monthStr + "-" + dayStr;
                    getBinding().headerNewData.setDate(msg);
                    mSelectMonth = "";
                    mSelectDay = msg;
                }
                // A dialog stays up until the data or state observer hides it. The list is
                // cleared, the no-more-data flag is reset, and paging restarts at page 1 for the
                // new date.
                showDialogWithMsg("数据加载中");
                if (getCurrAdapter() != null) {
                    getCurrAdapter().clearData();
                }
                getBinding().refreshLayout.closeHeaderOrFooter();
                getBinding().refreshLayout.resetNoMoreData();
                pullRefresh();
            }
        });
        picker.show();
    }

    /**
     * Returns the adapter built for the page type. It is null when initView returned early for
     * data type -1.
     */
    private AppAdapter getCurrAdapter() {
        if (isCreateType()) {
            return mNewCreateAdapter;
        } else {
            return mNewReturnAdapter;
        }
    }

    /**
     * Month mode holds only while a month is set and the day is empty.
     */
    private boolean isMonthType() {
        return !TextUtils.isEmpty(mSelectMonth) && TextUtils.isEmpty(mSelectDay);
    }

    private void pullRefresh() {
        // Resetting to page 1 makes the next response replace the list instead of being appended
        // to it.
        offset = 1;
        loadData();
    }

    /**
     * Page size sent with every request.
     */
    private static final int LIMIT = 10;

    /**
     * Page number of the last request, starting at 1. onLoadMore increments it and pullRefresh
     * resets it.
     */
    private int offset = 1;

    /**
     * Total record count from the latest response, or -1 until one arrives. onLoadMore compares
     * the adapter's item count against it.
     */
    private int total = -1;

    /**
     * Sends the page request for the current page type with the current month and day. The result
     * comes back through the matching LiveData observed in initViewModel.
     */
    private void loadData() {
        if (isCreateType()) {
            mViewModel.getNewCreate(offset, LIMIT, mSelectMonth, mSelectDay);
        } else {
            mViewModel.getNewReturn(offset, LIMIT, mSelectMonth, mSelectDay);
        }
    }

    private void initViewModel() {
        mViewModel.getNewCreateData().observe(this, new Observer<NewCreateResponse>() {
            @Override
            public void onChanged(NewCreateResponse dataBean) {
                NewDataCreateListFragment.this.setDataResult(dataBean);
            }
        });
        mViewModel.getNewReturnData().observe(this, new Observer<NewCreateResponse>() {
            @Override
            public void onChanged(NewCreateResponse dataBean) {
                NewDataCreateListFragment.this.setReturnResult(dataBean);
            }
        });
        // Every state update stops the refresh and load-more animations and hides the loading UI.
        // Only a failed state swaps in the error view, whose retry reloads from page 1.
        mViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                showComplete();
                hideDialog();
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
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
    }

    @Override
    public void onFloatViewShow() {
        // Slides the back-to-top button back to its laid-out position, slowing down as it arrives.
        getBinding().ivTop.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f));
    }

    @Override
    public void onFloatViewHide() {
        // Moves the button down by its height plus its bottom margin so it ends fully below the
        // bottom edge. The cast requires the button's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        getBinding().ivTop.animate()
                .translationY(getBinding().ivTop.getHeight() + lp.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3.f));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Another page is requested only while fewer items are loaded than the total. With a total
        // of 25 and 20 items shown, offset goes from 2 to 3. Once the count reaches the total, the
        // adapter is marked as the last page and the footer shows no more data.
        if (getCurrAdapter().getCount() < total) {
            offset++;
            loadData();
        } else {
            getCurrAdapter().setLastPage(getCurrAdapter().getCount() >= total);
            //没有更多的数据了
            refreshLayout.setNoMoreData(getCurrAdapter().isLastPage());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pullRefresh();
    }

    /**
     * Clears every loading indicator first, even for a null response, which then changes nothing
     * else.
     */
    private void setDataResult(NewCreateResponse dataBean) {
        hideDialog();
        showComplete();
        getBinding().refreshLayout.finishRefresh();
        getBinding().refreshLayout.finishLoadMore();
        if (dataBean == null) {
            return;
        }
        // Once any response arrives, the header shows the total and is made visible.
        this.total = dataBean.getTotal();
        getBinding().headerNewData.setTotal(String.valueOf(total));
        if (getBinding().headerNewData.getVisibility() == View.GONE) {
            getBinding().headerNewData.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the list, or shows the empty view with a retry when no rows came back,
        // and later pages are appended.
        if (offset == 1) {
            if (!ListUtils.isEmpty(dataBean.getList())) {
                mNewCreateAdapter.setData(dataBean.getList());
            } else {
                showEmptyRefresh();
            }
        } else {
            mNewCreateAdapter.addData(dataBean.getList());
        }
    }

    /**
     * Same flow as setDataResult, but it fills the return adapter.
     */
    private void setReturnResult(NewCreateResponse dataBean) {
        hideDialog();
        showComplete();
        getBinding().refreshLayout.finishRefresh();
        getBinding().refreshLayout.finishLoadMore();
        if (dataBean == null) {
            return;
        }
        this.total = dataBean.getTotal();
        getBinding().headerNewData.setTotal(String.valueOf(total));
        if (getBinding().headerNewData.getVisibility() == View.GONE) {
            getBinding().headerNewData.setVisibility(View.VISIBLE);
        }
        if (offset == 1) {
            if (!ListUtils.isEmpty(dataBean.getList())) {
                mNewReturnAdapter.setData(dataBean.getList());
            } else {
                showEmptyRefresh();
            }
        } else {
            mNewReturnAdapter.addData(dataBean.getList());
        }
    }

    /**
     * The empty view's retry reloads from page 1 with the current date selection.
     */
    private void showEmptyRefresh() {
        showEmpty(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry(StatusLayout layout) {
                pullRefresh();
            }
        });
    }
}
