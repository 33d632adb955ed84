/*
 * Lists the spending records of a stored-value card. Each row shows the creation date and a line
 * made of the order-type label and the price. A refund label ("退卡") hides the row's icon and
 * switches the line to the primary colour. All other labels, including a missing one, keep the
 * icon visible and the text black. Taps on the row's details layout go to the OptListener with the
 * row position.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectCustomerBalanceExpenseListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import me.devilsen.czxing.compat.ContextCompat;

public class CustomerChuZhiKaxiaofeiAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCustomerBalanceExpenseListBean> {
    private OptListener optListener;
    public CustomerChuZhiKaxiaofeiAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener=optListener;
    }

    /**
     * Builds the adapter without paging, state or click listeners.
     */
    public CustomerChuZhiKaxiaofeiAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SelectCustomerBalanceExpenseListBean selectCustomerBalanceExpenseListBean, final int position) {
        LinearLayout linearBalanceDetails=holder.getView(R.id.linear_chuzhika_details);

        TextView  tv1=holder.getView(R.id.tv1) ;
        TextView  tv2=holder.getView(R.id.tv2) ;
        ImageView iv=holder.getView(R.id.iv) ;


        String createDate = selectCustomerBalanceExpenseListBean.getCreateDate();
        tv1.setText(""+createDate);

        String orderTypeLabel = selectCustomerBalanceExpenseListBean.getOrderTypeLabel();



         // TextUtils.isEmpty treats null and "" alike. A label of a single space is not empty here
         // and takes the non-refund branch below.
         if (TextUtils.isEmpty(orderTypeLabel)){
             iv.setVisibility(View.VISIBLE);
             tv2.setTextColor(ContextCompat.getColor(context, R.color.black));
         }else {


             if (orderTypeLabel.equals("退卡")){
                 iv.setVisibility(View.INVISIBLE);
                 tv2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
             }else {
                 iv.setVisibility(View.VISIBLE);
                 tv2.setTextColor(ContextCompat.getColor(context, R.color.black));
             }
         }






        // Reads the label again instead of using orderTypeLabel. A null label or price therefore
        // appears as "null" in the text, for example "null 30元", while the styling above already
        // treated the null label as empty.
        tv2.setText(""+selectCustomerBalanceExpenseListBean.getOrderTypeLabel()+" "+selectCustomerBalanceExpenseListBean.getPrice()+"元");

        linearBalanceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });


    }
}
