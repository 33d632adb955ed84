/*
 * Binds one row of a paged list of SelectCommodityExpenseDetailListBean records. Every row shows a
 * date and a name, plus either a top-up amount or a refund or consumption amount, depending on the
 * order type. The paging base class calls convert once per visible record, and the adapter keeps
 * no state of its own besides the optional listener.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.SelectCommodityExpenseDetailListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

/**
 * CustomerProjectChuZhiKaDetailsAdapter
 * 项目详情的储值卡
 */

public class CustomerProjectChuZhiKaDetailsAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCommodityExpenseDetailListBean> {
    /**
     * Only the five-argument constructor sets this; the two-argument constructor leaves it null.
     */
    private OptListener optListener;

    public CustomerProjectChuZhiKaDetailsAdapter(Context context, int layoutId) {
        super (context,layoutId);
    }

    public CustomerProjectChuZhiKaDetailsAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
        this.optListener = optListener;
    }
    @Override
    public void convert(ViewHolder holder, SelectCommodityExpenseDetailListBean record, final int position) {
        TextView textview1 = holder.getView(R.id.tv1);
        TextView textview2 = holder.getView(R.id.tv2);
        TextView textview3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        textview1.setText(record.getCreateDate() + "");
        textview3.setText(record.getName() + "");
        // Order type 1 puts the original price in tv2 and blanks tv4. Every other type blanks tv2
        // and uses tv4. Because each branch writes both views, a reused row keeps no amount from
        // an earlier record.
        if (record.getOrderType() != 1){
            textview2.setText("");
            String refundPrice = record.getRefundPrice();
            // A refund takes precedence: a record with refundPrice "30" shows the refund text even
            // when originalPrice is also set. The original price appears as consumption only when
            // refundPrice is null or empty.
            if (!TextUtils.isEmpty(refundPrice)){
                tv4.setText("退款: "+refundPrice+"元");
            }else {
                String originalPrice = record.getOriginalPrice();
                if (!TextUtils.isEmpty(originalPrice)){
                    tv4.setText("消耗: "+originalPrice+"元");
                }else {
                    tv4.setText("");
                }
            }
        }else {
            textview2.setText("充值: "+record.getOriginalPrice()+"元");
            tv4.setText("");
        }
    }
}
