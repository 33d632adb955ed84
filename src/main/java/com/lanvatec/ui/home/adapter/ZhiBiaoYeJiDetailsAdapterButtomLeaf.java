/*
 * Renders one commodity entry of a performance order inside the nested list: the expense time, the
 * commodity name, and a price with a currency sign.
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

public class ZhiBiaoYeJiDetailsAdapterButtomLeaf extends RecyclerviewBasicAdapter<CommodityListPerformanceOrderListBean> {

    private OptListener optListener;

    public ZhiBiaoYeJiDetailsAdapterButtomLeaf(Context context, List<CommodityListPerformanceOrderListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListPerformanceOrderListBean commodityListPerformanceOrderListBean, final int position) {
        TextView tv2_leaf_date = (TextView)holder.getView(R.id.tv2_leaf_date);
        TextView tv2_leaf_1 = (TextView)holder.getView(R.id.tv2_leaf_1);
        TextView tv2_leaf_2 = (TextView)holder.getView(R.id.tv2_leaf_2);
        // The name is passed straight to setText, so a null name shows blank, but a literal null
        // string would be displayed as is.
        tv2_leaf_1.setText(commodityListPerformanceOrderListBean.getCommodityName());
        String price = commodityListPerformanceOrderListBean.getPrice();
        // A null price or the literal text null shows as blank; any other value gets the ¥ prefix,
        // so an empty string shows just the sign and 120 shows as ¥120.
        if(price==null||price.equals("null")){
            tv2_leaf_2.setText("");
        }else{
            tv2_leaf_2.setText("¥"+price);
        }

        // The expense time is passed straight to setText, so a null value leaves the view blank.
        tv2_leaf_date.setText(commodityListPerformanceOrderListBean.getExpenseTime());

    }

}
