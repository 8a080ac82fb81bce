// Stand-in for SmartRefreshLayout: a FrameLayout around one content view that reports a pull down
// at the content's top (refresh) and a pull up at its end (load more); no header or footer views.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int PULL_DP = 60;

    private final int threshold;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    /** Where the pull down started counting: reset while the content could still scroll up. */
    private float pullDownFromY;
    /** Where the pull up started counting: reset while the content could still scroll down. */
    private float pullUpFromY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (PULL_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loadingMore = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullDownFromY = y;
                pullUpFromY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (contentCanScroll(-1)) {
                    pullDownFromY = y;
                }
                if (contentCanScroll(1)) {
                    pullUpFromY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (y - pullDownFromY > threshold && !contentCanScroll(-1)) {
                    if (!refreshing && listener != null) {
                        refreshing = true;
                        listener.onRefresh(this);
                    }
                } else if (pullUpFromY - y > threshold && !contentCanScroll(1)) {
                    if (!loadingMore && listener != null) {
                        loadingMore = true;
                        listener.onLoadmore(this);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean contentCanScroll(int direction) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(direction);
    }
}
