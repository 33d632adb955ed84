/*
 * Shows each customer's name and phone number with the middle digits masked. Rows have no click
 * handling.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class CustomerZhuanAdapter extends RecyclerviewBasicAdapter<Customer> {

    public CustomerZhuanAdapter(Context context, List<Customer> list, int layout_id) {
        super(context, list, layout_id);
    }

    @Override
    public void convert(ViewHolder holder, Customer customer, final int position) {

        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);

        // 手机号中间四位隐藏
        String phone = customer.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Three digits, four digits, four digits become the first three, four asterisks and
            // the last four. Example: "12345678901" becomes "123****8901". A string with no run of
            // eleven digits stays unchanged.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }

        tv1.setText(customer.getName());
        tv2.setText(phone);

    }
}
