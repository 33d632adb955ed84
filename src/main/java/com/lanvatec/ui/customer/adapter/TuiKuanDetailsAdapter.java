/*
 * Binds refund detail rows for ordered commodities, each built from label and value rows that
 * appear only when the bean has a value for them. Strings pass through isEmpty, and counts are
 * hidden when zero; both branches set visibility because holders are reused. When a commodity
 * carries set-meal entries, a nested RecyclerView gets a new TuiKuanDetailsAdapter2 over that
 * list, which renders the inner rows with the same hide-when-empty pattern.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.bean.OrderCommoditySetmealListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class TuiKuanDetailsAdapter extends RecyclerviewBasicAdapter<OrderCommodityListBean> {
    public TuiKuanDetailsAdapter(Context context, List<OrderCommodityListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, final OrderCommodityListBean orderCommodityListBean, final int position) {
        TextView tv1 = viewHolder.getView(R.id.tv1);
        TextView tv2 = viewHolder.getView(R.id.tv2);
        TextView tv3 = viewHolder.getView(R.id.tv3);
        TextView tv4 = viewHolder.getView(R.id.tv4);
        TextView tv5 = viewHolder.getView(R.id.tv5);
        TextView tv6 = viewHolder.getView(R.id.tv6);
        TextView tv7 = viewHolder.getView(R.id.tv7);
        TextView tv8 = viewHolder.getView(R.id.tv8);
        TextView tv9 = viewHolder.getView(R.id.tv9);
        TextView tv10 = viewHolder.getView(R.id.tv10);

        LinearLayout linear1 = viewHolder.getView(R.id.linear1);
        LinearLayout linear2 = viewHolder.getView(R.id.linear2);
        LinearLayout linear3 = viewHolder.getView(R.id.linear3);
        LinearLayout linear4 = viewHolder.getView(R.id.linear4);


        LinearLayout linear5 = viewHolder.getView(R.id.linear5);
        LinearLayout linear6 = viewHolder.getView(R.id.linear6);

        LinearLayout linear7 = viewHolder.getView(R.id.linear7);
        LinearLayout linear8 = viewHolder.getView(R.id.linear8);
        LinearLayout linear9 = viewHolder.getView(R.id.linear9);
        LinearLayout linear10 = viewHolder.getView(R.id.linear10);

        TextView tv_label = viewHolder.getView(R.id.tv_label);

        RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
        // The name is always shown; concatenation means a null name appears as the text null
        // rather than throwing.
        tv1.setText(orderCommodityListBean.getName() + "");

        // Text fields use isEmpty, so the type label row shows only for real content.
        if (isEmpty(orderCommodityListBean.getTypeLabel())) {
            linear2.setVisibility(View.GONE);
        } else {
            linear2.setVisibility(View.VISIBLE);
            tv2.setText(orderCommodityListBean.getTypeLabel() + "");
        }

        // Zero means the field is absent: a getUseNum of 0 hides linear3, while 2 shows "2".
        if (orderCommodityListBean.getUseNum() == 0) {
            linear3.setVisibility(View.GONE);
        } else {
            linear3.setVisibility(View.VISIBLE);
            tv3.setText(orderCommodityListBean.getUseNum() + "");
        }

        if (isEmpty(orderCommodityListBean.getUseTypeLabel())) {
            linear4.setVisibility(View.GONE);
        } else {
            linear4.setVisibility(View.VISIBLE);
            tv4.setText(orderCommodityListBean.getUseTypeLabel() + "");
        }

        if (orderCommodityListBean.getBuyNum() == 0) {
            linear5.setVisibility(View.GONE);
        } else {
            linear5.setVisibility(View.VISIBLE);
            tv5.setText(orderCommodityListBean.getBuyNum() + "");
        }

        if (isEmpty(orderCommodityListBean.getRefundPrice())) {
            linear6.setVisibility(View.GONE);
        } else {
            linear6.setVisibility(View.VISIBLE);
            // The refund price carries a yuan suffix, so "50" renders as "50元".
            tv6.setText(orderCommodityListBean.getRefundPrice() + "元");
        }
        if (isEmpty(orderCommodityListBean.getOriginalPrice())) {
            linear7.setVisibility(View.GONE);
        } else {
            linear7.setVisibility(View.GONE);
        }

        // The refund counters follow the same rule, with each row appearing only for a non-zero
        // value.
        if (orderCommodityListBean.getRefundUseNum() == 0) {
            linear8.setVisibility(View.GONE);
        } else {
            linear8.setVisibility(View.VISIBLE);
            tv8.setText(orderCommodityListBean.getRefundUseNum() + "");
        }



        if (orderCommodityListBean.getRefundUseTime() == 0) {
            linear9.setVisibility(View.GONE);
        } else {
            linear9.setVisibility(View.VISIBLE);
            tv9.setText(orderCommodityListBean.getRefundUseTime() + "");
        }

        if (orderCommodityListBean.getRefundBuyNum() == 0) {
            linear10.setVisibility(View.GONE);
        } else {
            linear10.setVisibility(View.VISIBLE);
            tv10.setText(orderCommodityListBean.getRefundBuyNum() + "");
        }


        final List<OrderCommoditySetmealListBean> orderCommoditySetmealList=orderCommodityListBean.getOrderCommoditySetmealList();

        // A null list and an empty list both hide the nested list and its heading together.
        if (orderCommoditySetmealList != null && orderCommoditySetmealList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tv_label.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are made on every bind because the inner list
            // belongs to whichever commodity this holder now shows; context is the field inherited
            // from RecyclerviewBasicAdapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            TuiKuanDetailsAdapter2 tuiKuanDetailsAdapter2=new TuiKuanDetailsAdapter2(context,orderCommoditySetmealList,R.layout.item_tuikuan_details2);
            recyclerView.setAdapter(tuiKuanDetailsAdapter2);

        } else {
            recyclerView.setVisibility(View.GONE);
            tv_label.setVisibility(View.GONE);
        }

    }

    /**
     * Null, the literal text null, a single space and the empty string are all empty. Longer
     * whitespace, such as two spaces, counts as content and is shown.
     */
    private boolean isEmpty(String text) {
        if (text == null || text.equals("null") || text.equals(" ") || text.equals("")) {
            return true;
        } else {
            return false;
        }
    }
}
