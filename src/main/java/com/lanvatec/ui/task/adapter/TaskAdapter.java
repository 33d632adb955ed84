/*
 * Paged adapter for TaskBean rows, built on RecyclerviewBasicPageAdapterTwo. The long constructor
 * wires a PullLoadMoreRecyclerView, data-state callbacks and a click listener. The short one
 * leaves optListener null. Binding only looks up the status view and sets nothing on it.
 */
package com.lanvatec.ui.task.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.task.TaskBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

public class TaskAdapter extends RecyclerviewBasicPageAdapterTwo<TaskBean> {

    private OptListener optListener;

    /**
     * Builds the adapter without a pull-to-load view, a data-state listener or a click listener.
     */
    public TaskAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public TaskAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView
            , DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, TaskBean taskBean, final int position) {

        TextView tv_status = (TextView) holder.getView(R.id.tv_status);



    }
}
