/*
 * Binds item rows with the name, the use-type label, the price after a ¥ sign and the usage count.
 * Example: price "88" and use count 3 show "¥88" and "X3次".
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class CustomerXiaoFeiRecordItemAdapter2 extends RecyclerviewBasicAdapter<OrderCommodityListBean> {

    public CustomerXiaoFeiRecordItemAdapter2(Context context, List<OrderCommodityListBean> list, int layout_id) {
        super(context, list, layout_id);
    }

    @Override
    public void convert(ViewHolder holder, OrderCommodityListBean xiaoFeiRecordItem, int position) {

        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        TextView tv_price3 = (TextView) holder.getView(R.id.tv3);
        TextView tv_num4 = (TextView) holder.getView(R.id.tv4);

        tv1.setText(xiaoFeiRecordItem.getName()+"");
        tv2.setText(xiaoFeiRecordItem.getUseTypeLabel()+"");
        // The name written here is replaced by the count text further down, so the count is what
        // the view finally shows.
        tv_num4.setText(xiaoFeiRecordItem.getName()+"");

        // A null, "null" or empty price falls back to "¥0"; any other value is printed as it is.
        if (xiaoFeiRecordItem.getPrice() != null && !xiaoFeiRecordItem.getPrice().equals("null") && !xiaoFeiRecordItem.getPrice().equals("")) {
            tv_price3.setText("¥" +xiaoFeiRecordItem.getPrice() );
        } else {
            tv_price3.setText("¥" +"0");
        }
        tv_num4.setText("X" + xiaoFeiRecordItem.getUseNum() + "次");


    }
}
