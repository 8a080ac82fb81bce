/*
 * Lays out two children, each as large as this view, one below the other, and moves between them
 * by scrolling itself by one view height. onInterceptTouchEvent takes a gesture over only when
 * canDrag allows it, and canDrag uses canScroll to check whether the content under the finger can
 * still scroll that way. onTouchEvent then moves the pages with the finger. On release it switches
 * page through showPage if the drag passed 60 dp, or snaps back otherwise. showPage records the
 * page, scrolls to it and calls the matching listener.
 */
package com.example.dudumall.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as this view: the first child above, the second below.
 * Dragging up on the first page, once its content cannot scroll further down, shows the second
 * page; dragging down on the second page, at the top of its content, shows the first again.
 */
public class VerticalSlide extends ViewGroup {
    private int touchSlop;
    /**
     * Drag distance in pixels (60 dp) that must be exceeded at release for the page to change.
     */
    private int threshold;
    /**
     * The start point of the gesture; dy of every later event is measured from downY, and canDrag
     * maps this point into the current page.
     */
    private float downX;
    private float downY;
    /**
     * True once this view owns the gesture; it is cleared on each DOWN and at the end of each
     * gesture.
     */
    private boolean dragging;
    // 1 shows the first child, 2 the second.
    private int page = 1;
    private OnShowNextPageListener nextPageListener;
    private OnShowTopPageListener topPageListener;

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = DipUtilsDp.dip2px(context, 60);
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.nextPageListener = listener;
    }

    public void setOnShowTopPageListener(OnShowTopPageListener listener) {
        this.topPageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured exactly as large as this view, whatever it asked for, so each
        // page fills the slide.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits i view heights down, so with a height of 800 the first spans 0 to 800
            // and the second 800 to 1600.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Reapplies the current page after every layout, so a change of size keeps the shown page
        // aligned.
        scrollTo(0, page == 1 ? 0 : height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Checked again on every MOVE; once it returns true, the parent cancels the
                // child's gesture and sends the rest of the gesture to onTouchEvent.
                dragging = canDrag(ev.getY() - downY);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Negative for an upward drag.
        float dy = ev.getY() - downY;
        // The scroll position of the page shown before this gesture: 0 for page 1, and one view
        // height for page 2.
        int base = page == 1 ? 0 : getHeight();
        switch (ev.getActionMasked()) {
            // Reached when no child took the DOWN, so the start point must be recorded here as
            // well.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // When no child handled the gesture, events come straight here without an
                    // intercept check, so canDrag is applied here.
                    dragging = canDrag(dy);
                }
                if (dragging) {
                    // The page follows the finger, kept between the two pages.
                    int y = (int) (base - dy);
                    // With a height of 800 on page 1, a 300 px upward drag gives y = 0 - (-300) =
                    // 300; the clamp keeps y within 0 to 800.
                    scrollTo(0, Math.max(0, Math.min(getHeight(), y)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A switch needs more than the threshold towards the other page; a shorter
                    // drag, or one back towards the current page, scrolls back to base.
                    if (page == 1 && -dy > threshold) {
                        showPage(2);
                    } else if (page == 2 && dy > threshold) {
                        showPage(1);
                    } else {
                        scrollTo(0, base);
                    }
                }
                dragging = false;
                break;
        }
        // Returns true for every event, so this view keeps receiving the rest of any gesture that
        // reaches it.
        return true;
    }

    private void showPage(int newPage) {
        page = newPage;
        // Listeners are called after the scroll, so they see the new page in place.
        scrollTo(0, page == 1 ? 0 : getHeight());
        if (page == 2 && nextPageListener != null) {
            nextPageListener.onShowNextPage();
        } else if (page == 1 && topPageListener != null) {
            topPageListener.onShowTopPage();
        }
    }

    // Up on the first page when its content is at its end, down on the second when at its top.
    private boolean canDrag(float dy) {
        // Moves within the touch slop stay with the children as taps or as their own scrolls; with
        // fewer than two children there is no other page.
        if (Math.abs(dy) <= touchSlop || getChildCount() < 2) {
            return false;
        }
        View current = getChildAt(page - 1);
        // Turns the down point into the current page's coordinates, adding this view's scroll,
        // because page 2 lies one height further down.
        float x = downX + getScrollX() - current.getLeft();
        float y = downY + getScrollY() - current.getTop();
        if (page == 1 && dy < 0) {
            // An upward drag on page 1 is allowed only when nothing under the finger can scroll
            // further down (direction 1).
            return !canScroll(current, 1, x, y);
        }
        if (page == 2 && dy > 0) {
            // A downward drag on page 2 is allowed only when nothing under the finger can scroll
            // further up (direction -1).
            return !canScroll(current, -1, x, y);
        }
        return false;
    }

    // Whether the view, or a view of it under the point (in its coordinates), can scroll that way.
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Goes from the last child to the first, that is from the topmost drawn. It only
            // descends into a visible child that contains the point, with the point shifted into
            // that child's coordinates.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called each time the view switches to the second page.
     */
    public interface OnShowNextPageListener {
        void onShowNextPage();
    }

    /**
     * Called each time the view switches back to the first page.
     */
    public interface OnShowTopPageListener {
        void onShowTopPage();
    }
}
