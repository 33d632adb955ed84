/*
 * Shows debt records, one row per SelectDebtListBean, with customer name, expense date, commodity
 * name, price, outstanding debt and an optional staff line. The constructor passes no list, only
 * the layout, the pull-load view and the data-state listener, to the paging base class. convert
 * only formats a single bean, and price and debt fall back to zero when missing.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.SelectDebtListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;

public class QianKuanAdapter extends RecyclerviewBasicPageAdapterTwo<SelectDebtListBean> {

    public QianKuanAdapter(Context context,int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
    }

    @Override
    public void convert(ViewHolder holder, SelectDebtListBean selectDebtListBean, int position) {
        TextView tvName=holder.getView(R.id.tv_name);
        TextView tv1=holder.getView(R.id.tv1);
        TextView tv2=holder.getView(R.id.tv2);
        TextView tv3=holder.getView(R.id.tv3);
        TextView tv4=holder.getView(R.id.tv4);
        TextView tv5=holder.getView(R.id.tv5);
        tv1.setText(selectDebtListBean.getExpenseDate());
        tv3.setText(selectDebtListBean.getCommodityName());
        String personnelName=selectDebtListBean.getPersonnelName();
        // A value counts as missing when it is null, the text null, empty, or exactly one space.
        // Then tv4 is hidden; otherwise it shows the name inside the fixed prefix and parentheses.
        if(personnelName==null||personnelName.equals("null")||personnelName.equals("")||personnelName.equals(" "))
        {
            tv4.setVisibility(View.GONE);
        }else{
            tv4.setVisibility(View.VISIBLE);
            tv4.setText("(优美师:"+personnelName+")");
        }
        tv3.setText(selectDebtListBean.getCommodityName());
        String price=selectDebtListBean.getPrice();
        // This uses the same missing-value test: a price of 88 shows as 88元, while null or " "
        // shows 0元.
        if(price==null||price.equals("null")||price.equals("")||price.equals(" ")){
            tv2.setText("0元");
        }else{
            tv2.setText(price+"元");
        }
        String debt=selectDebtListBean.getDebt();
        if(debt==null||debt.equals("null")||debt.equals("")||debt.equals(" ")){
            tv5.setText("0元");
        }else{
            tv5.setText(debt+"元");
        }
        tvName.setText(selectDebtListBean.getCustomerName());
    }
}
