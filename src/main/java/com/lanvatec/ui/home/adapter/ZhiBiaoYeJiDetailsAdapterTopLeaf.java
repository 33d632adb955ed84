/*
 * Renders one commodity entry in the nested list of the top summary: the expense time, the
 * commodity name and the price. The name and price are blanked when they are null or the literal
 * text null.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.home.CommodityListPerformanceOrderListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhiBiaoYeJiDetailsAdapterTopLeaf extends RecyclerviewBasicAdapter<CommodityListPerformanceOrderListBean> {

    private OptListener optListener;

    public ZhiBiaoYeJiDetailsAdapterTopLeaf(Context context, List<CommodityListPerformanceOrderListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListPerformanceOrderListBean commodityListPerformanceOrderListBean, final int position) {
        TextView tv_date=(TextView)holder.getView(R.id.tv_date_leaf);
        TextView tv1 = (TextView)holder.getView(R.id.tv1_leaf);
        TextView tv2 = (TextView)holder.getView(R.id.tv2_leaf);

        // Passed straight through, so a null expense time leaves the view blank.
        tv_date.setText(commodityListPerformanceOrderListBean.getExpenseTime());
        String commodityName = commodityListPerformanceOrderListBean.getCommodityName();
        // A null or literal null name is blanked, and an empty string also ends up blank, but a
        // single space is shown as is.
        if(commodityName==null||commodityName.equals("null")){
            tv1.setText("");
        }else{
            tv1.setText(commodityName);
        }

        String price = commodityListPerformanceOrderListBean.getPrice();
        // The price gets the ¥ prefix unless it is null or the literal null, so 80 shows as ¥80
        // and an empty string shows just the sign.
        if(price==null||price.equals("null")){
            tv2.setText("");
        }else{
            tv2.setText("¥"+price);
        }
    }

}
