// Stand-in for XRecyclerView: a RecyclerView that reports pull-to-refresh and load-more gestures
// to a LoadingListener (no header or footer views).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {
    private static final int PULL_DP = 60;

    private final int threshold;
    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    /** Where the pull down started counting: reset while the list could still scroll up. */
    private float pullDownFromY;
    /** Where the pull up started counting: reset while the list could still scroll down. */
    private float pullUpFromY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (PULL_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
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
                if (canScrollVertically(-1)) {
                    pullDownFromY = y;
                }
                if (canScrollVertically(1)) {
                    pullUpFromY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (y - pullDownFromY > threshold && !canScrollVertically(-1)) {
                    startRefresh();
                } else if (pullUpFromY - y > threshold && !canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A scroll that comes to rest at the end of a list longer than the view asks for more (a list
     * that cannot scroll at all only loads more on a pull up).
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1) && canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    private void startRefresh() {
        if (!refreshing && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!loadingMore && loadingListener != null) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
