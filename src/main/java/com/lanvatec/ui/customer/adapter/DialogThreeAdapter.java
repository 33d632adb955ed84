/*
 * Lists payment-record types for a selection dialog, one label per row. Tapping a label calls the
 * OptListener with the row position, so the caller can look up the chosen type in its own list.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.home.PayRecodeTypeBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 *  支付记录类型 Dialog
 */
public class DialogThreeAdapter  extends RecyclerviewBasicAdapter<PayRecodeTypeBean> {

    private OptListener optListener;

    public DialogThreeAdapter(Context context, List<PayRecodeTypeBean> list, int layout_id, OptListener lis) {
        super(context, list, layout_id);
        this.optListener = lis;

    }


    @Override
    public void convert(ViewHolder holder, PayRecodeTypeBean payRecodeTypeBean, final int position) {

        TextView tv_type = (TextView) holder.getView(R.id.tv_type33);

        // Appending an empty string turns the label into text, so a null label shows as "null".
        tv_type.setText(payRecodeTypeBean.getLabel() + "");

        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed as the click's object.
                optListener.onOptClick(view, position);
            }
        });

    }
}
