/*
 * Renders limited-time tasks. The card, its status views and its taps are the daily task card of
 * TaskRiChangAdapter; only the period label differs: it shows the task's start and end dates
 * instead of a fixed daily label.
 */
package com.lanvatec.ui.task.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.task.TaskBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

public class TaskXianShiAdapter extends TaskRiChangAdapter {

    public TaskXianShiAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView
            , DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener, optListener);
    }

    @Override
    public void convert(ViewHolder holder, final TaskBean taskBean, final int position) {
        super.convert(holder, taskBean, position);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        tv_date.setText(taskBean.getStartDate() + "至" + taskBean.getEndDate());
    }
}
