/*
 * Shows each purchased commodity with its remaining use count as "剩余" + count + "次". With a count
 * of 3 the row reads "剩余3次". It binds text only and registers no click handlers. The three
 * constructors differ only in which listeners they store.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.CustomerExpenseListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class CustomerExpenseListAdapter extends RecyclerviewBasicAdapter<CustomerExpenseListBean> {
    private OptListener optListener;

    /**
     * Leaves optListener and the base dataStateListener unset.
     */
    public CustomerExpenseListAdapter(Context context, List<CustomerExpenseListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public CustomerExpenseListAdapter(Context context, List<CustomerExpenseListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    /**
     * Sets dataStateListener, a field of the base adapter, after calling super.
     */
    public CustomerExpenseListAdapter(Context context, List<CustomerExpenseListBean> list, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerExpenseListBean customerExpenseListBean, final int position) {
        TextView tvName = holder.getView(R.id.tv1);
        TextView tvRemainNums = holder.getView(R.id.tv2);


        // A null or empty name clears the text, so a recycled row never keeps a previous
        // commodity's name.
        if (!TextUtils.isEmpty(customerExpenseListBean.getCommodityName())) {


            tvName.setText(customerExpenseListBean.getCommodityName());

        } else {
            tvName.setText("");
        }

        // The use count is joined into the text without any check, so a null count shows as
        // "剩余null次".
        tvRemainNums.setText("剩余" + customerExpenseListBean.getUseNum() + "次");


    }


}
