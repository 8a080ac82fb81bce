/*
 * Draws a skeleton placeholder: a white rounded card with four light bars, three full-width and
 * one half-width, over which a darker bar sweeps left to right one row at a time. A repeating
 * 0-to-1 animator scales the measured width into currentLength and invalidates. Each repeat
 * advances refreshTag to the next row, wrapping after the fourth. onDraw paints the rows before
 * the current one fully dark and caps the current sweep at that row's end.
 */
package com.example.dudumall.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class LoadingView extends View{
    /**
     * Corner radii, in pixels, of the background card.
     */
    private float roundX = 5;
    private float roundY = 5;
    private RectF rectf;
    private Paint bgPaint;
    private Paint textPaint;
    private Paint linePaint;
    private Paint lineTwoPaint;
    /**
     * Set in onMeasure. Both stay 0 until the first measure, so earlier animation frames give
     * currentLength 0 and skip invalidate.
     */
    private int mHeight;
    private int mWidth;
    /**
     * Right end of the dark sweep, equal to mWidth times the interpolated fraction. For example, a
     * width of 300 px at fraction 0.5 gives 150.
     */
    private float currentLength;
    /**
     * Bar thickness, which also serves as the vertical unit: bar centres sit at 12, 30, 48 and 66
     * px, that is 1, 2.5, 4 and 5.5 times this value.
     */
    private float linesWidth = 12;
    /**
     * Left inset of every bar. Full-width bars also end this far from the right edge.
     */
    private float linesLeft = 10;
    private float linesRight = 10;

/**
 * Index, from 0 to 3, of the row being swept. It advances on each animator repeat and returns to 0
 * after 3.
 */
private int refreshTag=0;

    private ValueAnimator valueAnimator;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint = new Paint();
        textPaint.setColor(Color.GRAY);
        textPaint.setStrokeWidth(6);
        textPaint.setStyle(Paint.Style.STROKE);


        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#dedfe0"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(linesWidth);

        lineTwoPaint = new Paint();
        lineTwoPaint.setColor(Color.parseColor("#999999"));
        lineTwoPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        lineTwoPaint.setStrokeWidth(linesWidth);
        // The animation starts when the view is constructed and repeats while the view is in a
        // window: it stops when the view is detached and starts again when it is attached.
        setAnimator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After onDetachedFromWindow cancels the animator, it no longer counts as started, so
        // reattaching starts it again from fraction 0 while keeping the current refreshTag.
        if (!valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        valueAnimator.cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();//获取宽
        mHeight = getMeasuredHeight();//获取高
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background fills the whole measured area, but the bars use absolute offsets, so a
        // view shorter than about 72 px cuts off the lower rows.
        rectf = new RectF(0, 0, mWidth, mHeight);
        //画背景
        canvas.drawRoundRect(rectf, roundX, roundY, bgPaint);
        // Each branch draws all four light bars first, then the dark fill: rows before refreshTag
        // at full length, and row refreshTag up to currentLength.
        if (refreshTag == 0) {
            canvas.drawLine(linesLeft,linesWidth,mWidth-linesLeft,linesWidth,linePaint);
            canvas.drawLine(linesLeft,linesWidth*2+linesWidth/2,mWidth-linesLeft,linesWidth*2+linesWidth/2,linePaint);
            canvas.drawLine(linesLeft,linesWidth*4,mWidth-linesLeft,linesWidth*4,linePaint);
            canvas.drawLine(linesLeft,linesWidth*5+linesWidth/2,mWidth/2,linesWidth*5+linesWidth/2,linePaint);
            // The sweep is capped at the row's right end. For example, a width of 300 ends at 290,
            // so late accelerated frames with currentLength up to 300 do not overshoot.
            if (currentLength <= mWidth-linesLeft)
                canvas.drawLine(linesLeft, linesWidth, currentLength, linesWidth, lineTwoPaint);
            else {
                canvas.drawLine(linesLeft, linesWidth, mWidth-linesLeft, linesWidth, lineTwoPaint);
            }

        }
        if(refreshTag == 1){
            canvas.drawLine(linesLeft,linesWidth,mWidth-linesLeft,linesWidth,linePaint);
            canvas.drawLine(linesLeft,linesWidth*2+linesWidth/2,mWidth-linesLeft,linesWidth*2+linesWidth/2,linePaint);
            canvas.drawLine(linesLeft,linesWidth*4,mWidth-linesLeft,linesWidth*4,linePaint);
            canvas.drawLine(linesLeft,linesWidth*5+linesWidth/2,mWidth/2,linesWidth*5+linesWidth/2,linePaint);
            canvas.drawLine(linesLeft,linesWidth,mWidth-linesLeft,linesWidth,lineTwoPaint);
            if (currentLength <= mWidth-linesLeft)
                canvas.drawLine(linesLeft, linesWidth*2+linesWidth/2, currentLength, linesWidth*2+linesWidth/2, lineTwoPaint);
            else {
                canvas.drawLine(linesLeft, linesWidth*2+linesWidth/2, mWidth-linesLeft, linesWidth*2+linesWidth/2, lineTwoPaint);
            }
        }
        if(refreshTag == 2){
            canvas.drawLine(linesLeft,linesWidth,mWidth-linesLeft,linesWidth,linePaint);
            canvas.drawLine(linesLeft,linesWidth*2+linesWidth/2,mWidth-linesLeft,linesWidth*2+linesWidth/2,linePaint);
            canvas.drawLine(linesLeft,linesWidth*4,mWidth-linesLeft,linesWidth*4,linePaint);
            canvas.drawLine(linesLeft,linesWidth*5+linesWidth/2,mWidth/2,linesWidth*5+linesWidth/2,linePaint);
            canvas.drawLine(linesLeft,linesWidth,mWidth-linesLeft,linesWidth,lineTwoPaint);
            canvas.drawLine(linesLeft,linesWidth*2+linesWidth/2,mWidth-linesLeft,linesWidth*2+linesWidth/2,lineTwoPaint);
            if (currentLength <= mWidth-linesLeft)
                canvas.drawLine(linesLeft, linesWidth*4, currentLength, linesWidth*4, lineTwoPaint);
            else {
                canvas.drawLine(linesLeft, linesWidth*4, mWidth-linesLeft, linesWidth*4, lineTwoPaint);
            }
        }
        if(refreshTag == 3){
            canvas.drawLine(linesLeft,linesWidth,mWidth-linesLeft,linesWidth,linePaint);
            canvas.drawLine(linesLeft,linesWidth*2+linesWidth/2,mWidth-linesLeft,linesWidth*2+linesWidth/2,linePaint);
            canvas.drawLine(linesLeft,linesWidth*4,mWidth-linesLeft,linesWidth*4,linePaint);
            canvas.drawLine(linesLeft,linesWidth*5+linesWidth/2,mWidth/2,linesWidth*5+linesWidth/2,linePaint);
            canvas.drawLine(linesLeft,linesWidth,mWidth-linesLeft,linesWidth,lineTwoPaint);
            canvas.drawLine(linesLeft,linesWidth*2+linesWidth/2,mWidth-linesLeft,linesWidth*2+linesWidth/2,lineTwoPaint);
            canvas.drawLine(linesLeft,linesWidth*4,mWidth-linesLeft,linesWidth*4,lineTwoPaint);
            // The last row is half-width, so its sweep caps at mWidth / 2 instead of at mWidth
            // minus the inset.
            if (currentLength <= mWidth/2)
                canvas.drawLine(linesLeft, linesWidth*5+linesWidth/2, currentLength, linesWidth*5+linesWidth/2, lineTwoPaint);
            else {
                canvas.drawLine(linesLeft, linesWidth*5+linesWidth/2, mWidth/2, linesWidth*5+linesWidth/2, lineTwoPaint);
            }
        }
    }

    /**
     * 设置动画
     */
    public void setAnimator() {
        valueAnimator = ValueAnimator.ofFloat(0, 1);//0：初始值 1:终值
        // Each row sweeps in 800 ms, so a full four-row cycle takes 3.2 s.
        valueAnimator.setDuration(800);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The sweep starts slowly and speeds up toward the row's end.
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                currentLength = mWidth * x;
                // Frames where the sweep end is still left of the left inset are not redrawn, so
                // the previous frame stays on screen.
                if(currentLength >= linesLeft)
                invalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Runs once per 800 ms pass and moves the sweep down one row in the order 0, 1, 2,
                // 3, then back to 0.
                refreshTag++;
                if(refreshTag >=4){
                    refreshTag = 0;
                }
            }
        });
        // Started here during construction, so the isStarted check in onAttachedToWindow skips a
        // second start on the first attach.
        valueAnimator.start();
    }
}
