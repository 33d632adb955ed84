/*
 * Renders monthly tasks as cards showing the name, progress as done/total, points, a fixed monthly
 * period label and the record remark. The approve status decides which of four status views and
 * the delete button are visible, and which background the card uses. Status 2 also greys the text
 * and hides the progress row. Every tappable part calls the same OptListener.onOptClick with the
 * row position, and the clicked view tells the host which action was chosen.
 */
package com.lanvatec.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvatec.R;
import com.lanvatec.bean.task.TaskBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

public class TaskMonthChangAdapter extends RecyclerviewBasicPageAdapterTwo<TaskBean> {

    /**
     * Shared by all four click handlers. It is called without a null check, so the constructor
     * must receive a real listener.
     */
    private OptListener optListener;

    public TaskMonthChangAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView
            , DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final TaskBean taskBean, final int position) {

        LinearLayout shapeLayout = (LinearLayout) holder.getView(R.id.linear_shape);
        LinearLayout linear_progress = (LinearLayout) holder.getView(R.id.linear_progress);
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        TextView tv_progress = (TextView) holder.getView(R.id.tv_progress);
        TextView tv_jifen = (TextView) holder.getView(R.id.tv_jifen);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);
        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_status2 = (TextView) holder.getView(R.id.tv_status2);
        TextView tv_status3 = (TextView) holder.getView(R.id.tv_status3);
        TextView tv_status4 = (TextView) holder.getView(R.id.tv_status4);

        // Null or empty content is written as blank text, so the row never keeps text from an
        // earlier bind.
        if (!TextUtils.isEmpty(taskBean.getContent())) {
            tvName.setText(taskBean.getContent());
        } else {
            tvName.setText("");
        }

        // Progress is built by concatenation, so a record count of 2 and a total of 5 display as
        // 2/5.
        tv_progress.setText(taskBean.getRecordNum() + "/" + taskBean.getTotalNum());

        // Appending "" turns the points into a String. If the value is an int, calling setText
        // with it directly would treat it as a string resource id.
        tv_jifen.setText(taskBean.getIntegral() + "");

        // Fixed period label for this monthly list. TaskRiChangAdapter writes its daily label in
        // the same place.
        tv_date.setText("每月");

        if (!TextUtils.isEmpty(taskBean.getMissionRecordRemark())) {
            tv_remark.setText(taskBean.getMissionRecordRemark());
        } else {
            tv_remark.setText("");
        }

        // Status 0 is handled as well as the three values listed. A value outside 0 to 3 matches
        // no branch and changes no visibility or background.
        int status = taskBean.getApproveStatus();//审核状态 1待审核2通过3驳回
        TaskRiChangAdapter.restoreTextColor(tvName);
        TaskRiChangAdapter.restoreTextColor(tv_date);
        TaskRiChangAdapter.restoreTextColor(tv_jifen);
        TaskRiChangAdapter.restoreTextColor(tv_remark);

        // Status 0: only tv_status is shown and delete is hidden.
        if (status == 0) {
            linear_progress.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status2.setVisibility(View.GONE);

            tv_status3.setVisibility(View.GONE);
            tv_status4.setVisibility(View.GONE);

            shapeLayout.setBackgroundResource(R.drawable.shape81);

        } else if (status == 1) {
            linear_progress.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.GONE);

            tv_status3.setVisibility(View.VISIBLE);
            tv_status4.setVisibility(View.GONE);

            shapeLayout.setBackgroundResource(R.drawable.shape81);

        } else if (status == 2) {
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.VISIBLE);
            tv_status3.setVisibility(View.GONE);
            linear_progress.setVisibility(View.GONE);
            tv_status4.setVisibility(View.GONE);

            shapeLayout.setBackgroundResource(R.drawable.shape100);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.hint));
            tv_date.setTextColor(ContextCompat.getColor(context, R.color.hint));
            tv_jifen.setTextColor(ContextCompat.getColor(context, R.color.hint));
            tv_remark.setTextColor(ContextCompat.getColor(context, R.color.hint));


        } else if (status == 3) {
            linear_progress.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.GONE);

            tv_status3.setVisibility(View.GONE);
            tv_status4.setVisibility(View.VISIBLE);

            shapeLayout.setBackgroundResource(R.drawable.shape81);
        }

        //删除
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        tv_status4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        // A tap anywhere on the card also reaches the listener, with the card layout as the view,
        // so the host can tell it apart from the buttons.
        shapeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

    }
}
