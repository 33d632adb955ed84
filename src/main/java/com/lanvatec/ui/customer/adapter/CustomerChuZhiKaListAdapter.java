/*
 * Shows one stored-value card balance per row of a paged list: the commodity name, the creation
 * date, the total, and the remaining amount with the unit "元". A tap on the details area goes to
 * the OptListener with the row position. The five-argument constructor connects the paging
 * recycler view and data-state listener through the paged base adapter.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectCustomerBalanceListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

public class CustomerChuZhiKaListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCustomerBalanceListBean> {
    private OptListener optListener;
    public CustomerChuZhiKaListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener,OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener=optListener;
    }

    /**
     * Builds the adapter without a paging view, a data-state listener or an OptListener.
     */
    public CustomerChuZhiKaListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Each value is joined to a string, so a null field shows as the text "null" instead of
     * throwing. For example, a total of "500" appears as "总额 500元" and a balance of 120 as "120元".
     */
    @Override
    public void convert(ViewHolder holder, SelectCustomerBalanceListBean selectCustomerBalanceListBean, final int position) {
     LinearLayout linearDetails=holder.getView(R.id.linear_chuzhika_details) ;
        TextView  tv1=holder.getView(R.id.tv1) ;
        TextView  tv2=holder.getView(R.id.tv2) ;
        TextView  tv3=holder.getView(R.id.tv3) ;
        TextView  tv4=holder.getView(R.id.tv4) ;

        String name = selectCustomerBalanceListBean.getCommodityName();
        tv1.setText(""+name);

        String createDate = selectCustomerBalanceListBean.getCreateDate();

        tv2.setText(""+createDate);
        //总额
        String totalBalance = selectCustomerBalanceListBean.getTotalBalance();

        tv3.setText("总额 "+totalBalance+"元");

        //剩余
        String balance = selectCustomerBalanceListBean.getBalance();
        tv4.setText(balance+"元");

        // The position is fixed when the row is bound. The listener gets the details layout itself
        // as the view.
        linearDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });


    }
}
