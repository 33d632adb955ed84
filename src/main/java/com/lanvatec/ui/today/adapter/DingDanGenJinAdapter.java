/*
 * Binds one order row in a customer's follow-up view: its date, an order-type label, a refund
 * marker and a nested list of the order's commodities. The order type sets the label and whether
 * the underlined tv2 link shows. A scan over the commodities then decides whether the refund row
 * shows. Taps on tv2, the whole row and the refund row all report the row position to optListener
 * when one is set.
 */
package com.lanvatec.ui.today.adapter;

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
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.CustomerXiaoFeiRecordItemAdapter;

import java.util.List;

public class DingDanGenJinAdapter extends RecyclerviewBasicAdapter<XiaoFeiRecordItem> implements OptListener {


    private OptListener optListener;

    public DingDanGenJinAdapter(Context context, List<XiaoFeiRecordItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final XiaoFeiRecordItem xiaoFeiRecordItem, final int position) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);

        TextView tvExit = holder.getView(R.id.tv_exit);
        TextView tvOrderType = holder.getView(R.id.tv_order_type);
        //整个点击view
        LinearLayout linearLay = holder.getView(R.id.linear_lay);

        LinearLayout linearExit = holder.getView(R.id.linear_exit);


        tv1.setText(xiaoFeiRecordItem.getExpenseDate());
        // The underline flag is set on every bind and marks tv2 as a tappable link.
        tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Hidden first so a recycled row starts without the refund row; the refund scan further
        // down makes the final call.
        linearExit.setVisibility(View.GONE);//退款

        int orderType = xiaoFeiRecordItem.getOrderType();
        // Types 1 to 4 each pick a label. Only type 2 shows tv2, and types 1, 3 and 4 hide it.
        if (orderType == 1) {
            tvOrderType.setText(context.getString(R.string.goumai));
            tv2.setVisibility(View.GONE);
            linearExit.setVisibility(View.GONE);
        } else if (orderType == 2) {
            tvOrderType.setText(context.getString(R.string.xiaohao));
            linearExit.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
        } else if (orderType == 3) {
            tvOrderType.setText(context.getString(R.string.tuikuan));
            tv2.setVisibility(View.GONE);
        } else if (orderType == 4) {
            tvOrderType.setText("余额购买");
            tv2.setVisibility(View.GONE);
        }


        List<OrderCommodityListBean> orderCommodityListBeans = xiaoFeiRecordItem.getOrderCommodityList();

        // This runs after the type branch, so any refunded commodity shows the refund row whatever
        // the order type. No refunded commodity hides it, even for type 3.
        boolean tk = tuikuan(orderCommodityListBeans);
        if (tk) {
            tvExit.setText("有退款");
            linearExit.setVisibility(View.VISIBLE);
        }else {
            linearExit.setVisibility(View.GONE);
        }

        if (orderCommodityListBeans != null && orderCommodityListBeans.size() > 0) {
            // The row position and order type go to the commodity adapter, and this adapter is its
            // listener, whose onOptClick ignores every event.
            CustomerXiaoFeiRecordItemAdapter customerXiaoFeiRecordItemAdapter = new CustomerXiaoFeiRecordItemAdapter(context, orderCommodityListBeans, R.layout.activity_fragment_xiaohao_item_item, this, position, orderType);
            RecyclerView recycler = holder.getView(R.id.recycler);
            recycler.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            });
            recycler.setAdapter(customerXiaoFeiRecordItemAdapter);
        } else {
            RecyclerView recycler = holder.getView(R.id.recycler);
            recycler.setAdapter(null);
        }

        // These listeners pass the row position rather than the item, so the receiver must map the
        // position back to its data.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    optListener.onOptClick(v, position);
                }
            }
        });

        linearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    optListener.onOptClick(v, position);
                }
            }
        });
        linearExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    optListener.onOptClick(v, position);
                }
            }
        });
    }

    /**
     * Events from the nested commodity list end here and go no further.
     */
    @Override
    public void onOptClick(View view, Object t) {

    }

    //判断是否是退款
    private boolean tuikuan(List<OrderCommodityListBean> xiaoFeiRecordItemList) {
        // Returns true as soon as any commodity has a refund commodity id other than -1; null or
        // empty lists give false. For ids -1 then 7, the loop stops at the second entry and
        // returns true.
        boolean tuData = false;
        if (xiaoFeiRecordItemList != null && xiaoFeiRecordItemList.size() > 0) {
            for (int i = 0; i < xiaoFeiRecordItemList.size(); i++) {
                if (xiaoFeiRecordItemList.get(i).getRefundOrderCommodityId() != -1) {
                    tuData = true;
                    break;
                }
            }
        }
        return tuData;
    }

}
