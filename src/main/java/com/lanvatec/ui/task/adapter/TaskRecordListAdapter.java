/*
 * Lists task submission records with the submitter name, count, content, approval result, update
 * date and create date, plus a three-column grid of attached pictures. Each bind builds a new
 * TaskRecordListPicAdapter over that record's file list. That adapter shares this one's
 * OptListener and a fixed picture height, so picture taps reach the same host callback, with the
 * file path instead of a position.
 */
package com.lanvatec.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.FilePathBean;
import com.lanvatec.bean.SelectMissionRecordListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.screen.DensityUtil;

import java.util.List;

public class TaskRecordListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectMissionRecordListBean> {

    private OptListener optListener;

    /**
     * Pixel height of every picture cell, computed once from 100dp in the constructor and handed
     * to each nested adapter.
     */
    private int height;

    public TaskRecordListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);

        // Assigns the pull-to-load view and data-state listener again after passing them to the
        // base constructor. Both are fields inherited from the base adapter.
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
        this.optListener = optListener;

        height = DensityUtil.getInstance().dpToPx(100.0F);

    }

    @Override
    public void convert(ViewHolder holder, SelectMissionRecordListBean selectMissionRecordListBean, int position) {

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_number = (TextView) holder.getView(R.id.tv_number);
        TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);
        TextView tv_result = (TextView) holder.getView(R.id.tv_result);
        TextView tv_time1 = (TextView) holder.getView(R.id.tv_time1);
        TextView tv_time2 = (TextView) holder.getView(R.id.tv_time2);
        RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);

        // A null or empty file list hides the grid, so records without pictures take no space.
        List<FilePathBean> list = selectMissionRecordListBean.getRecordFileList();
        if (list != null && list.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            TaskRecordListPicAdapter taskRecordListPicAdapter = new TaskRecordListPicAdapter(context, list, R.layout.activity_task_record_list_pic_item, height, optListener);
            // The nested grid has three columns and cannot scroll vertically, so all pictures are
            // laid out at full height inside the row. For example, 7 pictures take 3 rows.
            recyclerview.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerview.setAdapter(taskRecordListPicAdapter);
        } else {
            recyclerview.setVisibility(View.GONE);
        }

        // Null, an empty string, a single space and the literal text null all count as no name, so
        // the row shows blank instead of the word null.
        if (selectMissionRecordListBean.getPersonnelName() != null) {
            if (!selectMissionRecordListBean.getPersonnelName().equals("null")
                    && !selectMissionRecordListBean.getPersonnelName().equals("")
                    && !selectMissionRecordListBean.getPersonnelName().equals(" ")) {
                tv_name.setText("" + selectMissionRecordListBean.getPersonnelName());
            }else {
                tv_name.setText("");
            }
        } else {
            tv_name.setText("");
        }

        // Concatenating with "" converts the total count to text before it is displayed.
        tv_number.setText("" + selectMissionRecordListBean.getTotalNum());

        if (!TextUtils.isEmpty(selectMissionRecordListBean.getContent())) {
            tv_remark.setText("" + selectMissionRecordListBean.getContent());
        } else {
            tv_remark.setText("");
        }

        // Maps the numeric status to its label. No branch sets text for other values.
        if (selectMissionRecordListBean.getApproveStatus() == 1) {  //1待审核2通过3驳回
            tv_result.setText("待审核");
        } else if (selectMissionRecordListBean.getApproveStatus() == 2) {  //1待审核2通过3驳回
            tv_result.setText("审核通过");
        } else if (selectMissionRecordListBean.getApproveStatus() == 3) {  //1待审核2通过3驳回
            tv_result.setText("驳回");
        }

        // Update and create dates are shown exactly as received, with no formatting. Null or empty
        // dates are shown as blank.
        if (!TextUtils.isEmpty(selectMissionRecordListBean.getUpdateDate())) {
            tv_time1.setText("" + selectMissionRecordListBean.getUpdateDate());
        } else {
            tv_time1.setText("");
        }

        if (!TextUtils.isEmpty(selectMissionRecordListBean.getCreateDate())) {
            tv_time2.setText("" + selectMissionRecordListBean.getCreateDate());
        } else {
            tv_time2.setText("");
        }

    }
}
