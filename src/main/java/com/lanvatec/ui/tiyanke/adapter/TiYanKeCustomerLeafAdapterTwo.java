/*
 * Binds each order row of a nested list: the order-type label, the expense date followed by a
 * colon, and an inner vertical list of that order's commodities. Each row gets its own
 * TiYanKeCustomerLeafAdapterTwoLeaf, with this adapter passed in as the inner click listener.
 * Clicks reported by inner rows therefore end in this class's onOptClick.
 */
package com.lanvatec.ui.tiyanke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.CommodityListBean;
import com.lanvatec.bean.customer.OrderDtosBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TiYanKeCustomerLeafAdapterTwo extends RecyclerviewBasicAdapter<OrderDtosBean> implements OptListener {
    private OptListener optListener;
    private Context context;

    public TiYanKeCustomerLeafAdapterTwo(Context context, List<OrderDtosBean> dataSource, int layoutResId, OptListener optListener) {
        super(context, dataSource, layoutResId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final OrderDtosBean itemT, final int position) {
        TextView tv1 = holder.getView(R.id.tv_tiyan_time);
        TextView tv2 = holder.getView(R.id.tv_tiyan_type);
        RecyclerView recycler = holder.getView(R.id.recycler);
        tv2.setText(itemT.getOrderTypeLabel());
        // The date is shown only when it is non-null, not the text "null" and not empty, so a
        // value D reads "D:". Otherwise the text is cleared, so a reused row does not keep the
        // previous order's date.
        if (!(itemT.getExpenseDate()==null)&&!(itemT.getExpenseDate().equals("null"))&&!(itemT.getExpenseDate().equals(""))&&!(itemT.getExpenseDate().equals(""))){
            tv1.setText(itemT.getExpenseDate()+":");
        }else {
            tv1.setText("");
        }

        List<CommodityListBean> commodityList = itemT.getCommodityList();
        // A new layout manager and inner adapter are built on every bind, so a recycled row always
        // shows this order's commodities. A null or empty list hides the inner list instead.
        if (commodityList!=null&&commodityList.size()>0){
            recycler.setVisibility(View.VISIBLE);
            LinearLayoutManager manager=new LinearLayoutManager(context);
            TiYanKeCustomerLeafAdapterTwoLeaf tiYanKeCustomerLeafAdapterTwoLeaf=new TiYanKeCustomerLeafAdapterTwoLeaf(context,commodityList,R.layout.fragment_tiyanke_customer_item_leaf_two_leaf,this);
            recycler.setLayoutManager(manager);
            recycler.setAdapter(tiYanKeCustomerLeafAdapterTwoLeaf);
        }else {
            recycler.setVisibility(View.GONE);
        }

    }

    @Override
    public void onOptClick(View v, Object opt) {

    }
}
