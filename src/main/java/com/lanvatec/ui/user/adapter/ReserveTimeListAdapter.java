/*
 * Binds each ReserveTimeList to a row that shows its time and one of four state icons and labels.
 * A tap on the row goes to the OptListener together with the position it was bound at.
 */
package com.lanvatec.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.user.ReserveTimeList;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 选择预约时间的adapter
 */
public class ReserveTimeListAdapter extends RecyclerviewBasicAdapter<ReserveTimeList> {

    private Context context;

    private OptListener optListener;

    public ReserveTimeListAdapter(Context context, List<ReserveTimeList> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ReserveTimeList bean, final int position) {
        LinearLayout linearItem = holder.getView(R.id.linear);
        TextView tv1 = holder.getView(R.id.tv1);//时间
        TextView tv2 = holder.getView(R.id.tv2);//是否选择
        ImageView iv = holder.getView(R.id.iv);//图片

        tv1.setText(bean.getTime());

        // The states are checked in order: ended outranks reserved, and reserved outranks
        // selected. So a slot that is both ended and selected shows "已经结束" with the over icon.
        if (bean.isIfEnd()) {
            iv.setBackgroundResource(R.drawable.over);
            tv2.setText("已经结束");
        }else if(bean.isIfReserve()){
            iv.setBackgroundResource(R.drawable.select_fill);
            tv2.setText("已预约");
        } else if (bean.isSelect()) {
            iv.setBackgroundResource(R.drawable.select_yes);
            tv2.setText("已选择");
        } else {
            iv.setBackgroundResource(R.drawable.select_no);
            tv2.setText("待选择");
        }

        // position is the value captured when this row was bound; the click is forwarded whatever
        // the slot's state, and the listener decides what it means.
        linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }
}
