/*
 * A row of page titles with an indicator drawn over them, built from a CommonNavigatorAdapter.
 * The titles share the width when they fit and scroll sideways when they do not. The current
 * page's title is selected and scrolled into view; while the pager scrolls, the titles get
 * onLeave/onEnter and the indicator moves between them. notifyDataSetChanged on the adapter
 * rebuilds the titles and keeps the current page selected.
 */
package com.lanvatec.ui.views.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanvatec.ui.views.magicindicator.abs.IPagerNavigator;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    /**
     * Holds the title row and, above it, the indicator, so both use the same coordinates.
     */
    private final FrameLayout content;
    /**
     * Titles are added here with WRAP_CONTENT width and weight 1. When the titles are narrower
     * than the screen, fillViewport stretches the content frame to the viewport, and the weights
     * share the spare width among them.
     */
    private final LinearLayout titleContainer;
    /**
     * Holds the same views as titleContainer's children, in page order. Each one must also
     * implement IPagerTitleView, because build and both pager callbacks cast to it.
     */
    private final List<View> titleViews = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * The page last passed to onPageSelected. build keeps it, so a rebuilt row marks the same
     * index; an index at or past the new count selects no title.
     */
    private int currentIndex = 0;
    /**
     * The last scroll from the pager. onLayout passes it to the indicator again, so the line is
     * placed once the titles have real positions.
     */
    private int scrolledPosition = 0;
    private float scrolledOffset = 0;

    /**
     * Registered only on the current adapter. DataSetObservable calls onChanged at once on the
     * caller's thread, so notifyDataSetChanged rebuilds the row before it returns.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // WRAP_CONTENT lets the row grow wider than the screen and scroll sideways.
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Moves the observer from the old adapter to the new one, so only one adapter can trigger
     * rebuilds. A null adapter leaves the navigator empty.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        build();
    }

    /**
     * Drops every title and the indicator before asking the adapter again, so each call makes
     * fresh views.
     */
    private void build() {
        titleContainer.removeAllViews();
        titleViews.clear();
        // Only an indicator that is a View was added to content, so only that kind is removed.
        if (indicator instanceof View) {
            content.removeView((View) indicator);
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The cast throws ClassCastException when the adapter's title is not a View.
            View titleView = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
            titleViews.add(titleView);
        }
        // Added to content after titleContainer, so the indicator is drawn on top of the titles.
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Sets each title's starting state, since no scroll event may arrive until the user moves
        // the pager. For example, with currentIndex 1 and 3 titles: title 1 gets onSelected and
        // onEnter(1); titles 0 and 2 get onDeselected and onLeave(1).
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) titleViews.get(i);
            if (i == currentIndex) {
                titleView.onSelected(i, count);
                titleView.onEnter(i, count, 1f);
            } else {
                titleView.onDeselected(i, count);
                titleView.onLeave(i, count, 1f);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the titles have their places now: the indicator measures itself against them
        if (indicator != null) {
            indicator.onTitlesLaidOut(titleViews);
            // Sends the stored scroll again so the indicator places itself even if the pager has
            // not moved since build. The pixel offset is not stored, so 0 is passed.
            indicator.onPageScrolled(scrolledPosition, scrolledOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrolledPosition = position;
        scrolledOffset = positionOffset;
        int count = titleViews.size();
        // position is the page on the left of the scroll. For example, position 2 with offset 0.3
        // gives title 2 onLeave(0.3), title 3 onEnter(0.3), and every other title onLeave(1).
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) titleViews.get(i);
            if (i == position) {
                titleView.onLeave(i, count, positionOffset);
            } else if (i == position + 1) {
                titleView.onEnter(i, count, positionOffset);
            } else {
                titleView.onLeave(i, count, 1f);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so that build keeps this page selected after a data change.
        currentIndex = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) titleViews.get(i);
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        // Skips scrolling when the pager has more pages than there are titles.
        if (position < count) {
            View selected = titleViews.get(position);
            // Centres the title in the viewport. For example, left 300, width 100 and viewport 400
            // give 300 + 50 - 200 = 150. HorizontalScrollView keeps the target within its scroll
            // range.
            scrollView.smoothScrollTo(selected.getLeft() + selected.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }
}
