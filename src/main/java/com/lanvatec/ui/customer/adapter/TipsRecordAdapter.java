/*
 * Binds reminder records, showing date, staff name and remark text along with edit and delete
 * icons. Rows come from the RecyclerviewBasicPageAdapterTwo base, which also receives the list
 * view and a DataStateListener. This class only fills one row and forwards icon clicks, with the
 * row position, to OptListener.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.RemindListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

public class TipsRecordAdapter extends RecyclerviewBasicPageAdapterTwo<RemindListBean> {
    /**
     * Receives both edit and delete clicks, with the clicked view and the row position.
     */
    private OptListener optListener;


    public TipsRecordAdapter(Context context, int layoutId, PullLoadMoreRecyclerView recyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, recyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final RemindListBean bean, final int position) {
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_staff_name = holder.getView(R.id.tv_staff_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        ImageView iv_edit = holder.getView(R.id.iv_edit);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        // Edit and delete share one callback, so the listener must separate them by the clicked
        // view.
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);

            }
        });
        String remindTime = bean.getRemindTime();
        String personnelName = bean.getPersonnelName();
        String remark = bean.getRemark();
        // Null, empty and the literal text null all count as missing. A missing value clears the
        // view, so a reused row never shows an earlier record's text.
        if (remindTime != null && !remindTime.equals("") && !remindTime.equals("null")) {
            // replace removes every "00:00:00" substring, so a time of midnight leaves only the
            // date and the space before it; any other time is shown unchanged.
            tv_date.setText(remindTime.replace("00:00:00",""));
        } else {
            tv_date.setText("");
        }
        // The staff name uses the same three-way missing test as the date.
        if (personnelName != null && !personnelName.equals("") && !personnelName.equals("null")) {
            tv_staff_name.setText(personnelName);
        } else {
            tv_staff_name.setText("");
        }
        if (remark != null && !remark.equals("") && !remark.equals("null")) {
            tv_content.setText(remark);
        } else {
            tv_content.setText("");
        }
    }
}
