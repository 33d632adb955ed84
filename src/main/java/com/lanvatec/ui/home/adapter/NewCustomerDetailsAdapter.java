/*
 * Renders customer rows with a name and an optional source tag, and reports row taps to an
 * OptListener. The constructor stores the data-state listener in the inherited dataStateListener
 * field. convert fills each row and attaches a click handler that carries the row's position.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectNewCustomerListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class NewCustomerDetailsAdapter extends RecyclerviewBasicAdapter<SelectNewCustomerListBean> {
    private OptListener optListener;

    public NewCustomerDetailsAdapter(Context context, List<SelectNewCustomerListBean> datas, int layoutId,
                                     OptListener optListener,
                                     DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
        this.dataStateListener=dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectNewCustomerListBean bean, final int position) {
        LinearLayout linear=holder.getView(R.id.linear);
        TextView tvName=holder.getView(R.id.tv_name);
        TextView tvType=holder.getView(R.id.tv_type);
        tvName.setText(bean.getName());
        // The tag is hidden when the source is null or empty and shown otherwise; the VISIBLE
        // branch is needed because a recycled row may still be hidden from an earlier bean.
        if(TextUtils.isEmpty(bean.getCustomerSource())){
            tvType.setVisibility(View.GONE);
        }else{
            tvType.setVisibility(View.VISIBLE);
        }
        tvType.setText(bean.getCustomerSource());
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // optListener is called without a null check, so the adapter must be built with a
                // non-null listener.
                optListener.onOptClick(view,position);
            }
        });
    }
}
