/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a container around one
 * scrolling child. Dragging down while the child is at its top starts a refresh; dragging up while
 * it is at its end starts a load-more. A header or footer line shows while one runs, until the
 * app calls finishRefresh / finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int dragDistance;
    private final TextView status;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, 20, 0, 20);
        status.setBackgroundColor(0xFFEEEEEE);
        status.setVisibility(GONE);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Both finish methods hide the same single line, so either one ends a refresh or a
        // load-more, whichever is running; the library ends each of them on its own.
        status.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        status.setVisibility(GONE);
        return this;
    }

    private View content() {
        return getChildAt(getChildAt(0) == status ? 1 : 0);
    }

    /** +1 for a pull down that may refresh, -1 for a pull up that may load more, 0 otherwise. */
    private int pull(float dy) {
        View content = content();
        if (dy > dragDistance && enableRefresh && refreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -dragDistance && enableLoadMore && loadMoreListener != null && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && status.getVisibility() != VISIBLE) {
            int pull = pull(ev.getY() - downY);
            if (pull != 0) {
                FrameLayout.LayoutParams lp = (LayoutParams) status.getLayoutParams();
                lp.gravity = pull > 0 ? Gravity.TOP : Gravity.BOTTOM;
                status.setText(pull > 0 ? "正在刷新..." : "正在加载...");
                status.setVisibility(VISIBLE);
                // The line is drawn over the content instead of pushing it down as the library's
                // header does, and no drag animation follows the finger.
                status.bringToFront();
                if (pull > 0) {
                    refreshListener.onRefresh(this);
                } else {
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        return true;
    }
}
