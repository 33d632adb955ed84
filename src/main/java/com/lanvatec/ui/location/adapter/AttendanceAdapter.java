/*
 * Binds one attendance row per list item into the layout passed to the constructor: the date text,
 * the week wrapped in parentheses, and the duration. Each value is cleared when the bean's value
 * is empty. Row views are recycled, so every branch sets the text to keep a previous row's values
 * from showing.
 */
package com.lanvatec.ui.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.AttendanceListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class AttendanceAdapter extends RecyclerviewBasicAdapter<AttendanceListBean> {

    private String text="";

    public AttendanceAdapter(Context context, List<AttendanceListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final AttendanceListBean attendanceListBean, final int position) {
        TextView tvOne = holder.getView(R.id.tv_one);
        TextView tvTwo = holder.getView(R.id.tv_two);
        TextView tvThree = holder.getView(R.id.tv_three);
        String dayTime = attendanceListBean.getDayTime();
        if (!TextUtils.isEmpty(dayTime)) {
            tvOne.setText("" + dayTime);
        } else {
            tvOne.setText("");
        }

        String week = attendanceListBean.getWeek();
        if (!TextUtils.isEmpty(week)) {
            // For a week of "Mon", this shows "(Mon)". An empty or null week leaves the view blank
            // instead of showing "()".
            tvTwo.setText("(" + week + ")");
        } else {
            tvTwo.setText("");
        }

        String duration = attendanceListBean.getDuration();
        if (!TextUtils.isEmpty(duration)) {
            tvThree.setText("" + duration);
        } else {
            tvThree.setText("");
        }
    }

}
