/*
 * Base adapter for paged RecyclerView lists: it holds a list of items plus an optional header row
 * and an optional footer row, and subclasses draw each item in convert. addDataSource takes each
 * page result and picks the refresh path or the load-more path from operatorTxT. It reports
 * outcomes to the DataStateListener, and on an empty page it moves the footer into its
 * no-more-data state, which onBindViewHolder then shows. Callers switch to load-more mode with
 * setLoadMore before passing a page result, and call reset to go back to refresh mode.
 */
package com.lanvatec.frame.ui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.viewholder.FooterHolder;
import com.lanvatec.frame.ui.recycleview.adapter.viewholder.HeaderHolder;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type. Subclasses supply convert and get item positions straight from RecyclerView.
 */
public abstract class RecyclerviewBasicPageAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_HEADER = 1;
    public final static int TYPE_FOOTER = 2;

    /**
     * Each flag that is true adds one row to getItemCount.
     */
    public boolean isShowFooter = false;
    public boolean isShowHeader = false;
    /**
     * setDataSource replaces this reference, so it can become null, and most list methods guard
     * for that.
     */
    protected List<T> datas = new ArrayList<>();
    protected Context context;
    protected int layoutId;
    protected LayoutInflater inflater;
    private HeaderHolder headerHolder;
    private FooterHolder footerHolder;
    public PullLoadMoreRecyclerView pMRecyclerView;
    public DataStateListener dataStateListener;
    /**
     * The value "down" selects the refresh path in addDataSource, and any other value selects
     * load-more. setLoadMore sets "up" and reset restores "down".
     */
    public String operatorTxT = "down";
    public String timestamp = "";
    public Toast toast = null;
    // footer states: 1 loading, 2 load failed, 3 no more data
    private int footerState = 1;

    /**
     * This form leaves pMRecyclerView and dataStateListener null, yet addDataSource, setShowFooter
     * and the footer retry click dereference them.
     */
    public RecyclerviewBasicPageAdapter(Context context, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public RecyclerviewBasicPageAdapter(Context context, int layoutId,PullLoadMoreRecyclerView pMRecyclerView,DataStateListener dataStateListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Each header request gets a new holder, kept as the latest one; the footer below works
            // the same way.
            headerHolder = HeaderHolder.createViewHolder(context, parent, R.layout.header_layout);
            return headerHolder;

        } else if (viewType == TYPE_FOOTER) {
            footerHolder = FooterHolder.createViewHolder(context, parent, R.layout.footer_layout);
            return footerHolder;
        }else if(viewType == TYPE_NORMAL){
            return ViewHolder.createViewHolder(context,parent,layoutId);
        }
        // Any view type other than the three constants yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_FOOTER) {

            // Views come from the footer holder that RecyclerView passes in as holder.
            TextView footerTile = (TextView) holder.getView(R.id.loadMoreText);
            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.loadMoreProgressBar);
            LinearLayout loadMoreLayout = (LinearLayout) holder.getView(R.id.loadMoreLayout);
            loadMoreLayout.setOnClickListener(null);

            if (footerState == 1) {
                progressBar.setVisibility(View.VISIBLE);
                footerTile.setText(R.string.load_more_going);
            } else if (footerState == 2) {
                progressBar.setVisibility(View.GONE);
                footerTile.setText(R.string.load_more_failure);
                // The retry click puts the footer back into loading, marks the view as pushing,
                // calls the listener's onLoadMore and then pMRecyclerView.loadMore.
                loadMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       pMRecyclerView.setFooterState(1);
                       pMRecyclerView.setPushRefreshing(true);
                       pMRecyclerView.getPullLoadMoreListener().onLoadMore();
                       pMRecyclerView.loadMore();
                    }
                });
            } else if (footerState == 3) {
                progressBar.setVisibility(View.GONE);
                footerTile.setText(R.string.no_more_data);
            }
        }
        if(itemViewType == TYPE_NORMAL){
            // A position at or past the list size is not passed to convert.
            int dataPos = isShowHeader ? position - 1 : position;
            if (datas != null && datas.size() > 0) {
                if (dataPos < datas.size()) {
                    convert(holder, datas.get(dataPos), position);
                }
            }
        }
    }

    public abstract void convert(ViewHolder holder,T bean,int position);

    @Override
    public int getItemCount() {
        // With 10 items, a header and a footer, the count is 12.
        int common = datas != null ? datas.size():0 ;
        if(isShowFooter) common++;
        if(isShowHeader) common++;
        return common;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        int lastPos = count - 1;
        // The header is checked first. With both rows shown and an empty list the count is 2, so
        // position 0 is the header and position 1 is the footer.
        if (position == 0 && isShowHeader) {
            return TYPE_HEADER;
        }
        if (lastPos == position && isShowFooter) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    //add DataSource
    public final void addDataSource(List<T> data,InfoResult info){
        // Refresh path: the pull-refresh indicator is finished before any result is judged.
        if(getOperatorTxT().equals("down")) {
            pMRecyclerView.refreshFinish();
            // data states reported: 1 request error, 2 empty, 3 unsuccessful, 4 loaded
            if (null == datas || datas.size() == 0) {
                // A state of -1000 reports 1 and leaves the list as it was.
                if (info.getState() == -1000) {
                    dataStateListener.onDataState(1);
                } else {
                    if (info.isSuccess()) {
                        if (data != null && data.size() > 0) {
                            dataStateListener.onDataState(4);
                            if (null == datas) datas = new ArrayList<>();
                            datas.addAll(data);
                            notifyDataSetChanged();
                        } else {
                            dataStateListener.onDataState(2);
                        }
                    } else {
                        dataStateListener.onDataState(3);
                    }
                }
            } else {
                // When the list already has items, a successful refresh replaces them. An
                // unsuccessful one reports nothing and keeps the old items.
                if (info.getState() == -1000) {
                    dataStateListener.onDataState(1);
                } else {
                    if (info.isSuccess()) {
                        datas.clear();
                        if (data != null) datas.addAll(data);
                        notifyDataSetChanged();
                    }
                }
            }
        }else{
            // This local variable hides the field and reads the view's footer state. When that
            // state is 3, the page is ignored entirely.
            int footerState = pMRecyclerView.getFooterState();
            if(footerState != 3) {
                pMRecyclerView.setMoreData();
                if(info.isSuccess()){
                    if(data != null && data.size() != 0){
                        datas.addAll(data);
                        notifyDataSetChanged();
                    }else{
                        // An empty page marks no-more-data on both the view and this adapter,
                        // rebinds so the footer text updates, and shows a toast.
                        pMRecyclerView.setFooterState(3);
                        pMRecyclerView.setNoMoreData();
                        this.footerState = 3;
                        notifyDataSetChanged();
                        showToast(context.getString(R.string.no_more_data));
                    }
                }
            }
        }
    }

    public void addItem(T bean){
        if(null != bean) {
            if(null == datas) return;
            // Both branches append at the end. With 3 items the new one goes in at index 3, and
            // that is the position reported.
            if (datas.size() == 0) {
                datas.add(0,bean);
                notifyItemInserted(isShowHeader ? 1 : 0);
            } else {
                int positionStart = datas.size();
                datas.add(positionStart, bean);
                notifyItemInserted(isShowHeader ? positionStart + 1 : positionStart);
            }
        }
    }

    public void removeItem(T bean){
        if(null == bean)return;
        if(null == datas || datas.size() == 0)return;
        // The item is found by equals through indexOf.
        int position = datas.indexOf(bean);
        if (position < 0) return;
        datas.remove(position);
        notifyItemRemoved(isShowHeader ? position + 1 : position);
    }

    public void notifyItem(int position){
        notifyItemChanged(position);
    }

    public void moveItemMove(int fromPosition,int toPosition){

        if(null == datas)return;
        if(datas.size() == 0)return;
        // The two entries are swapped. With [A,B,C] and positions 0 and 2, the list becomes
        // [C,B,A].
        T frum = datas.get(fromPosition);
        T to = datas.get(toPosition);
        datas.set(fromPosition,to);
        datas.set(toPosition,frum);
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);

    }

    public void notifyItemLotSizeChange(int positionStart,int itemCount){
        notifyItemRangeChanged(positionStart,itemCount);
    }
    public void addLotSizeItem(List<T> mdatas){
        if(mdatas != null && mdatas.size() > 0) {
            if(null == datas) return;
            if (datas.size() == 0) {
                datas.addAll(mdatas);
                notifyItemRangeInserted(0, datas.size());
            } else {
                // With 4 items and 3 added, the insert is reported at start 4 with count 3.
                int positionStart = datas.size();
                datas.addAll(mdatas);
                notifyItemRangeInserted(positionStart, mdatas.size());
            }
        }
    }

    public void notifyItemRangeRemove(int positionStart,int itemCount){
        if(null == datas)return;
        if(datas.size() == 0)return;
        // RecyclerView is notified before the list changes. Removal runs only when itemCount > 0
        // and positionStart >= 0. Removing at a fixed index shifts the next item into it, so start
        // 2 with count 3 removes the original indices 2, 3 and 4.
        notifyItemRangeRemoved(positionStart,itemCount);
        if(itemCount > 0 && positionStart >= 0) {
            for(int i=0;i<itemCount;i++){
                datas.remove(positionStart);
            }
        }
    }

    public void reset(){
        // Returns addDataSource to the refresh path and clears the paging timestamp.
        operatorTxT = "down";
        timestamp = "";
    }

    public void showToast(String msg){
        // A single Toast is reused, so a new message replaces the text on screen instead of adding
        // another toast.
        if(toast == null){
            this.toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }else{
            this.toast.setText(msg);
        }
        toast.show();
    }

    //set LoadMore state
    public void setLoadMore(){
        operatorTxT = "up";
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    //set dataSource
    public void setDataSource(List<T> datas) {
        // Only the reference is stored, so later changes to the caller's list show up here once
        // the adapter is notified.
        this.datas = datas;
        notifyDataSetChanged();
    }

    //get dataSource
    public List<T> getDataSource() {
        return datas;
    }

    public String getOperatorTxT() {
        return operatorTxT;
    }

    public void setOperatorTxT(String operatorTxT) {
        this.operatorTxT = operatorTxT;
    }

    public boolean isShowFooter() {
        return isShowFooter;
    }

    public void setShowFooter(boolean showFooter) {
        isShowFooter = showFooter;
        if(showFooter){
            int itemCount = getItemCount();
            // Scrolls to itemCount, one past the last index, after the footer has been counted.
            pMRecyclerView.getRecyclerView().scrollToPosition(itemCount);
        }
    }

    public boolean isShowHeader() {
        return isShowHeader;
    }

    public void setShowHeader(boolean showHeader) {
        isShowHeader = showHeader;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        // Changes only what the footer shows; the change appears at the next bind of the footer
        // row.
        this.footerState = footerState;
    }

}
