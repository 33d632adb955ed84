/*
 * Binds one debt record per row in a paged list: expense date, commodity name, an optional staff
 * name, the price and the outstanding debt. The same blank test (null, the text "null", empty or a
 * single space) is repeated inline for each optional field.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.SelectDebtListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;

/**
 * describe  客户欠款记录列表 适配器
 */
public class CustomerQianKuanAdapter extends RecyclerviewBasicPageAdapterTwo<SelectDebtListBean> {

    public CustomerQianKuanAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
    }

    @Override
    public void convert(ViewHolder holder, SelectDebtListBean bean, int position) {
        TextView date = holder.getView(R.id.tv1);
        TextView price = holder.getView(R.id.tv2);
        TextView name = holder.getView(R.id.tv3);
        TextView rencai = holder.getView(R.id.tv4);
        TextView qiankuan = holder.getView(R.id.tv5);

        date.setText(bean.getExpenseDate());
        name.setText(bean.getCommodityName());

        String personnelName = bean.getPersonnelName();
        // A blank personnel name hides the staff line altogether instead of showing empty
        // brackets.
        if (personnelName == null || personnelName.equals("null") || personnelName.equals("") || personnelName.equals(" ")){
            rencai.setVisibility(View.GONE);
        }else {
            rencai.setVisibility(View.VISIBLE);
            rencai.setText("(优美师:"+personnelName+")");
        }

        name.setText(bean.getCommodityName());
        
        String p = bean.getPrice();
        // Blank amounts fall back to zero: a price of "null" shows "0元", while "120" shows "120元".
        // The amount text is shown as given, with no parsing or formatting.
        if (p == null || p.equals("null") || p.equals("") || p.equals(" ")){
            price.setText("0元");
        }else{
            price.setText(p+"元");
        }

        // Debt follows the same fallback, so a record with no debt value reads as owing nothing.
        String debt = bean.getDebt();
        if (debt == null || debt.equals("null") || debt.equals("") || debt.equals(" ")){
            qiankuan.setText("0元");
        }else{
            qiankuan.setText(debt+"元");
        }
    }
}
