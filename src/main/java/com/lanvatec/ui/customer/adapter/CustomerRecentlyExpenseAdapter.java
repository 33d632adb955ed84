/*
 * Binds one recent-expense row per OrderCommodityListBean from a fixed list, showing the expense
 * date, use count and commodity name; rows have no click handling.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

/**
 * CustomerRecentlyExpenseAdapter
 */

public class CustomerRecentlyExpenseAdapter extends RecyclerviewBasicAdapter<OrderCommodityListBean> {

    public CustomerRecentlyExpenseAdapter(Context context, List<OrderCommodityListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderCommodityListBean record, int position) {
        TextView textview1 = holder.getView(R.id.tv1);
        TextView textview2 = holder.getView(R.id.tv2);
        TextView textview3 = holder.getView(R.id.tv3);
        // The empty-string concatenation shows a null date as the text "null".
        textview1.setText(record.getExpenseDate() + "");
        // Concatenating with an empty string turns the count into text before it reaches setText.
        textview2.setText(record.getUseNum() + "");
        textview3.setText(record.getName());
    }
}
