/*
 * Draws a horizontally scrollable, zoomable two-panel chart grid and plots an array of
 * Listener.TimeData samples on it: heartRate on an upper panel scaled 50 to 210, and tocoWave on a
 * lower panel scaled 0 to 100. The constructor sets the pixel width of one physical centimetre and
 * builds the paints, bitmaps and gesture detectors. onSizeChanged then fills the panel sizes and
 * corner points, which every draw method, coordinate converter and scroll clamp reads. setData,
 * setMinCost and setMinCount change this shared state and redraw. setMinCost and setMinCount call
 * initSizeChange before initPoint, because the points are built from the board sizes. Touch events
 * feed the scale and gesture detectors, and every scroll or fling ends in the overridden scrollTo,
 * which clamps the offset to the scaled content bounds.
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.ellazo.zd.R;
import com.ellazo.zd.utils.lkn.Listener;

import java.math.BigDecimal;

import timber.log.Timber;

public class NRecordView extends View {

    private static final String TAG = "RecordView9";
    /**
     * Largest difference between consecutive heartRate values that is still drawn as a line; for
     * example 140 then 175 differs by 35, so only the second point is drawn.
     */
    private int breakValue = 30;
    private float mCanvasWidth;
    public static final int LEFT_OFFSET = 100;
    public static final int RIGHT_OFFSET = 100;
    /**
     * Pixels per physical centimetre, set in initValue from xdpi / 2.54; it is 0 until then, so
     * ONE_MIN_WIDTH's initializer below also yields 0 until it is recomputed.
     */
    private float ONE_CM = 0;
    public static final int TOP_OFFSET = 20;
    public static final int CENTER_OFFSET = 90;
    public static final int BOTTOM_OFFSET = 20;
    /**
     * Grid columns per minute, each ONE_CM wide, so ONE_MIN_WIDTH = ONE_CM * minCount.
     */
    private int minCount = 3;
    //横坐标总分钟数
   private float TOTAL_MIN = 21;

    /**
     * Pixels per minute; at 160 xdpi ONE_CM is about 62.99 px, so with 3 columns one minute is
     * about 188.98 px wide.
     */
    private float ONE_MIN_WIDTH = ONE_CM * minCount;
    //方格画笔
    private Paint mPointPaint, mRedPaint, mRedBoldPaint, mGrayPaint, mTextPaint;
    private Paint mChartPaint, mBottomChartPaint, mTopRectPaint, mBeatRectPaint, mtocoRectPaint, mTestPaint;
    private Bitmap beatZdbmp, tocoResetBmp;

    private float screenWidth, screenHeight;

    /**
     * Grid width in pixels, truncated to a whole number in initSizeChange; the panel heights below
     * split the free height 3:2 between the two panels.
     */
    private float boardWidth;
    private float topBoardHeight;
    private float bottomBoardHeight;
    private float topItemHeight;
    private float bottomItemHeight;

    /**
     * Corner points of the upper and lower panels, rebuilt by initPoint; the grid, the data
     * converters and the scrollTo clamp all measure from them.
     */
    private Point mTopLTPoint, mTopLBPoint, mTopRTPoint, mTopRBPoint;
    private Point mBottomLTPoint, mBottomLBPoint, mBottomRTPoint, mBottomRBPoint;
    private Rect mBeatRect;


    /**
     * Lower bounds for the scroll offset, applied last in scrollTo.
     */
    private int mLeftEdge = 0;
    private int mTopEdge = 0;

    /**
     * Samples plotted by drawData, one per half second as convertTopX assumes; it stays null until
     * setData is called.
     */
    private Listener.TimeData[] data;
    /**
     * A single all-zero sample that stands in when setData receives null; drawData's loop starts
     * at index 1, so one element draws nothing.
     */
    private Listener.TimeData[] noneData = null;
    private boolean reloadData = false;


    public NRecordView(Context context) {
        this(context, null);
    }

    public NRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private boolean isVertical = false;

    /**
     * Geometry fields stay unset here; they are filled once onSizeChanged runs initSizeChange and
     * then initPoint.
     */
    public NRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initValue();
        initPaint();
        initBitmap();
        initScroll(context);//事件初始化
        initDemoData();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each size change recomputes the panel heights from the new height, then the corner
        // points from those heights.
        super.onSizeChanged(w, h, oldw, oldh);
        this.screenWidth = w;
        this.screenHeight = h;
        initSizeChange();
        initPoint();
        Timber.d("w=%s,h=%s ", w, h);
    }

    //默认1分钟=3格，每格1cm
    private void initValue() {
        // Dividing dots per inch by 2.54 gives dots per centimetre; for example, 320 xdpi gives
        // about 125.98 px.
        ONE_CM = (float) (getResources().getDisplayMetrics().xdpi / 2.54);
        ONE_MIN_WIDTH = ONE_CM * minCount;

    }

    //初始化画笔
    private void initPaint() {

        //红色点画笔
        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setColor(Color.parseColor("#007AFF"));//
        mPointPaint.setStrokeWidth(20);

        //浅红画笔
        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(getResources().getColor(R.color.color_fccbe7));//设置颜色
        mRedPaint.setStrokeWidth(1.5f); //设置画笔的大小

        //深红画笔
        mRedBoldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedBoldPaint.setColor(getResources().getColor(R.color.color_fccbe7));
        mRedBoldPaint.setStrokeWidth(3); //设置画笔的大小

        //好像没有用到
        mGrayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGrayPaint.setColor(getResources().getColor(R.color.black));//设置颜色
        mGrayPaint.setStrokeWidth(0.1f); //设置画笔的大小


        //文字画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(getResources().getColor(R.color.color_F453B0));
        // Text size is 12sp converted with scaledDensity, so it follows the user's font scale.
        mTextPaint.setTextSize(sp2px(getContext(), 12));


        //折现画笔
        mChartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mChartPaint.setColor(getResources().getColor(R.color.color_F453B0));
        // Stroke width is half of the dp_1 dimension, giving a hairline that scales with density.
        mChartPaint.setStrokeWidth(getResources().getDimension(com.ellazo.base.R.dimen.dp_1)/2); //设置画笔的大小

        //底部颜色
        mBottomChartPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        mBottomChartPaint.setColor(getResources().getColor(R.color.color_2674F6));
        mBottomChartPaint.setStrokeWidth(getResources().getDimension(com.ellazo.base.R.dimen.dp_1)/2 ); //设置画笔的大小

        //上部背景
        mTopRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTopRectPaint.setColor(getResources().getColor(R.color.color_chart_rect));

        //胎动
        mBeatRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBeatRectPaint.setColor(getResources().getColor(R.color.color_23c288));

        //宫缩复位
        mtocoRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mtocoRectPaint.setColor(getResources().getColor(R.color.color_2674F6));
        mTestPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTestPaint.setColor(getResources().getColor(R.color.black));
        mTestPaint.setStrokeWidth(8);


    }


    //设置一些绘制圖片
    private void initBitmap() {
        beatZdbmp = BitmapFactory.decodeResource(getResources(), R.drawable.beat_zd);
        tocoResetBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_reset_blue);
        mBeatRect = new Rect();
    }

    //初始化滚动事件
    private void initScroll(Context context) {
        // The gesture detector handles down, scroll, double tap and fling; the scale detector
        // handles pinch; the scroller animates flings through computeScroll.
        mGestureDetector = new GestureDetectorCompat(context, mGestureListener);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mScroller = new OverScroller(context);
    }

    /**
     * The zoom applied to the canvas in onDraw and to the bounds in scrollTo; its ceiling is set
     * to 3 by initSizeChange.
     */
    private float mScaleFactor = 1.0f;//初始缩放比例
    private float mMaxScaleFactor = 0;//最大缩放比例

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // NaN or infinite factors are ignored. Otherwise the running product is clamped into
            // [1, mMaxScaleFactor]; for example, 2.5 times 1.5 gives 3.75, which is clamped to 3.
            if (!Float.isNaN(detector.getScaleFactor()) && !Float.isInfinite(detector.getScaleFactor())) {

                mScaleFactor *= detector.getScaleFactor();
                mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor, mMaxScaleFactor));  //设置范围
                invalidate();
                return true;
            }

            return false;
        }
    }

    /**
     * Builds the one-element zero sample that setData uses in place of null.
     */
    private void initDemoData() {
        noneData = new Listener.TimeData[1];
        noneData[0] = new Listener.TimeData();
        noneData[0].heartRate = 0;
        noneData[0].tocoWave = 0;
        noneData[0].afmWave = 0;
        noneData[0].status1 = 0;
        noneData[0].status2 = 0;
        noneData[0].beatZd = 0;

    }

    //重新计算数值
    private void initSizeChange() {

        // With TOTAL_MIN 21 and a minute width of 188.98 px, the board is 3968 px wide after
        // truncation.
        boardWidth = (int) (ONE_MIN_WIDTH * TOTAL_MIN);

        // The three offsets take 130 px in total, and the rest is split 3/5 to the upper panel and
        // 2/5 to the lower; for height 1130 that gives 600 and 400. The upper panel has 16 rows of
        // 10 from 210 to 50 (37.5 px each), and the lower has 10 rows of 10 (40 px each).
        topBoardHeight = (screenHeight - TOP_OFFSET - BOTTOM_OFFSET - CENTER_OFFSET) * 3 / 5;
        topItemHeight = topBoardHeight / 16;
        bottomBoardHeight = (screenHeight - TOP_OFFSET - BOTTOM_OFFSET - CENTER_OFFSET) * 2 / 5;
        bottomItemHeight = bottomBoardHeight / 10;

        // Full drawable width, including the side margins; horizontal grid lines span it, and
        // getViewWidth returns it.
        mCanvasWidth = boardWidth + RIGHT_OFFSET + LEFT_OFFSET;
        mMaxScaleFactor = 3f;

    }

    //初始化四个点
    private void initPoint() {


        // The lower panel starts CENTER_OFFSET below the upper panel's bottom; that gap holds the
        // minute labels drawn by drawTopVertical.
        mTopLTPoint = new Point(LEFT_OFFSET, TOP_OFFSET);//上左上角
        mTopLBPoint = new Point(LEFT_OFFSET, (int) (TOP_OFFSET + topBoardHeight));//上左下角
        mTopRTPoint = new Point((int) (LEFT_OFFSET + boardWidth), TOP_OFFSET);//上右上两端点
        mTopRBPoint = new Point((int) (LEFT_OFFSET + boardWidth), (int) (TOP_OFFSET + topBoardHeight));//上右下两端点


        mBottomLTPoint = new Point(LEFT_OFFSET, (int) (TOP_OFFSET + topBoardHeight + CENTER_OFFSET));//下左上
        mBottomLBPoint = new Point(LEFT_OFFSET, (int) (TOP_OFFSET + topBoardHeight + CENTER_OFFSET + bottomBoardHeight));//下左下
        mBottomRTPoint = new Point((int) (LEFT_OFFSET + boardWidth), (int) (TOP_OFFSET + topBoardHeight + CENTER_OFFSET));//下右上
        mBottomRBPoint = new Point((int) (LEFT_OFFSET + boardWidth), (int) (TOP_OFFSET + topBoardHeight + CENTER_OFFSET + bottomBoardHeight));//下右下
    }

    /**
     * 移动时重新加载
     *
     * @param distanceX 滑动的距离
     */
    private void computeScrollBy(float distanceX, float distanceY) {
        // scrollBy goes through the overridden scrollTo, so a drag never moves past the clamped
        // bounds.
        scrollBy((int) distanceX, (int) distanceY);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void fling(int velocityX, int velocityY) {
        int startX = getScrollX();
        int startY = getScrollY();
        // Any running animation is stopped before the new fling starts. The scroller's own limits
        // are wide, and the real limits come from scrollTo, which computeScroll calls on each
        // frame.
        mScroller.forceFinished(true);
        //int minX, int maxX, int minY, int maxY
        mScroller.fling(startX, startY, velocityX, velocityY, 0, 99999, 0, 99999);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This filter adds anti-aliasing and bitmap filtering to every paint used while drawing on
        // this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Everything between save and restore is drawn in unscaled chart coordinates and then
        // multiplied by mScaleFactor. The view has already applied the scroll offset. The
        // background band is drawn first so that grid lines and data land on top of it.
        canvas.save();
        canvas.scale(mScaleFactor, mScaleFactor);

        //绘制背景区域
        drawTopRect(canvas);//绘制上部背景
        //画竖线
        drawTopVertical(canvas);
        //画横线
        drawTopHorizontal(canvas);
        //绘制上部分横坐标
        drawTopHorizontalText(canvas);
        drawBottomVertical(canvas);
        drawBottomHorizontal(canvas);
        drawBottomHorizontalText((canvas));
        drawData(canvas);
        canvas.restore();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decodes the icons again if onDetachedFromWindow recycled them, so a reattached view can
        // draw them.
        if (beatZdbmp == null || beatZdbmp.isRecycled() || tocoResetBmp == null || tocoResetBmp.isRecycled()) {
            initBitmap();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling on detach releases the bitmaps' pixel memory; onAttachedToWindow decodes them
        // again.
        if (beatZdbmp != null && !beatZdbmp.isRecycled()) {
            beatZdbmp.recycle();
        }
        if (tocoResetBmp != null && !tocoResetBmp.isRecycled()) {
            tocoResetBmp.recycle();
        }
    }

    /**
     * 绘制四个点
     */


    private void drawPoint(Canvas canvas) {
        canvas.drawPoint(mTopLTPoint.x, mTopLTPoint.y, mPointPaint);
        canvas.drawPoint(mTopLBPoint.x, mTopLBPoint.y, mPointPaint);
        canvas.drawPoint(mTopRTPoint.x, mTopRTPoint.y, mPointPaint);
        canvas.drawPoint(mTopRBPoint.x, mTopRBPoint.y, mPointPaint);

        canvas.drawPoint(mBottomLTPoint.x, mBottomLTPoint.y, mPointPaint);
        canvas.drawPoint(mBottomLBPoint.x, mBottomLBPoint.y, mPointPaint);
        canvas.drawPoint(mBottomRTPoint.x, mBottomRTPoint.y, mPointPaint);
        canvas.drawPoint(mBottomRBPoint.x, mBottomRBPoint.y, mPointPaint);
    }

    /**
     * 绘制背景
     */
    private void drawTopRect(Canvas canvas) {
        // Fills a band across the whole canvas between the 160 and 110 levels. Higher values map
        // to smaller y, so with a 600 px panel the band runs from y 207.5 to y 395.
        canvas.drawRect(0,convertTopY(160), mCanvasWidth, convertTopY(110) , mTopRectPaint);
    }

    private void drawTopVertical(Canvas canvas) {
        //竖线
        for (int i = 0; i <= TOTAL_MIN; i++) {
            float startX = mTopLTPoint.x + ONE_MIN_WIDTH * i;
            float startY = mTopLTPoint.y;
            float stopX = startX;
            float stopY = mTopLBPoint.y;
            canvas.drawLine(startX, startY, stopX, stopY, mRedBoldPaint);
            String text = String.valueOf(i);
            //绘制底部文字
            float textWidth = getTextWidth(mTextPaint, text);
            drawTextX(canvas, text+"'", startX - textWidth / 2, stopY + getTextHeight(mTextPaint) / 3 + CENTER_OFFSET / 2);

            for (int j = 1; j < minCount; j++) {
                float startX2 = startX + ONE_CM * j;
                float startY2 = startY;
                float stopX2 = startX2;
                float stopY2 = stopY;
                //最后一列竖线绘制到0开始的位置
                if (i < TOTAL_MIN) {
                    canvas.drawLine(startX2, startY2, stopX2, stopY2, mRedPaint);
                }
            }
        }
    }

    private void drawBottomVertical(Canvas canvas) {
        //竖线
        for (int i = 0; i <= TOTAL_MIN; i++) {
            float startX = mBottomLTPoint.x + ONE_MIN_WIDTH * i;
            float startY = mBottomLTPoint.y;
            float stopX = startX;
            float stopY = mBottomLBPoint.y;
            canvas.drawLine(startX, startY, stopX, stopY, mRedBoldPaint);

            for (int j = 1; j < minCount; j++) {
                float startX2 = startX + ONE_CM * j;
                float startY2 = startY;
                float stopX2 = startX2;
                float stopY2 = stopY;
                //最后一列竖线绘制到0开始的位置
                if (i < TOTAL_MIN) {
                    canvas.drawLine(startX2, startY2, stopX2, stopY2, mRedPaint);
                }

            }
        }
    }

    private void drawTextX(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, mTextPaint);

    }

    //上半部分
    private void drawTopHorizontal(Canvas canvas) {
        // j steps down from 210 to 50, and only multiples of 10 produce a line; i counts them to
        // step the y position, giving 17 lines. Those that are also divisible by 3 (210, 180, 150,
        // 120, 90, 60) are bold.
        for (int i = 0, j = 210; j >= 50; j--) {


            if (j % 10 == 0) {
                float startY = mTopLTPoint.y + topItemHeight * i;
                float startX = 0;
                float stopY = startY;
                float stopX = mCanvasWidth;

                if (j % 3 == 0) {
                    canvas.drawLine(startX, startY, stopX, stopY, mRedBoldPaint);
                } else {
                    canvas.drawLine(startX, startY, stopX, stopY, mRedPaint);
                }

                i++;
            }

        }


    }

    private void drawTopHorizontalText(Canvas canvas) {
        for (int i = 0, j = 210; j >= 50; j--) {

            if (j % 10 == 0) {
                float startY = mTopLTPoint.y + topItemHeight * i;

                if (j % 3 == 0) {
                    String text = String.valueOf(j);
                    //绘制纵坐标文字
                    float textWidth = getTextWidth(mTextPaint, text);
                    // Adding getScrollX()/mScaleFactor cancels the scroll after scaling, so each
                    // label stays at (LEFT_OFFSET/2 - textWidth/2) * scale on screen while the
                    // grid scrolls sideways under it.
                    drawTextY(canvas, text, LEFT_OFFSET / 2 - textWidth / 2 + getScrollX() / mScaleFactor,
                            startY + getTextBoundHeight(mTextPaint) / 3);

                }


                i++;

            }

        }

    }

    private void drawBottomHorizontal(Canvas canvas) {
        // This draws 11 lines, from 100 down to 0; tens with an odd j/10 are thin and even ones
        // are bold, so 100, 80, ..., 0 are bold.
        for (int i = 0, j = 100; j >= 0; j--) {
            if (j % 10 == 0) {
                float startY = mBottomLTPoint.y + bottomItemHeight * i;
                float startX = 0;
                float stopY = startY;
                float stopX = mCanvasWidth;
                int showj = j / 10;
                if (showj % 2 != 0) {
                    canvas.drawLine(startX, startY, stopX, stopY, mRedPaint);
                } else {
                    canvas.drawLine(startX, startY, stopX, stopY, mRedBoldPaint);
                }

                i++;

            }
        }
    }

    private void drawBottomHorizontalText(Canvas canvas) {
        for (int i = 0, j = 100; j >= 0; j--) {
            if (j % 10 == 0) {
                float startY = mBottomLTPoint.y + bottomItemHeight * i;

                int showj = j / 10;
                // Labels go only on the bold lines, which are the even multiples of 10.
                if (showj % 2 == 0) {
                    String text = String.valueOf(j);
                    //绘制纵坐标文字
                    float textWidth = getTextWidth(mTextPaint, text);
                    drawTextY(canvas, text, LEFT_OFFSET / 2 - textWidth / 2 + getScrollX() / mScaleFactor,
                            startY + getTextBoundHeight(mTextPaint) / 3);
                }
                i++;
            }
        }
    }

    private void drawTextY(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, mTextPaint);
    }

    /**
     * 绘制数据
     */
    private void drawData(Canvas canvas) {
        // Each pair of neighbouring samples draws one segment ending at index i. The heartRate
        // segment is drawn only when both values lie within 50..210, and as a single point at the
        // new sample when the jump exceeds breakValue. The tocoWave segment is always drawn.
        if (data != null) {
            int canvasLen = data.length;
            for (int i = 1; i < canvasLen; i++) {
                int lastHR = data[i - 1].heartRate;
                int currentHR = data[i].heartRate;

                int lastTocoWave = data[i - 1].tocoWave;
                int currentTocoWave = data[i].tocoWave;

                int status1 = data[i].status1;

                float startX = convertTopX(i - 1);
                float startY = convertTopY(lastHR);
                float stopX = convertTopX(i);
                float stopY = convertTopY(currentHR);
                float lastY2 = convertBottomY(lastTocoWave);
                float currentY2 = convertBottomY(currentTocoWave);

                // The absolute value of the int difference, taken through BigDecimal; for example,
                // 120 and 155 give 35.
                boolean connected = new BigDecimal(lastHR - currentHR).abs().intValue() <= breakValue;
                if (lastHR >= 50 && lastHR <= 210 && currentHR >= 50 && currentHR <= 210) {
                    if (connected) {
                        canvas.drawLine(startX, startY, stopX, stopY, mChartPaint);
                    } else {
                        canvas.drawPoint(stopX, stopY, mChartPaint);
                    }
                }

                canvas.drawLine(startX, lastY2, stopX, currentY2, mBottomChartPaint);

                // A 10 px wide marker centred on the sample, spanning from the 55 level down to
                // the 50 level of the upper panel.
                if (data[i].beatZd == 1) {//绘制胎动
                    //胎动
                    mBeatRect.left = (int) (stopX - 5);
                    mBeatRect.top = (int) convertTopY(55);
                    mBeatRect.bottom = (int) convertTopY(50);
                    mBeatRect.right = (int) (stopX + 5);
                    canvas.drawRect(mBeatRect, mBeatRectPaint);
                }

                // When bit 0x10 of status1 is set, the icon's top-left corner is placed at the
                // sample's x and the 200 level.
                if ((status1 & 0x10) != 0) {
                    canvas.drawBitmap(tocoResetBmp, stopX, convertTopY(200), null);//绘制宫缩复位图标
                }
            }
        }
    }

    //有数据源
    public void setData(Listener.TimeData[] datas) {
        this.reloadData = true;
        // A null array is replaced by the one-element zero sample, which draws no data.
        if (datas == null) {
            this.data = noneData;
        } else {
            this.data = datas;
        }
        invalidate();

    }

    //设置横坐标总分钟数
    public void setMinCost(int minCost) {
        // Any cost up to 20 keeps 21 columns; a larger value adds one, so 30 gives 31. Geometry
        // and points are then rebuilt from the new width.
        if (minCost <= 20) {
            TOTAL_MIN = 21;
        } else {
            TOTAL_MIN = minCost + 1;

        }
        initSizeChange();
        initPoint();
        invalidate();

    }

    /**
     * One minute spans 120 samples, so each sample advances ONE_MIN_WIDTH / 120; at 188.98 px per
     * minute, sample 120 lands at 100 + 188.98.
     */
    private float convertTopX(int x) {
        //每个数据点占半秒，1分钟=120个点
        return x * (ONE_MIN_WIDTH / 60 / 2) + mTopLTPoint.x;

    }

    /**
     * 210 maps to the panel top and 50 to its bottom; with a 600 px panel, 140 maps to 20 + 70 *
     * 3.75 = 282.5. Values outside the range fall outside the panel.
     */
    private float convertTopY(int y) {
        //胎心 50-210 对应上部高度
        return (210 - y) * (topBoardHeight / 160) + mTopLTPoint.y;

    }

    /**
     * 100 maps to the lower panel's top and 0 to its bottom; the base is the same y as
     * mBottomLTPoint, but kept as a float.
     */
    private float convertBottomY(int y) {
        //宫缩 0-100 对应下部高度
        return (100 - y) * (bottomBoardHeight / 100) + (TOP_OFFSET + topBoardHeight + CENTER_OFFSET);

    }


    //region View 手势事件 Begin

    private OverScroller mScroller;
    private ScaleGestureDetector mScaleDetector;
    private int mLastMotionX;//点击时记录
    private int mLastMotionY;//点击时记录
    private GestureDetectorCompat mGestureDetector;
    /**
     * Total absolute movement, summed over move events; the tap test in onTouchEvent compares it
     * against 20 px.
     */
    private float moveX, moveY;//移动距离的统计
    private long currentMS, moveTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, with the scale detector first; the event counts as
        // handled if either one consumed it.
        boolean retVal = mScaleDetector.onTouchEvent(event);
        retVal = mGestureDetector.onTouchEvent(event) || retVal;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = (int) event.getX();
                mLastMotionY = (int) event.getY();
                currentMS = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                moveX += Math.abs(event.getX() - mLastMotionX);
                moveY += Math.abs(event.getY() - mLastMotionY);
                mLastMotionX = x;
                mLastMotionY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                moveTime = System.currentTimeMillis() - currentMS;
                //短时间且移动很小视为点击
                if (moveTime < 100 && moveX < 20 && moveY < 20) {
                    if (mTouchListener != null) {
                        mTouchListener.mEvent(false);
                    }
                    return false;
                } else {
                    moveX = 0;
                    moveY = 0;
                }
                break;
        }
        return retVal || super.onTouchEvent(event);
    }

    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Touching down stops a running fling. Returning true keeps the detector delivering
            // the scroll and fling callbacks that follow.
            mScroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(NRecordView.this);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Only the dominant axis scrolls, and isVertical records which one, so onFling uses
            // the same axis.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                isVertical = false;
                computeScrollBy(distanceX, 0);
            } else {
                isVertical = true;
                computeScrollBy(0, distanceY);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            // The check comes before the addition, so from 3.0 a double tap gives 3.25; the next
            // pinch clamps it back into range.
            if (mScaleFactor <= mMaxScaleFactor) {
                mScaleFactor = mScaleFactor + ZOOM_AMOUNT;
                invalidate();

            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!isVertical) {
                // Velocity is negated because the content offset moves opposite to the finger.
                fling((int) -velocityX, 0);
            } else {
                fling(0, (int) -velocityY);
            }
            return true;
        }
    };
    private static final float ZOOM_AMOUNT = 0.25f;

    @Override
    public void scrollTo(int x, int y) {
        // Upper bounds first: the scaled bottom of the lower panel plus BOTTOM_OFFSET, minus the
        // view height, for y; the scaled right edge minus the width, plus RIGHT_OFFSET, for x. The
        // lower bounds come last and win when the content is smaller than the view. For example,
        // with scale 1 and height 1130, the bottom is 1110 + 20 = 1130, so the largest y is 0.
        if (x < mLeftEdge) {
            x = mLeftEdge;
        }
        if (mScaleFactor >= 1f) {
            if (y > (mBottomLBPoint.y + BOTTOM_OFFSET) * mScaleFactor - screenHeight) {
                y = (int) ((mBottomLBPoint.y + BOTTOM_OFFSET) * mScaleFactor - screenHeight);
            }

            if (x > mTopRBPoint.x * mScaleFactor - screenWidth + RIGHT_OFFSET) {
                x = (int) (mTopRBPoint.x * mScaleFactor - screenWidth + RIGHT_OFFSET);
            }
        }
        if (y < mTopEdge) {
            y = mTopEdge;
        }

        super.scrollTo(x, y);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a fling runs, each frame's position passes through scrollTo for clamping, and
        // another frame is requested.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    //endregion View 手势事件 end
    public int getViewHeight() {
        // Height from the last onSizeChanged, or 0 before the first one.
        return (int) screenHeight;
    }

    public int getViewWidth() {
        return (int) mCanvasWidth;
    }

    public float sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 after scaling, but the result stays a float.
        return spValue * scale + 0.5f;
    }

    //获取文字高度
    public float getTextHeight(Paint paint) {
        Paint.FontMetrics m = paint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full glyph height.
        float v = m.descent - m.ascent;
        return v;
    }

    //获取文字高度（含行间距）
    public float getTextBoundHeight(Paint paint) {
        Paint.FontMetrics m = paint.getFontMetrics();
        float v = m.descent - m.ascent;
        return v + m.leading;
    }

    //获取文字宽度
    public int getTextWidth(Paint paint, String text) {
        // Sums the ceiling of each character's width, so the result is never below the summed
        // widths; null or empty text gives 0.
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    //设置每分钟的格子数
    public void setMinCount(int minCount) {
        // Resets the zoom and rebuilds geometry for the new column count; initSizeChange restores
        // the zoom ceiling of 3. Half a second later, the view scrolls back to the origin.
        this.minCount = minCount;
        ONE_MIN_WIDTH = ONE_CM * minCount;
        mScaleFactor = 1f;//初始缩放比例
        mMaxScaleFactor = 0;//最大缩放比例
        initSizeChange();
        initPoint();
        invalidate();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollTo(0,0);
            }
        },500);
    }

    public void setTouchListener(TouchListener touchListener) {
        // The listener is notified from onTouchEvent when a gesture counts as a tap.
        mTouchListener = touchListener;
    }

    private TouchListener mTouchListener;

    /**
     * Callback for taps on the chart; onTouchEvent always passes false.
     */
    public interface TouchListener {
        public void mEvent(boolean event);

    }
}
