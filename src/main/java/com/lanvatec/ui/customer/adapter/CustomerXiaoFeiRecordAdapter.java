/*
 * Binds consumption-record rows: the expense date, the order type label followed by a colon, an
 * underlined link shown only for order type 2, a refund marker, and a nested list of the purchased
 * items. The adapter implements OptListener itself and passes itself, with the row position, to
 * each nested item adapter. Its own onOptClick forwards only linear_lay3 taps to the outer
 * listener, so a tap on any item reports the index of the record that holds it. Taps on tv2,
 * linear_lay and linear_exit go straight to the outer listener with the row position.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.bean.customer.XiaoFeiRecordItem;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 *  消费记录
 *
 */
public class CustomerXiaoFeiRecordAdapter extends RecyclerviewBasicPageAdapterTwo<XiaoFeiRecordItem> implements OptListener {

    /**
     * The context is kept in a field of its own; only the five-argument constructor sets it and
     * optListener.
     */
    private OptListener optListener;private Context context ;

    /**
     * Sets neither optListener nor the local context field; only the base class gets the context.
     */
    public CustomerXiaoFeiRecordAdapter(Context context, int layout_id) {
        super(context, layout_id);
    }

    public CustomerXiaoFeiRecordAdapter(Context context, int layout_id, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener stateListener, OptListener lis) {
        super(context, layout_id, pullLoadMoreRecyclerView, stateListener);
        this.optListener = lis;
        this.context = context ;

    }


    @Override
    public void convert(ViewHolder holder, XiaoFeiRecordItem xiaoFeiRecord, final int position) {

        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        TextView tv_exit = (TextView) holder.getView(R.id.tv_exit);

        TextView tv_order_type = (TextView) holder.getView(R.id.tv_order_type);
        LinearLayout linearLayout1 = (LinearLayout) holder.getView(R.id.linear_lay);
        LinearLayout linear_exit = (LinearLayout) holder.getView(R.id.linear_exit);

        tv1.setText(xiaoFeiRecord.getExpenseDate());

        // The underline flag is added to the paint's existing flags.
        tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tv_order_type.setText(xiaoFeiRecord.getOrderTypeLabel()+"：");

        // tv2 is visible only for order type 2. Types 1, 3 and 4 hide it, and any other value
        // leaves the visibility from the previous bind of this view.
        int orderType = xiaoFeiRecord.getOrderType();
        if (orderType == 1) {
            tv2.setVisibility(View.GONE);
        } else if (orderType == 2) {
            tv2.setVisibility(View.VISIBLE);
        } else if (orderType == 3) {
            tv2.setVisibility(View.GONE);
        } else if (orderType == 4) {
            tv2.setVisibility(View.GONE);
        }


        //退款
        List<OrderCommodityListBean> orderCommodityListBean = xiaoFeiRecord.getOrderCommodityList();
        // The refund marker appears when at least one item carries a refund id other than -1.
        if (tuikuan(orderCommodityListBean)) {
            tv_exit.setText("有退款");
            linear_exit.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space in the layout, so rows with and without refunds
            // line up the same.
            linear_exit.setVisibility(View.INVISIBLE);
        }




        // The item list is rebuilt with a new adapter per bind, given this adapter as listener and
        // the row position as its index.
        if (orderCommodityListBean != null && orderCommodityListBean.size() >0) {
            //购买项目列表
            CustomerXiaoFeiRecordItemAdapter adapter = new CustomerXiaoFeiRecordItemAdapter(context, orderCommodityListBean,
                    R.layout.activity_fragment_xiaohao_item_item,this,position,orderType);
            RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setAdapter(adapter);
        } else {
            ((RecyclerView) holder.getView(R.id.recycler)).setAdapter(null);
        }



        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter captured at bind time, so the click reports the
                // row as it was bound.
                optListener.onOptClick(view, position);
            }
        });

        linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });

        linear_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // obj is the record index sent by the nested item adapter, so it must be an Integer; any
        // other type fails the cast.
        int pos = (Integer) obj ;
        if (view.getId() == R.id.linear_lay3) {
            optListener.onOptClick(view, pos);
        }
    }

    /**
     * Returns true at the first item whose refund id is not -1; a null or empty list returns
     * false.
     */
    private boolean tuikuan(List<OrderCommodityListBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getRefundOrderCommodityId() != -1) {
                    return true;
                }
            }
        }
        return false;
    }
}
