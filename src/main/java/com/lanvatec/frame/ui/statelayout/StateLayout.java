/*
 * Frame that shows one state of a screen's data at a time: its own children from the layout are
 * the content; the loading, empty, error and no-network views are built here on first use and
 * laid over the content, which is hidden meanwhile. The empty, error and no-network views have a
 * retry button that calls the listener's refreshClick.
 */
package com.lanvatec.frame.ui.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StateLayout extends FrameLayout {

    /**
     * Filled once in onFinishInflate with the children declared in the layout; state views added
     * later by buildStateView are never in it, so show can hide content without touching them.
     */
    private List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present when inflation finishes count as content, so views added
        // afterwards with addView are not hidden or shown by show.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    /**
     * Passing null hides every state view that has been built and makes all content visible again.
     */
    public void showContentView() {
        show(null);
    }

    /**
     * Each state view is built on the first call and reused afterwards; later calls only switch
     * visibility. The loading view gets a progress spinner and no retry button.
     */
    public void showLoadingView() {
        if (loadingView == null) {
            loadingView = buildStateView("加载中...", false, true);
        }
        show(loadingView);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = buildStateView("暂无数据", true, false);
        }
        show(emptyView);
    }

    public void showErrorView() {
        if (errorView == null) {
            errorView = buildStateView("加载失败", true, false);
        }
        show(errorView);
    }

    public void showNoNetworkView() {
        if (noNetworkView == null) {
            noNetworkView = buildStateView("网络连接失败，请检查网络", true, false);
        }
        show(noNetworkView);
    }

    /**
     * Shows the given state view over hidden content, or the content alone when stateView is null.
     */
    private void show(View stateView) {
        for (View content : contentViews) {
            content.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        // Entries stay null until their state is first requested and are skipped. Only the one
        // equal to stateView becomes visible, so at most one state view shows at a time.
        View[] stateViews = {loadingView, emptyView, errorView, noNetworkView};
        for (View view : stateViews) {
            if (view != null) {
                view.setVisibility(view == stateView ? VISIBLE : GONE);
            }
        }
    }

    private View buildStateView(String message, boolean retry, boolean progress) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Making the overlay clickable lets it consume taps, so they do not fall through to views
        // beneath it.
        layout.setClickable(true);
        if (progress) {
            layout.addView(new ProgressBar(getContext()));
        }
        TextView text = new TextView(getContext());
        text.setText(message);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(0, dp(12), 0, dp(12));
        layout.addView(text);
        if (retry) {
            TextView button = new TextView(getContext());
            button.setText("重新加载");
            button.setTextColor(Color.parseColor("#212121"));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setBackgroundColor(Color.parseColor("#E7E7E7"));
            button.setPadding(dp(20), dp(8), dp(20), dp(8));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the button is tapped, so one set after the view
                    // was built still applies. With none set, the retry tap does nothing.
                    if (refreshListener != null) {
                        refreshListener.refreshClick();
                    }
                }
            });
            layout.addView(button);
        }
        // The overlay is added on top of the content at MATCH_PARENT, so it fills the whole frame.
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    private int dp(int value) {
        // Converts dp to pixels using the display density, truncating the result; at density 3,
        // dp(12) gives 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setRefreshListener(OnViewRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * This class calls only refreshClick, from the retry button of the empty, error and no-network
     * views.
     */
    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }
}
