/*
 * Shows the reply page for one monitoring record, launched with a record ID and a page type. In
 * reply mode it shows three tabbed fragments in a collapsing header layout. In content mode it
 * also inflates a reply-content stub, recolours the toolbar and adds a right-side title. initView
 * prepares the views, then initData asks the view model for the full record by ID. The record's
 * data observer fills the stub and caches the curve values that the right title's click passes to
 * the chart screen.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.data.DataStatus;
import com.ellazo.zd.databinding.ActivityDataReplyBinding;
import com.ellazo.zd.databinding.StubReplyContentBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.MonitorFullDataResponse;
import com.ellazo.zd.ui.fragment.ReplyInfoFragment;
import com.ellazo.zd.ui.fragment.ReplyMedicalHistoryFragment;
import com.ellazo.zd.ui.fragment.ReplyPregnantFragment;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.view.XCollapsingToolbarLayout;
import com.ellazo.zd.ui.viewmodel.ReplyPutViewModel;
import com.ellazo.zd.utils.lkn.DensityUtil;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.net.URLDecoder;

import org.apache.commons.lang3.StringUtils;

/**
 * description:回复页面
 */
public class DataReplyActivity extends AppActivity<ActivityDataReplyBinding> implements OnTabSelectListener, ViewPager.OnPageChangeListener,
        ViewStub.OnInflateListener, XCollapsingToolbarLayout.OnScrimsListener, StatusAction {

    /**
     * Intent extra keys written by start and read back in initView, so both must stay in step.
     */
    private static final String KEY_PAGE = "PAGE";
    private static final String KEY_ID = "ID";

    /**
     * Page types passed to start; only PAGE_CONTENT inflates the reply-content stub and fills it
     * from the loaded record.
     */
    public static final int PAGE_REPLY = 0;  //回复页面
    public static final int PAGE_CONTENT = 1;//回复详情

    private int currPageType = PAGE_REPLY;
    private int dataStatus = -1;


    // 标题
    private final String[] mTitles = {
            "监护信息", "孕产信息", "病史记录"
    };

    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;

    private ReplyPutViewModel mReplyPutViewModel; //回复数据viewModel

    private String mId; //当前记录ID


    //数据义置详情需要
    private String txData;// 胎心/宫缩数据
    /**
     * Curve values start empty (txData and mTotalTime null, mTsLong 0); a chart click before the
     * data arrives passes these defaults on.
     */
    private String beatZdCount = "";// 胎动数
    private String heartRateAver = "";// 平均胎心率(bpm)
    private String tocoWaveAver = "";// 平均宫缩强度(mmHg)
    private int mTsLong;// 时长(单位毫秒ms)
    private String mTotalTime; //总时长 name  10：25：32

    /**
     * Stays null unless the stub was inflated, which only happens in PAGE_CONTENT mode; the data
     * observer checks it before use.
     */
    private StubReplyContentBinding mStubReplyContentBinding;

    //启动当前页面
    public static void start(Context context, String id, int type) {
        // Puts the ID and page type into the intent under the same keys initView reads.
        Intent intent = new Intent(context, DataReplyActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_PAGE, type);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected ActivityDataReplyBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityDataReplyBinding.inflate(inflater);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void initView() {

        // The listener must be set before inflate() is called below, or onInflate never runs, the
        // binding stays null and the content is never filled.
        getBinding().vReplayContent.setOnInflateListener(this);

        mId = getString(KEY_ID);
        currPageType = getInt(KEY_PAGE);
        if (currPageType == PAGE_CONTENT) {
            getBinding().vReplayContent.inflate();
        }

        // Fragments are added in the same order as mTitles, so tab index i shows mTitles[i].
        mPagerAdapter = new FragmentPagerAdapter<>(this);

        mPagerAdapter.addFragment(ReplyInfoFragment.newInstance(), mTitles[0]);
        mPagerAdapter.addFragment(ReplyPregnantFragment.newInstance(), mTitles[1]);
        mPagerAdapter.addFragment(ReplyMedicalHistoryFragment.newInstance(), mTitles[2]);

        getBinding().vpInfo.setAdapter(mPagerAdapter);
        //绑定slidingTab监听
        getBinding().slideTab.setViewPager(getBinding().vpInfo, mTitles);
        //滑动监听
        getBinding().vpInfo.addOnPageChangeListener(this);
        getBinding().slideTab.setOnTabSelectListener(this);


        initToolBar();

        setOnClickListener(R.id.iv_tool_close);

    }

    private void initToolBar() {
        ImmersionBar.setTitleBar(getActivity(), getBinding().toolBar);

        getBinding().xtoolBar.setOnScrimsListener(this);

        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) getBinding().llTop.getLayoutParams();
        // Top margin is the status bar height plus 50dp in pixels, e.g. a 72px status bar at
        // density 3 gives 72 + 150 = 222px, so the header sits below the status bar and toolbar.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(getActivity()) + DensityUtil.dip2px(50f);
        getBinding().llTop.setLayoutParams(layoutParams);
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Runs once, from the inflate() in initView; besides binding the stub it gives the toolbar
        // the main colour, a white title and back icon, shows the right title as the chart button,
        // and sets light status bar icons.
        mStubReplyContentBinding = StubReplyContentBinding.bind(inflated);

        getBinding().toolBar.setBackgroundColor(getResources().getColor(R.color.color_main));
        getBinding().tvToolTitle.setTextColor(getResources().getColor(R.color.white));
        getBinding().ivToolClose.setImageResource(R.drawable.icon_back_white);
        getBinding().tvRightTitle.setVisibility(View.VISIBLE);
        setOnClickListener(R.id.tv_right_title);

        //重设状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    protected void initData() {

        // Scoped to this activity, so the same view model and its LiveData last across
        // configuration changes.
        mReplyPutViewModel = new ViewModelProvider(this).get(ReplyPutViewModel.class);
        // Each emission clears the loading dialog and status view; the content is filled only in
        // content mode with the stub bound.
        mReplyPutViewModel.getDataLiveData().observe(this, new Observer<MonitorFullDataResponse>() {
            @Override
            public void onChanged(MonitorFullDataResponse dataResponse) {
                hideDialog();
                showComplete();

                if (currPageType == PAGE_CONTENT && mStubReplyContentBinding != null) {
                    setContentData(dataResponse);
                }
            }
        });

        // On a failed state the error layout is shown, and its retry sends the same request again
        // with the stored ID.
        mReplyPutViewModel.getStateLiveData().observe(this, state -> {
            hideDialog();
            showComplete();
            if (state.isFailed()) {
                showError(listener -> {
                    //刷新重试
                    mReplyPutViewModel.getRecordViewFull(mId);
                });
            }
        });


        // With no ID the observers stay registered but nothing is requested, so the page keeps its
        // empty views.
        if (TextUtils.isEmpty(mId)) {
            //不去请求
            return;
        }

        //请求数据详情
        showDialog();
        showComplete();

        // The result comes back through the two observers registered above, not through a return
        // value.
        mReplyPutViewModel.getRecordViewFull(mId);


    }

    /**
     * 设置数据详情
     */
    private void setContentData(MonitorFullDataResponse data) {
        // A null record leaves the cached curve values and the stub views as they were.
        if (data == null) {
            return;
        }

        //数据义置详情需要
        txData = data.getTxData();// 胎心/宫缩数据
        // Along with txData, these are cached in fields so a later right-title click can pass them
        // to the chart screen.
        beatZdCount = data.getBeatZdCount();// 胎动数
        heartRateAver = data.getHeartRateAvg();// 平均胎心率(bpm)
        tocoWaveAver = data.getTocoWaveAvg();// 平均宫缩强度(mmHg)
        mTsLong = data.getTsLong();// 时长(单位毫秒ms)
        mTotalTime = data.getTotalTime(); //总时长 name  10：25：32

        LogUtils.d("setContentData: ", beatZdCount, heartRateAver, tocoWaveAver, mTsLong);


        mStubReplyContentBinding.tvDoctorName.setText(data.getReplydocName());
        mStubReplyContentBinding.tvDoctorTime.setText(data.getReplyTime());

        //根据数据点状态获取风险颜色
        if (data.getDoStatus() == 0) {
            //未回复
            mStubReplyContentBinding.stvState.setTextColor(getResources().getColor(R.color.second_text));
        } else if (DataStatus.isNormal(data.getDataStatus())) {
            //正常
            mStubReplyContentBinding.stvState.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (DataStatus.isRisk(data.getDataStatus())) {
            //风险
            mStubReplyContentBinding.stvState.setTextColor(getResources().getColor(R.color.color_risk));
        } else if (DataStatus.isException(data.getDataStatus())) {
            //异常
            mStubReplyContentBinding.stvState.setTextColor(getResources().getColor(R.color.color_exception));
        } else if (DataStatus.isRepeat(data.getDataStatus())) {
            //重复
            mStubReplyContentBinding.stvState.setTextColor(getResources().getColor(R.color.color_repeat));
        }

        // The colour set above gives doStatus 0 first priority; otherwise the first matching
        // DataStatus check wins, and if none match, the text keeps its layout colour.
        mStubReplyContentBinding.stvState.setText(data.getDsNameConvert());

        //回复内容
        String replyStr;
        //需要解码还原,默认为空字符
        try {
            // defaultString turns a null reply into "", then it is URL-decoded, e.g. "Good%20job"
            // becomes "Good job"; malformed input such as "50%" throws, and the raw reply is shown
            // instead.
            replyStr = URLDecoder.decode(StringUtils.defaultString(data.getReply()));
        } catch (Exception e) {
            replyStr= StringUtils.defaultString(data.getReply());
            e.printStackTrace();
        }

        // Two placeholder characters are prepended and painted transparent over [0, 2), so they
        // take up space but stay invisible, indenting the first line.
        SpannableStringBuilder style = new SpannableStringBuilder("缩进" + replyStr);
        style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mStubReplyContentBinding.tvContent.setText(style);

    }

    @Override
    public void onClick(@NonNull View view) {
        // The right title only shows in content mode; it opens the chart with the cached values
        // from the last setContentData call.
        if (view == getBinding().ivToolClose) {
            finish();
        } else if (view == getBinding().tvRightTitle) {
            //查看曲线
            RecordChartActivity.start(getActivity(), txData, beatZdCount, heartRateAver, tocoWaveAver, mTsLong, mTotalTime);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
