/*
 * Binds each purchased item inside a consumption record: its type label and its name. Every item's
 * linear_lay3 tap calls the listener with index, the outer row position given at construction, not
 * the item's own position. The receiver therefore learns which record was tapped but not which
 * item.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class CustomerXiaoFeiRecordItemAdapter extends RecyclerviewBasicAdapter<OrderCommodityListBean> {
    /**
     * index is the position of the enclosing record row; orderType is that record's order type.
     */
    private OptListener optListener ; private int index ; private int orderType ;

    public CustomerXiaoFeiRecordItemAdapter(Context context, List<OrderCommodityListBean> list, int layout_id,
                                       OptListener pListener, int index,int orderType) {
        super(context, list, layout_id);
        this.index = index ;
        this.optListener = pListener ;
        this.orderType = orderType ;

    }

    @Override
    public void convert(ViewHolder holder, OrderCommodityListBean xiaoFeiRecordItem, int position) {

        LinearLayout linear_lay3 = (LinearLayout) holder.getView(R.id.linear_lay3);

        TextView tv_one = (TextView) holder.getView(R.id.tv_one);
        TextView tv_desc_one = (TextView) holder.getView(R.id.tv_desc_one);
        tv_one.setText(xiaoFeiRecordItem.getTypeLabel());
        tv_desc_one.setText(xiaoFeiRecordItem.getName());

        // Every item of one record reports the same index.
        linear_lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, index);//索引大标题item选择
            }
        });

    }
}
