/*
 * Renders one summary row per SelectAttendanceCollectBean: a label, a value with a unit chosen by
 * the bean's type, and a nested list of attendance rows shown through AttendanceAdapter. Each
 * bean's zhankai flag decides whether the nested list is visible and which arrow drawable is
 * shown. Tapping the row header flips that flag and rebinds the whole list, so the expanded state
 * lives in the data beans, not in the recycled views.
 */
package com.lanvatec.ui.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.AttendanceListBean;
import com.lanvatec.bean.SelectAttendanceCollectBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.ArrayList;
import java.util.List;

public class TongJiLocationAdapter extends RecyclerviewBasicAdapter<SelectAttendanceCollectBean> {

    private OptListener optListener;

    public TongJiLocationAdapter(Context context, List<SelectAttendanceCollectBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectAttendanceCollectBean selectAttendanceCollectBean, final int position) {
        TextView tvOne = holder.getView(R.id.tv_one);
        TextView tvTwo = holder.getView(R.id.tv_two);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        LinearLayout linearLay = holder.getView(R.id.linear_lay);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        boolean zhankai = selectAttendanceCollectBean.isZhankai();

        int type = selectAttendanceCollectBean.getType();
        // 数值的单位
        String company = "";
        // Types 0 and 6 give the hour unit, types 1, 2 and 5 the day unit, and types 3, 4 and 7
        // the count unit. Any other type leaves the suffix empty. For example, type 1 with value
        // "2" shows "2天".
        switch (type) {
            case 0:
                company = "小时";
                break;
            case 1:
            case 2:
                company = "天";
                break;
            case 3:
                company = "次";
                break;
            case 4:
                company = "次";
                break;
            case 5:
                company = "天";
                break;
            case 6:
                company = "小时";
                break;
            case 7:
                company = "次";
                break;
        }
        String typeLabel = selectAttendanceCollectBean.getTypeLabel();
        if (!TextUtils.isEmpty(typeLabel)) {
            tvOne.setText(typeLabel);
        } else {
            tvOne.setText("");
        }
        String value = selectAttendanceCollectBean.getValue();
        // The unit is appended only when a value exists, so an empty value shows nothing rather
        // than a bare unit.
        if (!TextUtils.isEmpty(value)) {
            tvTwo.setText("" + value + company);
        } else {
            tvTwo.setText("");
        }

        List<AttendanceListBean> attendanceList = selectAttendanceCollectBean.getAttendanceList();
        // A nested adapter is built on every bind because the holder may be recycled from a
        // different bean. Rows with records get black text, and rows without records get the hint
        // colour.
        if (attendanceList != null && attendanceList.size() > 0) {
            AttendanceAdapter attendanceAdapter = new AttendanceAdapter(context, attendanceList, R.layout.item_location_record2);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(attendanceAdapter);
            tvOne.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvTwo.setTextColor(ContextCompat.getColor(context, R.color.black));

        } else {
            // A null list is swapped for an empty one so that a nested adapter is still set. This
            // replaces whatever adapter a recycled row left behind.
            if (attendanceList == null) {
                attendanceList = new ArrayList<>();
            }
            AttendanceAdapter attendanceAdapter = new AttendanceAdapter(context, attendanceList, R.layout.item_location_record2);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(attendanceAdapter);
            tvOne.setTextColor(ContextCompat.getColor(context, R.color.hint));
            tvTwo.setTextColor(ContextCompat.getColor(context, R.color.hint));
        }

        // Types 4, 6 and 7 use the xiala7 arrow drawables, and every other type uses the xiala6
        // ones. Within each pair, a true zhankai shows the nested list with the _shang arrow, and
        // false hides it with the _xia arrow.
        switch (type) {
            case 7:
            case 4:
            case 6:
                if (zhankai) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivArrow.setBackgroundResource(R.drawable.xiala7_shang);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ivArrow.setBackgroundResource(R.drawable.xiala7_xia);
                }
                break;
            default:
                if (zhankai) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivArrow.setBackgroundResource(R.drawable.xiala6_shang);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ivArrow.setBackgroundResource(R.drawable.xiala6_xia);
                }
                break;
        }
        linearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read from the bean at click time. notifyDataSetChanged then rebinds
                // every row, which is what actually updates the visibility and the arrow.
                boolean zhankai = selectAttendanceCollectBean.isZhankai();
                if (zhankai) {
                    selectAttendanceCollectBean.setZhankai(false);
                } else {
                    selectAttendanceCollectBean.setZhankai(true);
                }
                notifyDataSetChanged();
            }
        });

    }
}
