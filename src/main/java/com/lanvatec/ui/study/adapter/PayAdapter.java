/*
 * Binds payment-mode rows, each showing an icon loaded through GlideUtils, a label and a selected
 * or unselected state image taken from the PayModeBean's isSelect flag. A tap reports the row's
 * position to the OptListener. The adapter only reads isSelect, so the listener has to update the
 * beans and refresh the list for the state image to change.
 */
package com.lanvatec.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.PayModeBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.pic.GlideUtils;

import java.util.List;

public class PayAdapter extends RecyclerviewBasicAdapter<PayModeBean> {
    private OptListener optListener;

    public PayAdapter(Context context, List<PayModeBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);

        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final PayModeBean payModeBean, final int position) {

        LinearLayout linearLayPay = holder.getView(R.id.linear_lay_pay);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivState = holder.getView(R.id.iv_state);
        ImageView iv = holder.getView(R.id.iv);

        // Each bind loads the icon again, because the view may be recycled from another mode.
        GlideUtils.getInstance().loadImagesImageView2(context,payModeBean.getIcon(),iv);

        // Concatenating with an empty string turns the label into text; a null label appears as
        // the text "null".
        tvName.setText(payModeBean.getLabel()+"");


        // The state image is chosen on every bind, so both branches are needed to clear a recycled
        // row's old state.
        if (payModeBean.isSelect()) {
            ivState.setBackgroundResource(R.drawable.select_press2);

        } else {
            ivState.setBackgroundResource(R.drawable.select_normal2);
        }

        linearLayPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time and boxed to an Integer, which is the
                // click object the listener receives.
                optListener.onOptClick(view, position);

            }
        });


    }


}
