/*
 * Pull-to-refresh and load-more list: the screen's own RecyclerView and SwipeRefreshLayout (usually
 * laid out inside this view) are handed over in init. A pull calls the listener's onRefresh; reaching
 * the last row advances the page adapter's page, shows its footer and calls onLoadMore. The page
 * adapter reports back through refreshFinish, setMoreData and, on an empty page, setFooterState(3)
 * and setNoMoreData, after which no more pages are asked for until the next pull. Every method the
 * adapters call also works when init was never called.
 */
package com.lanvatec.frame.ui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;

public class PullLoadMoreRecyclerView extends FrameLayout {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerviewBasicPageAdapterTwo adapter;
    private PullLoadMoreListener pullLoadMoreListener;
    // footer states: 1 loading, 2 load failed, 3 no more data
    private int footerState = 1;
    // true from the moment a next page is asked for until the page adapter calls setMoreData
    private boolean isLoadingMore = false;

    public PullLoadMoreRecyclerView(Context context) {
        super(context);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && canLoadMore()) {
                    // The page is asked for after this scroll step, since the adapter may not
                    // change its rows while RecyclerView is scrolling or laying out.
                    isLoadingMore = true;
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setLoadMore();
                            loadMore();
                            pullLoadMoreListener.onLoadMore();
                        }
                    });
                }
            }
        });
    }

    private boolean canLoadMore() {
        if (adapter == null || pullLoadMoreListener == null) return false;
        if (isLoadingMore || footerState == 3) return false;
        if (swipeRefreshLayout.isRefreshing()) return false;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    /**
     * A pull starts over: footer back to loading, the footer row hidden, then the listener's
     * onRefresh, which resets the adapter's page and asks for page 1.
     */
    private void refresh() {
        footerState = 1;
        isLoadingMore = false;
        if (adapter != null) {
            adapter.setFooterState(1);
            adapter.setShowFooter(false);
            adapter.notifyDataSetChanged();
        }
        if (pullLoadMoreListener != null) {
            pullLoadMoreListener.onRefresh();
        }
    }

    public void setAdapterTwo(RecyclerviewBasicPageAdapterTwo adapter) {
        this.adapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Shows the footer row in its loading state while the next page is on its way; the page itself
     * is asked for by whoever calls this.
     */
    public void loadMore() {
        isLoadingMore = true;
        if (adapter != null && recyclerView != null) {
            adapter.setFooterState(footerState);
            adapter.setShowFooter(true);
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshFinish() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setMoreData() {
        isLoadingMore = false;
    }

    public void setNoMoreData() {
        isLoadingMore = false;
        footerState = 3;
    }

    public void setPushRefreshing(boolean pushRefreshing) {
        isLoadingMore = pushRefreshing;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener pullLoadMoreListener) {
        this.pullLoadMoreListener = pullLoadMoreListener;
    }

    public PullLoadMoreListener getPullLoadMoreListener() {
        return pullLoadMoreListener;
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
