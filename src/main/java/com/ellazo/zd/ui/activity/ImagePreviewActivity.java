/*
 * Full-screen image viewer. start packs the URLs and a start index into the Intent, initData loads
 * them into a ViewPager through ImagePreviewAdapter and picks a page indicator, and tapping an
 * image closes the screen. The text indicator is driven by this class acting as the page-change
 * listener, which onDestroy removes.
 */
package com.ellazo.zd.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.RecyclerPagerAdapter;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityImagePreviewBinding;
import com.ellazo.zd.ui.adapter.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 查看大图：左右滑动翻看，点击图片关闭
 */
public final class ImagePreviewActivity extends AppActivity<ActivityImagePreviewBinding>
        implements ViewPager.OnPageChangeListener, BaseAdapter.OnItemClickListener {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "imageList";
    private static final String INTENT_KEY_IN_IMAGE_INDEX = "imageIndex";

    /** 超过这个数量用文字指示器，否则用圆点 */
    private static final int MAX_CIRCLE_COUNT = 9;

    private ImagePreviewAdapter mAdapter;

    /**
     * A null or empty list starts nothing. The index is clamped into range: with 3 URLs, 5 becomes
     * 2 and -1 becomes 0.
     */
    public static void start(Context context, List<String> urls, int index) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra requires that type.
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, new ArrayList<>(urls));
        intent.putExtra(INTENT_KEY_IN_IMAGE_INDEX, Math.max(0, Math.min(index, urls.size() - 1)));
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ActivityImagePreviewBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityImagePreviewBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        mAdapter = new ImagePreviewAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // RecyclerPagerAdapter wraps the recycler-style adapter so the ViewPager can page through
        // it.
        getBinding().vpImagePreviewPager.setAdapter(new RecyclerPagerAdapter(mAdapter));
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        mAdapter.setData(images);
        // One image gets no indicator, 2 to 9 get the dot indicator bound to the pager, and 10 or
        // more get the text indicator, updated through this listener.
        if (images.size() > 1) {
            if (images.size() <= MAX_CIRCLE_COUNT) {
                getBinding().ciImagePreviewIndicator.setVisibility(View.VISIBLE);
                getBinding().ciImagePreviewIndicator.setViewPager(getBinding().vpImagePreviewPager);
                getBinding().tvImagePreviewIndicator.setVisibility(View.GONE);
            } else {
                getBinding().ciImagePreviewIndicator.setVisibility(View.GONE);
                getBinding().tvImagePreviewIndicator.setVisibility(View.VISIBLE);
                getBinding().vpImagePreviewPager.addOnPageChangeListener(this);
            }
        } else {
            getBinding().ciImagePreviewIndicator.setVisibility(View.GONE);
            getBinding().tvImagePreviewIndicator.setVisibility(View.GONE);
        }

        int index = getInt(INTENT_KEY_IN_IMAGE_INDEX);
        // Guards against an index past the end, although start already clamps it.
        if (index < images.size()) {
            getBinding().vpImagePreviewPager.setCurrentItem(index);
        }
        // Sets the first count text directly, since no page change is reported when the pager
        // stays on page 0. With index 3 of 12 images it shows "4/12".
        onPageSelected(getBinding().vpImagePreviewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so 1 is added for display.
        getBinding().tvImagePreviewIndicator.setText((position + 1) + "/" + mAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // 点击图片关闭页面
        finish();
    }

    @Override
    protected void onDestroy() {
        getBinding().vpImagePreviewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }
}
