/*
 * Draws a horizontally scrollable two-panel chart on a paper-style grid. The upper panel shows
 * heartRate from 50 to 210, and the lower panel shows tocoWave from 0 to 100, over 21 minutes at 3
 * cm per minute. onSizeChanged derives the panel sizes and corner points from the view size and
 * the screen's xdpi. onDraw reads those values to lay out the grid, the labels and the data array
 * given to setData. Touch events drag the content through a clamped scrollTo, and a fast release
 * hands off to a Scroller-driven runnable that keeps reposting itself until the fling ends or
 * reaches an edge.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.ellazo.zd.R;
import com.ellazo.zd.utils.lkn.Listener;

import java.math.BigDecimal;

import timber.log.Timber;

public class RecordView2 extends View {
    private static final String TAG = "CusChartView";
    //左上角的点
    private Point mLTPoint;
    //左下角的点
    private Point mLBPoint;
    //右上角的点
    private Point mRTPoint;
    //右下角的点
    private Point mRBPoint;
    //左上角的点
    private Point mBLTPoint;
    //左下角的点
    private Point mBLBPoint;
    //右上角的点
    private Point mBRTPoint;
    //右下角的点
    private Point mBRBPoint;
    //画笔
    private Paint mPointPaint;
    //网格线画笔
    private Paint mRedPaint;

    private Paint mRedBoldPaint;

    private Paint mGrayPaint;

    private Paint mBottomChartPaint;
    //文字画笔
    private Paint mTextPaint;
    //数据画笔
    private Paint mChartPaint;
    //宽
    private float screenWidth;
    //高
    private float screenHeight;
    //描述的边框距离头部的位置
    private int topMargin = 20;

    /**
     * Width of the left band. The Y-axis labels are centred in it at leftMargin / 2.
     */
    private int leftMargin = 100;

    private int rightMargin = 100;

    private int bottomMargin = 20;

    //每分钟宽度
    private float ONE_MIN_WIDTH;
    /**
     * Pixels per physical centimetre, taken from the horizontal dpi. The thin grid lines are
     * spaced by this amount.
     */
    private float ONE_CM;
    //图表宽度
    private float mCanvasWidth;
    //上面图表宽高
    private int topBoardWidth;
    private float topBoardHeight;
    private float topItemHeight;
    //下面图表宽高
    private int bottomBoardWidth;
    private float bottomBoardHeight;
    private float bottomItemHeight;
    //左右偏移量
    private int mLeftOffsetX = 0;
    /**
     * Right scroll limit, equal to the content width minus the view width. Together with
     * mLeftOffsetX it bounds every scrollTo call.
     */
    private int mRightOffsetX = 0;
    //中间壁分割线预留位置
    private int centerOffset = 90;
    //总记录时长(分钟)
    private final float TOTAL_MIN = 21;

    private VelocityTracker mVelocityTracker;

    private FlingRunnable mFling;

    private int mMinimumVelocity;

    private int mMaximumVelocity;

    private int mLastMotionX, mLastMotionY;

    private Rect mBeatRect;

    private Paint mBeatRectPaint;

    private Rect mTocotRect;

    private Paint mtocoRectPaint;

    private Bitmap beatZdbmp;

    private Bitmap tocoResetBmp;


    private Paint mTopRectPaint;

    /**
     * Samples currently drawn. Each adjacent pair becomes one half-second segment of both curves.
     */
    private Listener.TimeData[] datas;

    /**
     * Fallback used when setData receives null. It holds a single sample, so drawData's pair loop
     * draws nothing for it.
     */
    private Listener.TimeData[] demoData = null;

    /**
     * Largest heartRate change between neighbouring samples that is still joined by a line. A
     * larger jump draws only the new point.
     */
    private final int breakValue = 30;

    public RecordView2(Context context) {
        this(context, null);
    }

    public RecordView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Paints, bitmaps and fling helpers are built here. Sizes and points wait for onSizeChanged,
     * because they need the measured view size.
     */
    public RecordView2(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化常用的值
        initValue();
        //初始化画笔
        initPaint();
        //初始化bitmap
        initBitmap();
        //初始化滑动
        initScroll(context);

        initDemoData();
    }

    /**
     * 初始化常用变量数据
     */
    private void initValue() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //1厘米对应的像素数，1分钟占3厘米
        ONE_CM = (float) (dm.xdpi / 2.54);
        // For example, at an xdpi of 320, ONE_CM is about 125.98 px, so one minute is about 377.95
        // px wide.
        ONE_MIN_WIDTH = ONE_CM * 3;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = w;
        screenHeight = h;
        // The sizes must be computed before the points, because initPoint reads topBoardHeight and
        // the other values set here.
        initSizeChange();
        initPoint();
    }

    /**
     * Splits the height left after the fixed margins and the centre gap: 3/5 goes to the upper
     * panel and 2/5 to the lower one. The content width is the 21-minute board plus both side
     * margins. For example, with a height of 1000, the remaining 870 px gives 522 and 348.
     */
    private void initSizeChange() {
        topBoardWidth = (int) (ONE_MIN_WIDTH * TOTAL_MIN);
        topBoardHeight = (screenHeight - topMargin - bottomMargin - centerOffset) * 3 / 5;
        topItemHeight = topBoardHeight / 16;
        bottomBoardWidth = (int) (ONE_MIN_WIDTH * TOTAL_MIN);
        bottomBoardHeight = (screenHeight - topMargin - bottomMargin - centerOffset) * 2 / 5;
        // The upper panel has 17 lines (210 down to 50 in tens), so 16 gaps. The lower panel has
        // 11 lines (100 down to 0), so 10 gaps.
        bottomItemHeight = bottomBoardHeight / 10;
        //移动大小
        mCanvasWidth = (topBoardWidth + leftMargin + rightMargin);
        //偏移量
        mRightOffsetX = (int) (mCanvasWidth - screenWidth);
    }

    /**
     * Corner points of both panels. The lower panel starts centerOffset below the upper panel's
     * bottom edge.
     */
    private void initPoint() {
        //左上
        mLTPoint = new Point(leftMargin, topMargin);
        //左下
        mLBPoint = new Point(leftMargin, (int) (topMargin + topBoardHeight));
        //右上
        mRTPoint = new Point(leftMargin + topBoardWidth, topMargin);
        //右下
        mRBPoint = new Point(leftMargin + topBoardWidth, (int) (topMargin + topBoardHeight));
        //左上
        mBLTPoint = new Point(leftMargin, (int) (topMargin + topBoardHeight + centerOffset));
        //左下
        mBLBPoint = new Point(leftMargin, (int) (topMargin + topBoardHeight + centerOffset + bottomBoardHeight));
        //右上
        mBRTPoint = new Point(leftMargin + topBoardWidth, (int) (topMargin + topBoardHeight + centerOffset));
        //右下
        mBRBPoint = new Point(leftMargin + topBoardWidth, (int) (topMargin + topBoardHeight + centerOffset + bottomBoardHeight));

    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setColor(Color.parseColor("#007AFF"));
        mPointPaint.setStrokeWidth(20);

        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(getResources().getColor(R.color.color_fccbe7));
        mRedPaint.setStrokeWidth(1.5f);

        mRedBoldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedBoldPaint.setColor(getResources().getColor(R.color.color_fccbe7));
        mRedBoldPaint.setStrokeWidth(3);

        mGrayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGrayPaint.setColor(getResources().getColor(R.color.black));
        mGrayPaint.setStrokeWidth(0.1f);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(getResources().getColor(R.color.color_F453B0_2));
        //字体大小
        mTextPaint.setTextSize(sp2px(getContext(), 12));

        mChartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mChartPaint.setColor(getResources().getColor(R.color.color_F453B0));
        mChartPaint.setStrokeWidth(getResources().getDimension(com.ellazo.base.R.dimen.dp_1) / 2);

        mBottomChartPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        mBottomChartPaint.setColor(getResources().getColor(R.color.color_2674F6));
        mBottomChartPaint.setStrokeWidth(getResources().getDimension(com.ellazo.base.R.dimen.dp_1) / 2);

        mTopRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTopRectPaint.setColor(getResources().getColor(R.color.mistyrose));


        mBeatRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBeatRectPaint.setColor(getResources().getColor(R.color.color_23c288));

        mtocoRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mtocoRectPaint.setColor(getResources().getColor(R.color.color_2674F6));
    }

    /**
     * 初始化图片
     */
    private void initBitmap() {
        beatZdbmp = BitmapFactory.decodeResource(getResources(), R.drawable.beat_zd);
        tocoResetBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_reset_blue);
        mBeatRect = new Rect();
        mTocotRect = new Rect();
    }

    private void initScroll(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();

        mFling = new FlingRunnable(context);
    }

    /**
     * Every field is zero, so this single sample is effectively empty.
     */
    private void initDemoData() {
        demoData = new Listener.TimeData[1];
        demoData[0] = new Listener.TimeData();
        demoData[0].heartRate = 0;
        demoData[0].tocoWave = 0;
        demoData[0].afmWave = 0;
        demoData[0].status1 = 0;
        demoData[0].status2 = 0;
        demoData[0].beatZd = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background band is drawn first so that the grid lines and curves paint over it. The
        // data curves come last so they sit on top of the grid.
        super.onDraw(canvas);
        //绘制精度
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //绘制表格背景
        drawTopRect(canvas);
        //绘制垂直线
        drawTopVertical(canvas);
        //绘制水平线
        drawTopHorizontal(canvas);
        //绘制Y轴文字
        drawTopHorizontalText(canvas);
        //绘制垂直线
        drawBottomVertical(canvas);
        //绘制水平线
        drawBottomHorizontal(canvas);
        //绘制Y轴文字
        drawBottomHorizontalText(canvas);
        //绘制数据波纹
        drawData(canvas);
    }

    /**
     * 绘制方便验证的坐标点
     */
    private void drawPoint(Canvas canvas) {
        // Marks the eight panel corners with a 20 px blue point.
        canvas.drawPoint(mLTPoint.x, mLTPoint.y, mPointPaint);
        canvas.drawPoint(mLBPoint.x, mLBPoint.y, mPointPaint);
        canvas.drawPoint(mRTPoint.x, mRTPoint.y, mPointPaint);
        canvas.drawPoint(mRBPoint.x, mRBPoint.y, mPointPaint);

        canvas.drawPoint(mBLTPoint.x, mBLTPoint.y, mPointPaint);
        canvas.drawPoint(mBLBPoint.x, mBLBPoint.y, mPointPaint);
        canvas.drawPoint(mBRTPoint.x, mBRTPoint.y, mPointPaint);
        canvas.drawPoint(mBRBPoint.x, mBRBPoint.y, mPointPaint);
    }

    private void drawTopRect(Canvas canvas) {
        float left = 0;
        // A shaded band from heartRate 160 down to 110, spanning the full content width from x =
        // 0.
        float top = convertTopY(160);
        float right = mCanvasWidth;
        float bottom = convertTopY(110);
        canvas.drawRect(left, top, right, bottom, mTopRectPaint);
    }

    /**
     * 绘制垂直线
     */
    private void drawTopVertical(Canvas canvas) {
        // The loop runs 22 times (minutes 0 to 21 inclusive), so a bold line also closes the right
        // edge of the board.
        for (int i = 0; i <= TOTAL_MIN; i++) {
            //x坐标
            float x = mLTPoint.x + ONE_MIN_WIDTH * i;
            //最顶部坐标
            float top = mLTPoint.y;
            //最底部坐标
            float bottom = mLBPoint.y;
            /** 绘制垂直线 */
            canvas.drawLine(x, top, x, bottom, mRedBoldPaint);
            // The minute label is centred on the line using the width of the number alone, without
            // the trailing apostrophe. Its baseline is placed halfway into the gap between the
            // panels.
            String timeStr = String.valueOf(i);
            //绘制X轴文字
            drawTextX(canvas,
                    timeStr + "'",
                    x - getTextWidth(mTextPaint, timeStr) / 2f,
                    bottom + getTextHeight(mTextPaint) / 3 + centerOffset / 2);
            //绘制垂直线
            for (int ii = 0; ii < 3; ii++) {
                //x坐标
                float lineX = x + ONE_CM * ii;
                //最底部坐标
                bottom = mLBPoint.y;
                // The three thin lines sit at 0, 1 and 2 cm after each minute line, and the first
                // of them coincides with the bold line. They are skipped for the final minute so
                // that nothing is drawn past the board's right edge.
                if (i < TOTAL_MIN) {
                    canvas.drawLine(lineX, top, lineX, bottom, mRedPaint);
                }
            }
        }
    }

    /**
     * 绘制垂直线
     */
    private void drawBottomVertical(Canvas canvas) {
        // Same minute grid as the upper panel, but without labels, because the upper panel's
        // labels already sit in the shared gap.
        for (int i = 0; i <= TOTAL_MIN; i++) {
            //x坐标
            float x = mBLTPoint.x + ONE_MIN_WIDTH * i;
            //最顶部坐标
            float top = mBLTPoint.y;
            //最底部坐标
            float bottom = mBLBPoint.y;
            /** 绘制垂直线 */
            canvas.drawLine(x, top, x, bottom, mRedBoldPaint);
            //绘制垂直线
            for (int ii = 0; ii < 3; ii++) {
                //x坐标
                float lineX = x + ONE_CM * ii;
                //最底部坐标
                bottom = mBLBPoint.y;
                if (i < TOTAL_MIN) {
                    canvas.drawLine(lineX, top, lineX, bottom, mRedPaint);
                }
            }
        }
    }

    /**
     * 绘制X轴文字
     */
    private void drawTextX(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, mTextPaint);
    }

    /**
     * 绘制水平线
     */
    private void drawTopHorizontal(Canvas canvas) {
        // Steps through every value, but only the multiples of 10 produce a line. len counts those
        // lines to give each one its row offset.
        for (int i = 210, len = 0; i >= 50; i--) {
            if (i % 10 == 0) {
                //y坐标
                float y = mLTPoint.y + topItemHeight * len;
                //开始坐标
                float startX = 0;
                //结束坐标
                float endX = mCanvasWidth;
                //开始绘制
                if (i % 3 == 0) {
                    // Values divisible by both 10 and 3 (210, 180, 150, 120, 90 and 60) get the
                    // bold line.
                    canvas.drawLine(startX, y, endX, y, mRedBoldPaint);
                } else {
                    canvas.drawLine(startX, y, endX, y, mRedPaint);
                }
                len++;
            }
        }
    }

    /**
     * 绘制Y轴文字
     */
    private void drawTopHorizontalText(Canvas canvas) {
        for (int i = 210, len = 0; i >= 50; i--) {
            if (i % 10 == 0) {
                //y坐标
                float y = mLTPoint.y + topItemHeight * len;
                if (i % 3 == 0) {
                    String timeStr = String.valueOf(i);
                    // Adding getScrollX() keeps the labels fixed on screen while the grid scrolls
                    // under them. Only the bold rows are labelled.
                    drawTextY(canvas,
                            timeStr,
                            leftMargin / 2f - getTextWidth(mTextPaint, timeStr) / 2f + getScrollX(),
                            y + getTextBoundHeight(mTextPaint) / 3);
                }
                len++;
            }
        }
    }

    /**
     * 绘制水平线
     */
    private void drawBottomHorizontal(Canvas canvas) {
        for (int i = 100, len = 0; i >= 0; i--) {
            if (i % 10 == 0) {
                //y坐标
                float y = mBLTPoint.y + bottomItemHeight * len;
                //开始坐标
                float startX = 0;
                //结束坐标
                float endX = mCanvasWidth;
                //开始绘制
                if ((i / 10) % 2 != 0) {
                    // Odd tens (90, 70 and so on) get thin lines, and even tens (100, 80 down to
                    // 0) get bold ones.
                    canvas.drawLine(startX, y, endX, y, mRedPaint);
                } else {
                    canvas.drawLine(startX, y, endX, y, mRedBoldPaint);
                }
                len++;
            }
        }
    }

    /**
     * 绘制Y轴文字
     */
    private void drawBottomHorizontalText(Canvas canvas) {
        for (int i = 100, len = 0; i >= 0; i--) {
            if (i % 10 == 0) {
                //y坐标
                float y = mBLTPoint.y + bottomItemHeight * len;
                // Labels go only on the bold rows, so 100, 80, 60, 40, 20 and 0 are shown.
                if ((i / 10) % 2 == 0) {
                    String timeStr = String.valueOf(i);
                    drawTextY(canvas,
                            timeStr,
                            leftMargin / 2f - getTextWidth(mTextPaint, timeStr) / 2f + getScrollX(),
                            y + getTextBoundHeight(mTextPaint) / 3);
                }
                len++;
            }
        }
    }

    /**
     * 绘制Y轴文字
     */
    private void drawTextY(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, mTextPaint);
    }

    /**
     * 绘制心率数据
     */
    private void drawData(Canvas canvas) {
        // With null data nothing is drawn. Fewer than two samples also draw nothing, because each
        // step needs the previous sample.
        if (datas != null) {
            int len = datas.length;
            //toco
            int tocoWaveStart;
            int tocoWaveEnd;
            //心率
            int beatValueStart;
            int beatValueEnd;
            //是否在阈值内
            boolean haveValue = false;
            //实际坐标
            float startX;
            float startY;
            float startYb;

            float endX;
            float endY;
            float endYb;
            BigDecimal bigDecimal = null;

            // Sample i - 1 maps to the segment start and sample i to its end, so sample index n
            // sits n half-seconds from the left edge.
            for (int i = 1; i < len; i++) {
                //大于阈值
                haveValue = false;
                // 心率数据
                beatValueStart = datas[i - 1].heartRate;
                beatValueEnd = datas[i].heartRate;

                tocoWaveStart = datas[i - 1].tocoWave;
                tocoWaveEnd = datas[i].tocoWave;
                //状态
                int status = datas[i].status1;
                //转换后的坐标
                startX = convertTopX(i - 1);
                // Each sample index advances ONE_MIN_WIDTH / 120 px, about 3.15 px at 320 dpi. A
                // heartRate value maps to (210 - value) * topBoardHeight / 160 below the top edge.
                // For example, 130 with a 522 px panel gives 261 + 20 = 281.
                startY = convertTopY(beatValueStart);

                endX = convertTopX(i);
                endY = convertTopY(beatValueEnd);

                startYb = convertBottomY(tocoWaveStart);
                endYb = convertBottomY(tocoWaveEnd);

                //是否在阈值范围内
                bigDecimal = new BigDecimal(beatValueStart - beatValueEnd);
                // For example, a move from 120 to 155 is a difference of 35, which is more than
                // 30, so no connecting line is drawn.
                if (bigDecimal.abs().intValue() <= breakValue) {
                    haveValue = true;
                }
                //画
                if (beatValueStart >= 50 && beatValueStart <= 210 && beatValueEnd >= 50 && beatValueEnd <= 210) {
                    // Both ends must lie within the 50 to 210 scale. Otherwise the heartRate
                    // segment is omitted, while the tocoWave segment is still drawn.
                    if (haveValue) {
                        canvas.drawLine(startX, startY, endX, endY, mChartPaint);
                    } else {
                        // For a large jump, only the new sample is drawn, as a point.
                        canvas.drawPoint(endX, endY, mChartPaint);
                    }
                }
                //画toco
                canvas.drawLine(startX, startYb, endX, endYb, mBottomChartPaint);
                //画滴下脉
                if (datas[i].beatZd == 1) {
                    // A 10 px wide marker centred on the sample, spanning the 55 to 50 rows at the
                    // foot of the upper panel.
                    mBeatRect.left = (int) (endX - 5);
                    mBeatRect.top = (int) convertTopY(55);
                    mBeatRect.bottom = (int) convertTopY(50);
                    mBeatRect.right = (int) (endX + 5);
                    canvas.drawRect(mBeatRect, mBeatRectPaint);
                }
                //画复位
                if ((status & 0x10) != 0) {
                    // Bit 0x10 of status1 places the bitmap's top-left corner at the sample's x
                    // position and at the 200 row.
                    canvas.drawBitmap(tocoResetBmp, endX, convertTopY(200), null);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching recycles both bitmaps, so they are decoded again when the view comes back.
        if (beatZdbmp == null || beatZdbmp.isRecycled() || tocoResetBmp == null || tocoResetBmp.isRecycled()) {
            initBitmap();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling releases the pixel memory. drawBitmap must not use these bitmaps again until
        // onAttachedToWindow reloads them.
        if (beatZdbmp != null && !beatZdbmp.isRecycled()) {
            beatZdbmp.recycle();
        }
        if (tocoResetBmp != null && !tocoResetBmp.isRecycled()) {
            tocoResetBmp.recycle();
        }
    }

    /**
     * 获取相对于mLTPoint的x的真实X
     * <p>
     * 每个数据点占半秒
     *
     * @return 实际X
     */
    private float convertTopX(int offset) {
        //1分钟的x长度除以60 得到 1秒的长度，再除以2 得到每个点的长度
        //再乘以偏移的点数
        //再加上起点的长度
        return (ONE_MIN_WIDTH / 60f / 2.0f * offset) + mLTPoint.x;
    }

    /**
     * 获取相对于mLTPoint的y的真实Y
     *
     * @return 实际Y
     */
    private float convertTopY(int beatValue) {
        //Y轴单位=高度值/160,因为最高是210，最低是50
        //再乘以与最高值的差
        //再加上起点的长度
        return topBoardHeight / 160f * (210 - beatValue) + mLTPoint.y;
    }

    /**
     * 获取下面图表的真实Y toco
     *
     * @return 实际Y
     */
    private float convertBottomY(int tocoValue) {
        //Y轴单位=高度值/100,因为最高是100，最低是0
        //再乘以与最高值的差
        //再加上下面图表起点的长度
        return bottomBoardHeight / 100f * (100 - tocoValue) + (topMargin + topBoardHeight + centerOffset);
    }

    /**
     * sp转px
     */
    public float sp2px(Context context, float float_sp) {
        // Scales by the font scale density, so the result follows the user's text size setting.
        // The extra 0.5 is added to the float result.
        return float_sp * context.getResources().getDisplayMetrics().scaledDensity
                + 0.5f;
    }

    /**
     * 获取文字高度
     */
    public float getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Full line height from the ascent to the descent, without the leading.
        return metrics.descent - metrics.ascent;
    }

    /**
     * 获取文字高度(包括行间距)
     */
    public float getTextBoundHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Adds the font leading to the ascent-to-descent height. The Y labels use a third of this
        // as a baseline offset to roughly centre on their line.
        return metrics.descent - metrics.ascent + metrics.leading;
    }

    /**
     * 获取文字宽度
     */
    public int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        // Null or empty text measures 0. Otherwise each character's width is rounded up before
        // summing, so the total can exceed the paint's measured width.
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * moveX and moveY add up the absolute finger travel over one gesture. moveTime is the time
     * from the down event to the up event, and both decide whether a release counts as a tap.
     */
    private float moveX = 0;
    private float moveY = 0;
    private long moveTime = 0;
    private long currentMS = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created lazily on the first event and recycled after a completed drag.
        // Every event is fed to it so the release velocity covers the whole gesture.
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling, so the content is held where the finger
                // lands.
                mLastMotionX = (int) event.getX();
                mLastMotionY = (int) event.getY();
                // 如果Fling还在继续，则停止它
                if (null != mFling) {
                    mFling.stop();
                }
                currentMS = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                // 计算位移增量
                int deltaX = mLastMotionX - (int) event.getX();
                moveX += Math.abs(event.getX() - mLastMotionX);
                moveY += Math.abs(event.getY() - mLastMotionY);
                // scrollBy goes through the overridden scrollTo, so the drag cannot pass either
                // scroll limit.
                scrollBy(deltaX, 0);
                invalidate();
                mLastMotionX = (int) event.getX();
                mLastMotionY = (int) event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                Timber.d("(%s,%s) ", moveX, moveY);
                // For example, a release after 80 ms with 5 px of total travel is under the 100 ms
                // and 20 px thresholds, so it is handled as a tap.
                moveTime = System.currentTimeMillis() - currentMS;
                // 短时间小位移视为点击
                if (moveTime < 100 && moveX < 20 && moveY < 20) {
                    if (mTouchListener != null) {
                        mTouchListener.mEvent(false);
                    }
                    // On a tap, the listener receives false and the method returns before any
                    // fling logic runs.
                    return false;
                }
                // The 1000 gives a velocity in pixels per second, capped at the system's maximum
                // fling speed. Anything below the system minimum does not start a fling.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int initialXVelocity = (int) mVelocityTracker.getXVelocity();
                if (Math.abs(initialXVelocity) > mMinimumVelocity) {
                    // 开始滚动
                    int initialX = getScrollX();
                    // When the content fits within the view, maxX is zero or negative and no fling
                    // starts.
                    final int maxX = (int) (mCanvasWidth - screenWidth);
                    if (maxX > 0) {
                        // The start position and maxX are passed on. The Scroller itself is
                        // bounded between 0 and maxX.
                        mFling.start(initialX, initialXVelocity, initialX, maxX);
                    }
                }
                moveX = 0;
                moveY = 0;
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // The right limit is applied first and then the left limit. If the content is narrower
        // than the view, mRightOffsetX is negative, and the left limit brings x back to 0.
        x = x > mRightOffsetX ? mRightOffsetX : x;
        x = x < mLeftOffsetX ? mLeftOffsetX : x;
        super.scrollTo(x, y);
    }

    /**
     * Drives a fling by reposting itself through View.post. Each run converts the Scroller's
     * position change into a scrollBy call.
     */
    private class FlingRunnable implements Runnable {

        private Scroller mScroller;

        private int mInitX;

        private int mVelocityX;

        private int mMinX;

        private int mMaxX;

        FlingRunnable(Context context) {
            mScroller = new Scroller(context, null, false);
        }

        /**
         * Any fling still running is aborted before the new one starts, so a single Scroller is
         * never fed two animations at once.
         */
        void start(int initX, int initVelocityX, int minX, int maxX) {
            mInitX = initX;
            mVelocityX = initVelocityX;
            mMinX = minX;
            mMaxX = maxX;

            // 如果正在执行动画，则停止它
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }

            mScroller.fling(initX, 0, initVelocityX, 0, 0, maxX, 0, 0);
            // Queues the first step on the view's message queue. The loop then continues from run.
            post(this);
        }

        @Override
        public void run() {
            // 整个滚动过程结束
            if (!mScroller.computeScrollOffset()) {
                return;
            }

            // delta is the previous Scroller position minus the new one, the same sign rule as a
            // drag. So a positive velocity, from a finger moving right, scrolls toward x = 0.
            final int x = mScroller.getCurrX();
            boolean over = false;
            int delta = mInitX - x;

            if (delta != 0) {

                // If this step would reach or pass the right limit, delta is reduced to exactly
                // the remaining distance and the loop is marked to end.
                if (getScrollX() + delta >= mCanvasWidth - screenWidth) {
                    // 右边界滑过
                    over = true;
                    delta = (int) (mCanvasWidth - screenWidth - getScrollX());
                }
                // If the current scroll is already at or below 0, delta becomes the amount that
                // returns it to 0, and the loop is also marked to end.
                if (getScrollX() <= 0) {
                    // 左边界滑过
                    over = true;
                    delta = -getScrollX();
                }

                // The new position becomes the base for the next step's delta. The base is
                // advanced even when the Scroller has already finished.
                if (!mScroller.isFinished()) {
                    scrollBy(delta, 0);
                }

                mInitX = x;
            }

            // 不到头不回环
            if (!over) {
                // The runnable is reposted only while no edge was reached. The Scroller finishing
                // also ends the loop, at the check at the top of run.
                post(this);
            }
        }

        /**
         * Aborting makes the next run see computeScrollOffset return false, which ends the repost
         * loop.
         */
        void stop() {
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        }
    }

    /**
     * Called on every touch event, so a tracker exists again after recycleVelocityTracker has
     * released it.
     */
    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Stores the given array itself and requests a redraw. Passing null shows the single-sample
     * fallback, which draws no curve.
     */
    public void setData(Listener.TimeData[] datas) {
        this.reloadData = true;
        if (datas == null) {
            this.datas = demoData;
        } else {
            this.datas = datas;
        }
        invalidate();
    }

    private boolean reloadData = false;

    public void setTouchListener(TouchListener touchListener) {
        this.mTouchListener = touchListener;
    }

    private TouchListener mTouchListener;

    /**
     * Notified of taps. In this code, mEvent is called only with false, for a short touch of small
     * travel.
     */
    public interface TouchListener {
        void mEvent(boolean isDrag);
    }
}
