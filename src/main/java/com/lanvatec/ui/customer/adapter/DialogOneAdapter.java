/*
 * Lists customer types for a selection dialog, each shown as its label directly followed by its
 * count. Tapping a row calls the OptListener with the row position, so the caller can look up the
 * chosen type.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerTypeListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 *  顾客类型 Dialog
 */
public class DialogOneAdapter  extends RecyclerviewBasicAdapter<CustomerTypeListBean> {

    private OptListener optListener;

    public DialogOneAdapter(Context context, List<CustomerTypeListBean> list, int layout_id, OptListener lis) {
        super(context, list, layout_id);
        this.optListener = lis;


    }


    @Override
    public void convert(ViewHolder holder, CustomerTypeListBean customer, final int position) {

        TextView tv_type = (TextView) holder.getView(R.id.tv_type);

        // Label and count are joined with no separator. Example: label "A" and count 5 show "A5".
        tv_type.setText(customer.getLabel() +customer.getNum());

        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed as the click's object.
                optListener.onOptClick(view, position);
            }
        });

    }
}
