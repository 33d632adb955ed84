/*
 * Adapts a list of T items to a RecyclerView, with an optional single header row and an optional
 * footer row. The footer shows load-more progress, a failure with tap-to-retry, or end of data.
 * page holds the page being requested. addDataSource treats page 1 as a refresh that seeds or
 * replaces the rows and reports the outcome to DataStateListener, while later pages append or mark
 * the end. The footer state is kept both here and on the PullLoadMoreRecyclerView, so that widget
 * must be set before any addDataSource call. Subclasses bind each data row in convert.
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
 * 有头部和脚部 适合有分页操作和支持下拉刷新、上拉加载的复杂列表
 * 这里 T 是代表你要加载的数据源实体类
 */
public abstract class RecyclerviewBasicPageAdapterTwo<T> extends RecyclerView.Adapter<ViewHolder> {

    public static final int TYPE_NORMAL = 0;//正常的布局
    public static final int TYPE_HEADER = 1;//头部布局
    public static final int TYPE_FOOTER = 2;//尾部布局
    /**
     * Each flag adds one row to getItemCount. The footer, when shown, is always the last position
     * and the header is always position 0.
     */
    public boolean isShowFooter = false;
    public boolean isShowHeader = false;
    public DataStateListener dataStateListener;//回调数据的状态
    protected List<T> datas = new ArrayList<>();//数据集
    /**
     * The header holder most recently created for a header request; the footer works the same way.
     */
    private HeaderHolder headerHolder;
    private FooterHolder footerHolder;
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    /**
     * One-based. A value of 1 sends addDataSource down its refresh path; any other value takes the
     * load-more path.
     */
    public int page = 1;
    public Toast toast = null;
    private int footerState = 1;//脚部状态 1加载中 2加载失败 3没有更多数据
    public PullLoadMoreRecyclerView pMRecyclerView;//下拉刷新、上拉加载的列表控件
    private MyColickListener myColickListener;
    private boolean isOtherType = false;//没有更多数据时隐藏脚部

    public RecyclerviewBasicPageAdapterTwo(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public RecyclerviewBasicPageAdapterTwo(Context context, int layoutId, PullLoadMoreRecyclerView m, DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.pMRecyclerView = m;
        this.dataStateListener = dataStateListener;
    }

    public abstract void convert(ViewHolder holder, T bean, int position);//回调需要的bean和位置

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //头部
        if (viewType == TYPE_HEADER) {
            headerHolder = HeaderHolder.createViewHolder(context, parent, R.layout.header_layout);
            return headerHolder;
            //尾部
        } else if (viewType == TYPE_FOOTER) {
            footerHolder = FooterHolder.createViewHolder(context, parent, R.layout.footer_layout);
            return footerHolder;
            //正常
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, layoutId);
        }
        // Any view type other than the three constants gets null.
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int type = getItemViewType(position);

        //底部
        if (type == TYPE_FOOTER) {
            // Views are read from the footer holder that RecyclerView passes in as holder.
            TextView text = (TextView) holder.getView(R.id.loadMoreText);
            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.loadMoreProgressBar);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.loadMoreLayout);
            // The footer is drawn only from footerState, so a change made with setFooterState
            // appears only after the next notify call redraws it.
            if (footerState == 1) {
                linearLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                text.setText(R.string.load_more_going);
                linearLayout.setOnClickListener(null);
            } else if (footerState == 2) {
                linearLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                text.setText(R.string.load_more_failure);
                // Attached again on every bind while in the failure state. A tap puts the widget
                // back into loading and fires both the listener's onLoadMore and the widget's
                // loadMore.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pMRecyclerView.setFooterState(1);
                        pMRecyclerView.setPushRefreshing(true);
                        pMRecyclerView.getPullLoadMoreListener().onLoadMore();
                        pMRecyclerView.loadMore();
                    }
                });
            } else if (footerState == 3) {
                linearLayout.setOnClickListener(null);

                if (isOtherType) {
                    //隐藏加载
                    progressBar.setVisibility(View.GONE);
                    text.setText(R.string.no_more_data);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    text.setText(R.string.no_more_data);

                }

            }
        }
        //数据项
        if (type == TYPE_NORMAL) {
            // The adapter position less the header row is used as the list index, and positions
            // past the end of datas are skipped instead of throwing.
            int dataPosition = position - headerCount();
            if (datas != null && datas.size() > 0 && dataPosition < datas.size()) {//正常
                convert(holder, datas.get(dataPosition), position);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: 5 items with both header and footer shown gives 7 rows.
        int beginCount = 0;
        if (datas != null) {
            beginCount = datas.size();
        }
        if (isShowFooter) {
            beginCount++;
        }
        if (isShowHeader) {
            beginCount++;
        }
        return beginCount;

    }

    @Override
    public int getItemViewType(int position) {
        // Index of the last row. With 3 items and a footer, the count is 4, so position 3 is the
        // footer and positions 0 to 2 are normal.
        int type = getItemCount() - 1;
        // The header is checked first, so if the only row is position 0 and both flags are set, it
        // becomes the header.
        if (position == 0 && isShowHeader) {
            return TYPE_HEADER;
        }
        if (type == position && isShowFooter) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Called only with 3, when a load-more result, or any addDataSourceTwo result, comes back
     * successful but empty.
     */
    public FooterStateListener footerStateListener;
    public interface FooterStateListener {
        void footerListener(int state);//3 没有更多数据
    }
    /**
     * Routes a fetched page by the current page number: page 1 refreshes the list, any later page
     * appends to it. Needs pMRecyclerView and, for most page-1 outcomes, dataStateListener to be
     * non-null.
     */
    public final void addDataSource(List<T> beanList, InfoResult infoResult) {

        if (getPage() == 1) {
            //下拉刷新
            pMRecyclerView.refreshFinish();
            if (datas == null || datas.size() == 0) {
                // A state of -1000 is reported as 1 before success is checked, and no data is
                // touched.
                if (infoResult.getState() == -1000) {
                    dataStateListener.onDataState(1);
                } else if (infoResult.isSuccess()) {
                    if (beanList != null && beanList.size() > 0) {
                        if (null != dataStateListener) {
                            dataStateListener.onDataState(4);
                        }
                        if (datas == null) datas = new ArrayList<>();
                        datas.addAll(beanList);//有数据
                        notifyDataSetChanged();
                    } else {
                        dataStateListener.onDataState(2);//没数据
                    }
                } else {
                    dataStateListener.onDataState(3);//加载失败
                }
            } else {
                // When rows already exist, a failed refresh other than -1000 sends no state and
                // keeps the old rows on screen.
                if (infoResult.getState() == -1000) {
                    dataStateListener.onDataState(1);
                } else if (infoResult.isSuccess()) {
                    if (beanList != null && beanList.size() > 0) {
                        datas.clear();
                        datas.addAll(beanList);
                        notifyDataSetChanged();
                    } else {
                        datas.clear();
                        notifyDataSetChanged();
                        dataStateListener.onDataState(2);
                    }
                }
            }
        } else {
            // Once the widget reports end of data, later load-more results are ignored until its
            // footer state changes.
            if (pMRecyclerView.getFooterState() == 3) {
                return;
            }
            pMRecyclerView.setMoreData();
            if (infoResult.isSuccess()) {
                if (beanList != null && beanList.size() != 0) {
                    datas.addAll(beanList);
                    notifyDataSetChanged();
                } else {
                    // Both the widget and this adapter are moved to state 3 so the footer row
                    // draws "no more data".
                    pMRecyclerView.setFooterState(3);
                    pMRecyclerView.setNoMoreData();
                    footerState=3;
                    notifyDataSetChanged();
                    showToast(context.getString(R.string.no_more_data));
                    if(footerStateListener!=null) {
                        footerStateListener.footerListener(3);//3代表没有更多数据
                    }
                }
            } else {
                // Steps back the page that failed. For example, a failure on page 3 leaves page at
                // 2, so the next setLoadMore requests page 3 again.
                page--;
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Load-more handling with no page-1 branch: it stops the refresh indicator and always appends,
     * never replacing existing rows.
     */
    public final void addDataSourceTwo(List<T> beanList, InfoResult infoResult) {

        pMRecyclerView.refreshFinish();
        pMRecyclerView.setMoreData();
        if (infoResult.isSuccess()) {
            if (beanList != null && beanList.size() != 0) {
                datas.addAll(beanList);
                notifyDataSetChanged();
            } else {
                pMRecyclerView.setFooterState(3);
                pMRecyclerView.setNoMoreData();
                footerState=3;
                notifyDataSetChanged();
                showToast(context.getString(R.string.no_more_data));
                if(footerStateListener!=null) {
                    footerStateListener.footerListener(3);//3代表没有更多数据
                }
            }
        } else {
            page--;
            notifyDataSetChanged();
        }
    }


    private int headerCount() {
        return isShowHeader ? 1 : 0;
    }

//以下都是增减要注意包含头部布局*****************************************************

    /**
     * addItem
     */
    public void addItem(T bean) {
        // Appends at the end. Both branches insert at index datas.size(), which is 0 for an empty
        // list.
        if (bean == null) return;
        if (datas == null) return;
        if (datas.size() == 0) {
            datas.add(0, bean);//1、增加数据源bean
            notifyItemInserted(headerCount());//2、局部添加
        } else {
            int index = datas.size();
            datas.add(index, bean);
            notifyItemInserted(index + headerCount());
        }
    }

    /**
     * 删除
     */
    public void removeItem(T bean) {
        if (bean == null) return;
        if (datas == null || datas.size() == 0) return;
        // indexOf matches by equals, so only the first equal element is removed.
        int index = datas.indexOf(bean);
        if (index < 0) return;//不在数据集中
        datas.remove(index);
        notifyItemRemoved(index + headerCount());//局部删除
    }

    /**
     * 指定位置的item更新
     */
    public void notifyItem(int adapterPosition) {
        // Passes the adapter position unchanged along with a fixed payload object.
        notifyItemChanged(adapterPosition, "jdsjlzx");
    }

    /**
     * move 交换两个item
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        if (null == datas) return;
        if (datas.size() == 0) return;
        // Swaps the two entries. For example, with A,B,C, moving 0 to 1 gives B,A,C, which for
        // neighbouring rows is the same as a move.
        T f = datas.get(fromPosition);
        T t = datas.get(toPosition);
        datas.set(fromPosition, t);
        datas.set(toPosition, f);
        notifyItemMoved(fromPosition, toPosition);
        if (Math.abs(fromPosition - toPosition) > 1) {
            notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        }
    }

    /**
     * 从adapterPosition开始的itemCount个数据有变化
     */
    public void notifyItemLotSizeChange(int adapterPosition, int itemCount) {
        notifyItemRangeChanged(adapterPosition, itemCount);
    }

    /**
     * 增加多条
     */
    public void addLotSizeItem(List<T> beans) {
        if (beans == null || beans.size() <= 0) return;
        if (datas == null) return;
        if (datas.size() == 0) {
            datas.addAll(beans);
            notifyItemRangeInserted(0, datas.size());//局部显示多个item
        } else {
            int index = datas.size();
            datas.addAll(beans);//ItemRangeInserted(int positionStart, int itemCount)
            // Inserts beans.size() rows starting at the old end. Adding 2 beans to 3 items gives
            // positionStart 3 and itemCount 2.
            notifyItemRangeInserted(index, beans.size());
        }
    }

    /**
     * 删除指定条
     */
    public void notifyItemRangeRemove(int adapterPosition, int itemCount) {
        if (datas == null) return;
        if (datas.size() == 0) return;
        // Notifies the removal first, then deletes itemCount entries at the same index, since each
        // removal shifts later items down. For example, position 2 with a count of 3 deletes the
        // entries that were at 2, 3 and 4. Nothing is deleted when adapterPosition is negative.
        notifyItemRangeRemoved(adapterPosition, itemCount);//从adapterPosition开始的itemCount个数据被移除了
        if (itemCount > 0 && adapterPosition >= 0) {
            for (int i = 0; i < itemCount; i++) {
                datas.remove(adapterPosition);
            }
        }

    }

    public void reset() {
        // Same effect as resetPage.
        page = 1;
    }

    public interface MyColickListener {
        void myOnClick(View view);
    }

    public void showToast(String msg) {
        // One Toast is reused, so a new message replaces the text of the one showing instead of
        // queuing behind it.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public void setLoadMore() {
        // Advances to the next page. A failed load of that page steps it back in addDataSource.
        page++;
    }

    public void setDataSource(List<T> list) {
        // Keeps the caller's list itself, so later changes to either side affect the other. A null
        // list shows zero data rows.
        datas = list;
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return datas;
    }

    public int getPage() {
        return page;
    }

    public void resetPage() {
        page = 1;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isShowFooter() {
        return isShowFooter;
    }

    public void setShowFooter(boolean showFooter) {
        isShowFooter = showFooter;
        if (showFooter) {
            // Scrolls to the end of the list so the footer that was just enabled is brought into
            // view. Needs pMRecyclerView to be set.
            pMRecyclerView.getRecyclerView().scrollToPosition(getItemCount());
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
        // Does not redraw; call a notify method afterwards to update the footer.
        this.footerState = footerState;
    }

    public void setMyColickListener(MyColickListener myColickListener) {
        this.myColickListener = myColickListener;
    }

    public void setOtherType(boolean otherType) {
        // When true, the footer row is hidden entirely once end of data is reached.
        isOtherType = otherType;
    }

    public FooterStateListener getFooterStateListener() {
        return footerStateListener;
    }

    public void setFooterStateListener(FooterStateListener footerStateListener) {
        this.footerStateListener = footerStateListener;
    }
}
