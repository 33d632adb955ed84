/*
 * Binds each Customer to a row with its name, a one-character text avatar taken from the name, and
 * a selected or unselected icon. Row taps go to the OptListener with the bound position. The
 * second constructor also hands a DataStateListener to the base adapter.
 */
package com.lanvatec.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 选择客户的adapter
 */
public class SelectCustomerListAdapter extends RecyclerviewBasicAdapter<Customer> {

    private Context context;

    private OptListener optListener;

    private DataStateListener dataStateListener;

    public SelectCustomerListAdapter(Context context, List<Customer> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.optListener = optListener;
    }

    public SelectCustomerListAdapter(Context context, List<Customer> datas, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, datas, layoutId,dataStateListener);
        this.context = context;
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, final Customer bean, final int position) {
        LinearLayout linearSelect = holder.getView(R.id.linear_select);//选择布局
        TextView tv = holder.getView(R.id.tv);//用户名字
        TextView tv_head = holder.getView(R.id.tv_head);//头像
        ImageView ivSelect = holder.getView(R.id.iv_select);//是否选择

        String name = bean.getName();
        // Null, empty, a single space and the text "null" all count as no name. In that case the
        // name and tv_head are both cleared.
        if (name != null && !name.equals("") && !name.equals(" ") && !name.equals("null")) {
            tv.setText(name);
            String substring = name.substring(0, 1);
            tv_head.setText(substring);

            // A first character outside the Chinese range is upper-cased, so "x" becomes "X";
            // digits and symbols come through toUpperCase unchanged.
            if (!isChinese(substring)) {
                String upperCase = substring.toUpperCase();
                tv_head.setText(upperCase);
            }

        } else {
            tv.setText("");
            tv_head.setText("");
        }

        //是否选择客户
        if (bean.isSelect()) {
            ivSelect.setBackgroundResource(R.drawable.select_yes);
        } else {
            ivSelect.setBackgroundResource(R.drawable.select_no);
        }

        linearSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

    }


    /**
     * 判断字符串是否全是中文
     */
    public boolean isChinese(String str) {
        // Each character is tested alone against the CJK range U+4E00 to U+9FA5, and the first one
        // outside that range returns false. An empty string has no characters to test and returns
        // true.
        String regex = "[\u4e00-\u9fa5]";
        for (int i = 0; i < str.length(); i++) {
            boolean ch = Pattern.matches(regex, str.substring(i, i + 1));
            if (ch == false) {
                return ch;
            }
        }
        return true;
    }
}
