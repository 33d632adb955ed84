/*
 * Binds one set-meal entry inside a refund detail row; TuiKuanDetailsAdapter creates this adapter
 * per commodity. The name always shows. Price, type label, use-type label and three counters each
 * sit in their own row, which is hidden when its value is empty or zero. Visibility is set in
 * every branch because the nested list reuses its holders too.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.OrderCommoditySetmealListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class TuiKuanDetailsAdapter2 extends RecyclerviewBasicAdapter<OrderCommoditySetmealListBean> {
    public TuiKuanDetailsAdapter2(Context context, List<OrderCommoditySetmealListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, final OrderCommoditySetmealListBean orderCommoditySetmealListBean, final int position) {
        TextView tv1 = viewHolder.getView(R.id.tv1);
        TextView tv2 = viewHolder.getView(R.id.tv2);
        TextView tv3 = viewHolder.getView(R.id.tv3);
        TextView tv4 = viewHolder.getView(R.id.tv4);
        TextView tv5 = viewHolder.getView(R.id.tv5);
        TextView tv6 = viewHolder.getView(R.id.tv6);
        TextView tv7 = viewHolder.getView(R.id.tv7);

        LinearLayout linear1 = viewHolder.getView(R.id.linear1);
        LinearLayout linear2 = viewHolder.getView(R.id.linear2);
        LinearLayout linear3 = viewHolder.getView(R.id.linear3);
        LinearLayout linear4 = viewHolder.getView(R.id.linear4);
        LinearLayout linear5 = viewHolder.getView(R.id.linear5);
        LinearLayout linear6 = viewHolder.getView(R.id.linear6);
        LinearLayout linear7 = viewHolder.getView(R.id.linear7);

        // Concatenation makes a null name display as the text null instead of throwing.
        tv1.setText(orderCommoditySetmealListBean.getName() + "");

        // An empty price hides its row; otherwise the yuan suffix is appended, so "30" becomes
        // "30元".
        if (isEmpty(orderCommoditySetmealListBean.getPrice())) {
            linear2.setVisibility(View.GONE);
        } else {
            linear2.setVisibility(View.VISIBLE);
            tv2.setText(orderCommoditySetmealListBean.getPrice() + "元");
        }

        if (isEmpty(orderCommoditySetmealListBean.getTypeLabel())) {
            linear3.setVisibility(View.GONE);
        } else {
            linear3.setVisibility(View.VISIBLE);
            tv3.setText(orderCommoditySetmealListBean.getTypeLabel() + "");
        }

        if (isEmpty(orderCommoditySetmealListBean.getUseTypeLabel())) {
            linear4.setVisibility(View.GONE);
        } else {
            linear4.setVisibility(View.VISIBLE);
            tv4.setText(orderCommoditySetmealListBean.getUseTypeLabel() + "");
        }

        // Numeric fields treat zero as absent: a getUseNum of 0 hides linear5, while 3 displays
        // "3".
        if (orderCommoditySetmealListBean.getUseNum() == 0) {
            linear5.setVisibility(View.GONE);
        } else {
            linear5.setVisibility(View.VISIBLE);
            tv5.setText(orderCommoditySetmealListBean.getUseNum() + "");
        }

        // getUseTime uses the same zero test and is printed as plain numeric text, with no unit
        // added.
        if (orderCommoditySetmealListBean.getUseTime() == 0) {
            linear6.setVisibility(View.GONE);
        } else {
            linear6.setVisibility(View.VISIBLE);
            tv6.setText(orderCommoditySetmealListBean.getUseTime() + "");
        }

        // The buy count closes the list of optional rows, following the same rule.
        if (orderCommoditySetmealListBean.getBuyNum() == 0) {
            linear7.setVisibility(View.GONE);
        } else {
            linear7.setVisibility(View.VISIBLE);
            tv7.setText(orderCommoditySetmealListBean.getBuyNum() + "");
        }


    }

    /**
     * Same test as in TuiKuanDetailsAdapter: null, the text null, a single space and the empty
     * string are empty; anything else, even two spaces, is displayed.
     */
    private boolean isEmpty(String text) {
        if (text == null || text.equals("null") || text.equals(" ") || text.equals("")) {
            return true;
        } else {
            return false;
        }
    }
}
