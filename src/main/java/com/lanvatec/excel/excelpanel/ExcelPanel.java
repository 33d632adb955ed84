/*
 * Table panel with a frozen top row, a frozen left column, a top-left corner view and a body that
 * scrolls both ways. The left column and the body are vertical RecyclerViews kept at the same
 * vertical offset (a body row and a left item must be equally tall); the body sits in a horizontal
 * scroller kept at the same offset as the top row's (a cell and a top item must be equally wide).
 * Views and data come from a BaseExcelPanelAdapter.
 */
package com.lanvatec.excel.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Places its four children itself in onMeasure and onLayout instead of relying on FrameLayout
 * stacking, so the corner, top row, left column and body never overlap.
 */
public class ExcelPanel extends FrameLayout {

    private BaseExcelPanelAdapter excelPanelAdapter;
    private FrameLayout topLeftContainer;
    private HorizontalScrollView topScroll;
    private LinearLayout topRow;
    private RecyclerView leftList;
    private HorizontalScrollView bodyScroll;
    private RecyclerView bodyList;
    /**
     * Listeners run in the order they were added; none is ever removed.
     */
    private List<OnScrollListener> onScrollListeners = new ArrayList<>();
    // set while one vertical list follows the other, so the follower does not move the leader back
    private boolean syncing = false;
    /**
     * leftWidth and topHeight are worked out in onMeasure and reused by onLayout, so layout relies
     * on a measure pass having run first.
     */
    private int leftWidth;
    private int topHeight;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        topLeftContainer = new FrameLayout(context);
        addView(topLeftContainer);

        topScroll = new HorizontalScrollView(context);
        topScroll.setHorizontalScrollBarEnabled(false);
        topRow = new LinearLayout(context);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topScroll.addView(topRow);
        addView(topScroll);

        leftList = new RecyclerView(context);
        leftList.setLayoutManager(new LinearLayoutManager(context));
        leftList.setVerticalScrollBarEnabled(false);
        addView(leftList);

        bodyScroll = new HorizontalScrollView(context);
        bodyList = new RecyclerView(context);
        bodyList.setLayoutManager(new LinearLayoutManager(context));
        // WRAP_CONTENT width lets the body list grow as wide as its rows, wider than the viewport,
        // which gives bodyScroll something to scroll; MATCH_PARENT height keeps vertical scrolling
        // inside the RecyclerView.
        bodyScroll.addView(bodyList, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(bodyScroll);

        topScroll.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollTo to the position a view already has fires no change, so this two-way
                // link settles after one round: body moves to 80, the top follows to 80, and the
                // top's call back to 80 does nothing.
                bodyScroll.scrollTo(scrollX, 0);
            }
        });
        bodyScroll.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                topScroll.scrollTo(scrollX, 0);
                // Horizontal moves are reported only here; when the top row is dragged the body
                // follows and this listener reports it, so each move is reported once, e.g. 120 -
                // 80 gives dx 40.
                dispatchScrolled(scrollX - oldScrollX, 0);
            }
        });
        // Each vertical list follows the other; the syncing flag in FollowScroll stops the echo.
        leftList.addOnScrollListener(new FollowScroll(bodyList));
        bodyList.addOnScrollListener(new FollowScroll(leftList) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Vertical moves are reported only from the body, since the body moves whichever
                // list is dragged.
                dispatchScrolled(0, dy);
            }
        });
    }

    /**
     * Scrolls the other vertical list by the same dy, unless this scroll is itself that follow.
     */
    private class FollowScroll extends RecyclerView.OnScrollListener {
        private final RecyclerView other;

        FollowScroll(RecyclerView other) {
            this.other = other;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dy != 0 skips horizontal-only calls and the onScrolled(0, 0) a RecyclerView sends
            // after layout, which carry nothing to follow.
            if (!syncing && dy != 0) {
                syncing = true;
                // Without the flag, the follower's own listener would scroll this list back by dy,
                // and the two would keep driving each other.
                other.scrollBy(0, dy);
                syncing = false;
            }
        }
    }

    public void setAdapter(BaseExcelPanelAdapter excelPanelAdapter) {
        this.excelPanelAdapter = excelPanelAdapter;
        // Links the panel first so that later setAllData calls reach notifyDataChanged.
        excelPanelAdapter.setExcelPanel(this);
        topLeftContainer.removeAllViews();
        View topLeftView = excelPanelAdapter.onCreateTopLeftView();
        if (topLeftView != null) {
            topLeftContainer.addView(topLeftView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        leftList.setAdapter(new LeftAdapter());
        bodyList.setAdapter(new BodyAdapter());
        // Must come after both list adapters are set, as notifyDataChanged calls getAdapter() on
        // each.
        notifyDataChanged();
    }

    /**
     * Rebuilds the top row and redraws the left column and the body from the adapter's data.
     */
    void notifyDataChanged() {
        // Top items are not recycled: every refresh drops all of them and creates and binds a
        // fresh holder for each, always with viewType 0.
        topRow.removeAllViews();
        for (int i = 0; i < excelPanelAdapter.getTopCount(); i++) {
            RecyclerView.ViewHolder holder = excelPanelAdapter.onCreateTopViewHolder(topRow, 0);
            excelPanelAdapter.onBindTopViewHolder(holder, i);
            topRow.addView(holder.itemView);
        }
        // Both lists take their count from getLeftCount, so left item n and body row n stay side
        // by side.
        leftList.getAdapter().notifyDataSetChanged();
        bodyList.getAdapter().notifyDataSetChanged();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        onScrollListeners.add(listener);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : onScrollListeners) {
            listener.onScrolled(this, dx, dy);
        }
    }

    /**
     * Back to the first row and column.
     */
    public void reset() {
        topScroll.scrollTo(0, 0);
        bodyScroll.scrollTo(0, 0);
        // Both lists are reset separately because scrollToPosition leads only to onScrolled with
        // dy 0, which FollowScroll ignores.
        leftList.scrollToPosition(0);
        bodyList.scrollToPosition(0);
    }

    /**
     * Scrolls the body and the top row dx pixels sideways. It runs after the pending layout, so it
     * also works straight after new data was set.
     */
    public void scrollBy(final int dx) {
        // Posted to the view's message queue so it runs after the pending layout; a scroll before
        // it would be clamped to the body's old width.
        post(new Runnable() {
            @Override
            public void run() {
                bodyScroll.scrollBy(dx, 0);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // First pass, AT_MOST: learns how wide the left column wants to be and then, within the
        // remaining width, how tall the top row wants to be.
        leftList.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        leftWidth = leftList.getMeasuredWidth();
        topScroll.measure(MeasureSpec.makeMeasureSpec(width - leftWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        topHeight = topScroll.getMeasuredHeight();
        // Second pass, EXACTLY: e.g. a 1080x1920 panel with left width 200 and top height 120
        // gives a 200x120 corner, an 880x120 top row, a 200x1800 left column and an 880x1800 body.
        topLeftContainer.measure(exactly(leftWidth), exactly(topHeight));
        topScroll.measure(exactly(width - leftWidth), exactly(topHeight));
        leftList.measure(exactly(leftWidth), exactly(height - topHeight));
        bodyScroll.measure(exactly(width - leftWidth), exactly(height - topHeight));
        setMeasuredDimension(width, height);
    }

    private static int exactly(int size) {
        // Negative sizes, as when the left column is wider than the panel, become 0.
        return MeasureSpec.makeMeasureSpec(Math.max(size, 0), MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        topLeftContainer.layout(0, 0, leftWidth, topHeight);
        topScroll.layout(leftWidth, 0, width, topHeight);
        leftList.layout(0, topHeight, leftWidth, height);
        bodyScroll.layout(leftWidth, topHeight, width, height);
    }

    /**
     * Passes everything to the panel adapter; with getItemViewType not overridden, viewType is
     * always 0.
     */
    private class LeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return excelPanelAdapter.onCreateLeftViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            excelPanelAdapter.onBindLeftViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return excelPanelAdapter.getLeftCount();
        }
    }

    /**
     * One body row per left item; a row holds one cell per top item.
     */
    private class BodyAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int vPosition) {
            int count = excelPanelAdapter.getTopCount();
            LinearLayout row = (LinearLayout) holder.itemView;
            // A recycled row keeps its cell holders and adds or removes at the end until it has
            // exactly getTopCount cells, e.g. a row with 5 cells bound when there are 3 top items
            // loses the last 2.
            while (holder.cells.size() < count) {
                RecyclerView.ViewHolder cell = excelPanelAdapter.onCreateCellViewHolder(row, 0);
                holder.cells.add(cell);
                row.addView(cell.itemView);
            }
            while (holder.cells.size() > count) {
                // Removing the last holder and the last child together keeps cells and row
                // children in the same order, index for index.
                holder.cells.remove(holder.cells.size() - 1);
                row.removeViewAt(row.getChildCount() - 1);
            }
            for (int h = 0; h < count; h++) {
                excelPanelAdapter.onBindCellViewHolder(holder.cells.get(h), vPosition, h);
            }
        }

        @Override
        public int getItemCount() {
            return excelPanelAdapter.getLeftCount();
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
        }
    }

    /**
     * The empty default lets a listener override just onScrolled; dx is sideways and dy vertical,
     * in pixels, and each call carries only one of them nonzero.
     */
    public abstract static class OnScrollListener {
        public void onScrolled(ExcelPanel excelPanel, int dx, int dy) {
        }
    }
}
