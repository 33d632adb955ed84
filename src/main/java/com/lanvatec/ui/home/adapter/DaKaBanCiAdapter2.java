/*
 * Shows shift name, start time and end time as a read-only list: convert copies three bean values
 * into TextViews, with no selection styling and no click handling, so every row looks the same
 * whatever the bean's state.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectWorkdTimeListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class DaKaBanCiAdapter2 extends RecyclerviewBasicAdapter<SelectWorkdTimeListBean> {

    public DaKaBanCiAdapter2(Context context, List<SelectWorkdTimeListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final SelectWorkdTimeListBean selectWorkdTimeListBean, final int position) {
        TextView tvStartTime=holder.getView(R.id.tv_ban_start_time);
        TextView tvEndTime=holder.getView(R.id.tv_ban_end_time);
        TextView tvBan=holder.getView(R.id.tv_ban);
        // Values are passed to setText as returned, with no check for empty or missing text.
        tvBan.setText(selectWorkdTimeListBean.getName());
        tvStartTime.setText(selectWorkdTimeListBean.getStartWorkTime());
        tvEndTime.setText(selectWorkdTimeListBean.getEndWorkTime());
    }
}
