/*
 * Shows one woman's records as three swipeable pages: all records, replied and waiting. Each page
 * is a PregnantListFragment built from the id passed to start. Three header tabs show the counts
 * and switch pages, and both swipes and tab clicks go through selectPage, which restyles the tabs
 * so that only the selected one is highlighted. Counts and the screen title arrive as
 * PregnantCountEvent on the main thread. Registration starts in onResume and lasts until
 * onDestroy.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.ActivityPregnantDetailBinding;
import com.ellazo.zd.event.PregnantCountEvent;
import com.ellazo.zd.ui.fragment.PregnantListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 孕妇信息
 */
public class PregnantDetailActivity extends AppActivity<ActivityPregnantDetailBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Holds the pages in the order 0 all, 1 replied, 2 waiting; onClick and selectPage hard-code
     * these indices, so adding or reordering pages means changing both.
     */
    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;

    /**
     * This is the intent extra key that start writes and initView reads.
     */
    private static final String KEY_WM_ID = "WM_ID";

    private PregnantListFragment mAllFragment;
    private PregnantListFragment mAlreadyFragment;
    private PregnantListFragment mWaitFragment;

    /**
     * Index of the selected page, updated by both onPageSelected and onClick.
     */
    private int currentPosition;

    private String mWomenId;

    private boolean hasShow = false;
    private String mDataNo = "";
    private String mDoStatus = "";
    private String mUpStartTime = "";
    private String mUpEndTime = "";
    private String mDataStatus = "";

    /**
     * The id is stored unchanged as an extra and later handed to all three fragments.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PregnantDetailActivity.class);
        intent.putExtra(KEY_WM_ID, id);
        context.startActivity(intent);
    }


    @Override
    protected ActivityPregnantDetailBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPregnantDetailBinding.inflate(layoutInflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs every time the screen returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering only here keeps the subscription through onPause and onStop, so counts
        // posted while the screen is in the background still update it.
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * 更新各类记录数量与标题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPregnantCountEvent(PregnantCountEvent event) {
        // Sets the three tab counts and the title together from a single event; a null event
        // leaves everything unchanged.
        if (event != null) {
            Timber.d("onPregnantCountEvent: %s ", getBinding());
            getBinding().tvTotal.setText(event.getTotalCount());
            getBinding().tvReply.setText(event.getReplyCount());
            getBinding().tvWait.setText(event.getWaitCount());
            setTitle(event.getTitle());
        }
    }

    @Override
    protected void initView() {
        // This must run before initAdapter, because every fragment is created with this id.
        mWomenId = getIntent().getStringExtra(KEY_WM_ID);

        initAdapter();

        // Clicks on the three tab containers all go to onClick, which maps each one to a page
        // index.
        setOnClickListener(R.id.sll_total, R.id.sll_reply, R.id.sll_wait);
    }

    private void initAdapter() {

        // The add order below fixes the page indices: all is 0, replied is 1, waiting is 2.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mAllFragment = PregnantListFragment.newInstance(mWomenId, PregnantListFragment.TYPE_TOTAL);
        mPagerAdapter.addFragment(mAllFragment, "总记录");
        mAlreadyFragment = PregnantListFragment.newInstance(mWomenId, PregnantListFragment.TYPE_REPLY);
        mPagerAdapter.addFragment(mAlreadyFragment, "已回复");
        mWaitFragment = PregnantListFragment.newInstance(mWomenId, PregnantListFragment.TYPE_WAIT);
        mPagerAdapter.addFragment(mWaitFragment, "待回复");
        getBinding().vpDetail.setAdapter(mPagerAdapter);
        // Swipes then call onPageSelected, which keeps the tab styling in step with the visible
        // page.
        getBinding().vpDetail.addOnPageChangeListener(this);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts the base class's status bar font choice for this screen.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onClick(View view) {

        // A click from any other view leaves currentPosition as it was and just applies that page
        // again.
        if (view == getBinding().sllTotal) {
            currentPosition = 0;
        } else if (view == getBinding().sllReply) {
            currentPosition = 1;
        } else if (view == getBinding().sllWait) {
            currentPosition = 2;
        }
        // selectPage is called directly because ViewPager's setCurrentItem fires onPageSelected
        // only when the page actually changes. Example: tapping replied while already on it
        // restyles only through this call. Tapping replied from all runs selectPage(1) here and
        // again through onPageSelected(1).
        selectPage(currentPosition);
        getBinding().vpDetail.setCurrentItem(currentPosition);

    }


    /**
     * Each branch gives the selected tab a color_main background, white count and label text and a
     * visible arrow. The other two tabs get color_main_press backgrounds and hidden arrows. An
     * index outside 0 to 2 changes nothing.
     */
    private void selectPage(int currentItem) {

        if (currentItem == 0) {
            getBinding().sllTotal.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main)).intoBackground();
            getBinding().sllReply.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main_press)).intoBackground();
            getBinding().sllWait.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main_press)).intoBackground();

            getBinding().ivTotalArrow.setVisibility(View.VISIBLE);
            getBinding().ivReplyArrow.setVisibility(View.GONE);
            getBinding().ivWaitArrow.setVisibility(View.GONE);

            getBinding().tvTotal.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            getBinding().tvReply.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));
            // An unselected waiting count uses color_main text, unlike the second_text used for
            // the other unselected counts; the waiting branch below keeps this same difference.
            getBinding().tvWait.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_main));

            getBinding().tvTotalPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            getBinding().tvReplyPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));
            getBinding().tvWaitPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));

        } else if (currentItem == 1) {
            getBinding().sllReply.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main)).intoBackground();
            getBinding().sllTotal.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main_press)).intoBackground();
            getBinding().sllWait.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main_press)).intoBackground();

            getBinding().ivTotalArrow.setVisibility(View.GONE);
            getBinding().ivReplyArrow.setVisibility(View.VISIBLE);
            getBinding().ivWaitArrow.setVisibility(View.GONE);

            getBinding().tvTotal.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));
            getBinding().tvReply.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            getBinding().tvWait.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_main));

            getBinding().tvTotalPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));
            getBinding().tvReplyPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            getBinding().tvWaitPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));

        } else if (currentItem == 2) {
            getBinding().sllWait.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main)).intoBackground();
            getBinding().sllTotal.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main_press)).intoBackground();
            getBinding().sllReply.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getActivity(), R.color.color_main_press)).intoBackground();

            getBinding().ivTotalArrow.setVisibility(View.GONE);
            getBinding().ivReplyArrow.setVisibility(View.GONE);
            getBinding().ivWaitArrow.setVisibility(View.VISIBLE);

            getBinding().tvTotal.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));
            getBinding().tvReply.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));
            getBinding().tvWait.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            getBinding().tvTotalPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));
            getBinding().tvReplyPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.second_text));
            getBinding().tvWaitPre.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        }
    }
}
