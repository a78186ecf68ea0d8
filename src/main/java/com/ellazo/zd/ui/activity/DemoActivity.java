/*
 * Shows a sliding tag indicator above a row of text views, together with a pager of selectable
 * cards. Clicking one of the four registered text views runs moveTo, which animates the tag frame
 * to that view's position and width while fading the tag text in. The first text view also gets
 * this treatment shortly after layout. The cards come from DemoAdapter wrapped in a
 * RecyclerPagerAdapter. Clicking a card pages to it, and the page listener marks only that
 * DemoBean as selected and notifies both adapters so onBindView swaps the card background.
 */
package com.ellazo.zd.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.RecyclerPagerAdapter;
import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.databinding.ActivityDemoBinding;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DemoActivity extends AppActivity<ActivityDemoBinding> {

    /**
     * This list is shared by the adapter and the page listener. onPageSelected indexes it by page
     * position, so it must hold one bean per page.
     */
    private List<DemoBean> mDemoList = new ArrayList<>();

    private DemoAdapter mAdapter;

    private RecyclerPagerAdapter mRecyclerPagerAdapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, DemoActivity.class);
        context.startActivity(intent);
    }


    @NonNull
    @Override
    protected ActivityDemoBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityDemoBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);

        getBinding().tv1.setText("哈哈哈哈");
        getBinding().tvTag.setText("哈哈哈哈");

        // View bounds are only set after a layout pass, so reading tv1's left and right is posted
        // 100 ms later instead of being done inline.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Applies the same width-plus-100 rule that moveTo animates toward, using the
                // first text view's laid-out width.
                getBinding().flTag.setMinimumWidth(getBinding().tv1.getRight() - getBinding().tv1.getLeft() + 100);

                moveTo(getBinding().tv1);
            }
        }, 100);


        mDemoList.add(new DemoBean());
        mDemoList.add(new DemoBean());
        mDemoList.add(new DemoBean());
        mDemoList.add(new DemoBean());
        mAdapter = new DemoAdapter(getActivity());
        mAdapter.setData(mDemoList);
        mRecyclerPagerAdapter = new RecyclerPagerAdapter(mAdapter);
        getBinding().nViewPager.setAdapter(mRecyclerPagerAdapter);
        // A limit equal to the item count (4 here) keeps every page's view alive on either side of
        // the current one while swiping.
        getBinding().nViewPager.setOffscreenPageLimit(mDemoList.size());

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int adapterPos) {

                Timber.d("onItemClick: %s ", adapterPos);
                // Smooth-scrolls to the clicked card. When the current item actually changes,
                // onPageSelected below updates the highlight.
                getBinding().nViewPager.setCurrentItem(adapterPos, true);


            }
        });

        getBinding().nViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Timber.d("onPageSelected: %s ", position);
                // Every flag is cleared first, so only the newly selected page stays highlighted.
                for (DemoBean demoBean : mDemoList) {
                    demoBean.hasSelect = false;
                }
                mDemoList.get(position).hasSelect = true;
                // The list adapter, whose holders paint the background, is notified along with the
                // pager adapter that wraps it, so the changed flag can reach the shown pages.
                mAdapter.notifyDataSetChanged();
                mRecyclerPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getBinding().nViewPager.setCurrentItem(0);

    }

    @Override
    public void onClick(@NonNull View view) {
        moveTo(view);
    }

    /**
     * Starts three 300 ms animations together: the tag frame slides from its current translationX
     * to view.getLeft() - 50, its minimum width goes from its current laid-out width to the view's
     * width + 100, and the tag text fades from 0 to 1. For example, a view with left 40 and width
     * 120 ends with translationX -10 and minimum width 220.
     */
    private void moveTo(View view) {
        if (view instanceof TextView) {
            getBinding().tvTag.setText(((TextView) view).getText());
        }
        ValueAnimator objectAnimator0 = ValueAnimator.ofFloat(getBinding().flTag.getTranslationX(), view.getLeft() - 50);
        objectAnimator0.setDuration(300);
        objectAnimator0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float left = (float) animation.getAnimatedValue();
                getBinding().flTag.setTranslationX(left);

            }
        });
        objectAnimator0.start();


        ValueAnimator objectAnimator1 = ValueAnimator.ofFloat((getBinding().flTag.getRight() - getBinding().flTag.getLeft()), view.getRight() - view.getLeft() + 100);
        objectAnimator1.setDuration(300);
        objectAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float right = (float) animation.getAnimatedValue();
                // setMinimumWidth only sets a floor, so the frame can still be wider than this.
                // The float is truncated to whole pixels.
                getBinding().flTag.setMinimumWidth((int) right);

            }
        });
        objectAnimator1.start();


        ValueAnimator objectAnimator2 = ValueAnimator.ofFloat(0f, 1f);
        objectAnimator2.setDuration(300);
        objectAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                getBinding().tvTag.setAlpha(alpha);

            }
        });
        objectAnimator2.start();

        // When the slide finishes, a frame that was GONE becomes visible, so it first appears at
        // its final position.
        objectAnimator0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (getBinding().flTag.getVisibility() == View.GONE) {
                    getBinding().flTag.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Scales pages from 1 at position 0 down to mMinScale at ±1 and beyond, moving the pivot so
     * each page shrinks toward its outer edge.
     */
    public class ScaleInTransformer implements ViewPager.PageTransformer {

        public static final float DEFAULT_MIN_SCALE = 0.85f;
        private static final float DEFAULT_CENTER = 0.5f;

        private final float mMinScale;

        public ScaleInTransformer(float minScale) {
            this.mMinScale = minScale;
        }

        @Override
        public void transformPage(@NonNull View page, float position) {
            SCALE:
            {

                int pageWidth = page.getWidth();
                // Pivots are reset to the centre on every call, and each branch then sets its own
                // pivotX.
                page.setPivotY(page.getHeight() / 2f);
                page.setPivotX(pageWidth / 2f);
                // Pages further left than -1 keep mMinScale with the pivot on the right edge.
                // These are the values the [-1,0) branch reaches at -1, so there is no jump at
                // that boundary.
                if (position < -1) {
                    page.setScaleX(mMinScale);
                    page.setScaleY(mMinScale);
                    page.setPivotX(pageWidth);
                } else if (position <= 1) { // [-1,1]

                    // With mMinScale 0.85 and position -0.5, the scale is 0.5 × 0.15 + 0.85 =
                    // 0.925 and pivotX is 0.75 × width.
                    if (position < 0) { // [0，-1]
                        //缩放动画默认从中心点开始缩放，但是对于当前场景，移动=缩放，
                        // 所以我希望向左缩放时pivot轴同时也从右侧向左侧移动，这样看上去更真实，
                        //所以自定义了pivotX。
                        float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                        page.setScaleX(scaleFactor);
                        page.setScaleY(scaleFactor);
                        page.setPivotX(pageWidth * (DEFAULT_CENTER + (DEFAULT_CENTER * -position)));
                    } else { // [1,0]
                        // This mirrors the left case. Position 0.5 gives scale 0.925 with pivotX
                        // at 0.25 × width. Position 0 gives full scale about the centre, and
                        // position 1 gives mMinScale about the left edge, matching the branch for
                        // positions past 1.
                        float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                        page.setScaleX(scaleFactor);
                        page.setScaleY(scaleFactor);
                        page.setPivotX(pageWidth * ((DEFAULT_CENTER * (1 - position))));
                    }
                } else { // (1,+Infinity]
                    page.setPivotX(0);
                    page.setScaleX(mMinScale);
                    page.setScaleY(mMinScale);
                }
            }
        }


    }


    /**
     * Per-card state. hasSelect is written only by the page listener and read when a card is
     * bound.
     */
    public static class DemoBean {
        public boolean hasSelect = false;
    }

    public final static class DemoAdapter extends AppAdapter<DemoBean> {


        public DemoAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public DemoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new ViewHolder();
        }

        /**
         * The constructor passes the card layout to the base holder and looks up the child views
         * once, so binding only has to update them.
         */
        private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private FrameLayout mFlContainer;
            private RatioFrameLayout mRflRoot;
            private TextView mTvPackName;
            private TextView mTvTotal;
            private TextView mTvPackMoney;
            private TextView mTvCash;

            private ViewHolder() {
                super(R.layout.image_demo);
                mFlContainer = findViewById(R.id.fl_container);
                mRflRoot = findViewById(R.id.rfl_root);
                mTvPackName = findViewById(R.id.tv_pack_name);
                mTvTotal = findViewById(R.id.tv_total);
                mTvPackMoney = findViewById(R.id.tv_pack_money);
                mTvCash = findViewById(R.id.tv_cash);


            }

            @Override
            public void onBindView(int position) {
                // Both branches set a background, so a holder bound again for another position
                // never keeps the previous card's drawable.
                if (getItem(position).hasSelect) {
                    mRflRoot.setBackground(getResources().getDrawable(R.drawable.bg_card_choose));
                } else {
                    mRflRoot.setBackground(getResources().getDrawable(R.drawable.bg_card_nochoose));

                }
                Timber.d("onBindView: %s ", position);


            }
        }
    }

}
