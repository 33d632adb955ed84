/*
 * Lists store visits month by month. Each row shows a month label and the number of uses in that
 * month, on a paged base adapter. It binds text only and registers no click handlers.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.CustomerExpenseNumListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

public class CustomerJinDianListAdapter extends RecyclerviewBasicPageAdapterTwo<CustomerExpenseNumListBean> {
    private OptListener optListener;

    public CustomerJinDianListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    /**
     * Builds the adapter without paging or listeners.
     */
    public CustomerJinDianListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CustomerExpenseNumListBean customerExpenseNumListBean, final int position) {
        TextView tvMonth = holder.getView(R.id.tv1);
        TextView tvNum = holder.getView(R.id.tv2);


        tvMonth.setText(customerExpenseNumListBean.getMonthTime());

        // Joining the count to "" turns it into a String, so the CharSequence overload of setText
        // is used whatever type the getter returns. The int overload would instead read the value
        // as a resource id.
        tvNum.setText("" + customerExpenseNumListBean.getUseNum());


    }


}
