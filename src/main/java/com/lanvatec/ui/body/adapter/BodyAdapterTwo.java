/*
 * Binds the inner rows of BodyAdapterOne by writing each entry's content into one description
 * TextView, with no click handling or state.
 */
package com.lanvatec.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.body.BodyContentBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class BodyAdapterTwo extends RecyclerviewBasicAdapter<BodyContentBean> {

    public BodyAdapterTwo(Context context, List<BodyContentBean> consumeHistories, int layoutId) {
        super(context, consumeHistories, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final BodyContentBean billBean, final int position) {
        TextView tvDesc = holder.getView(R.id.tv_desc);
        String content = billBean.getContent();
        // Null or empty content clears the view, so a recycled holder does not show an old
        // description.
        if (!TextUtils.isEmpty(content)){
            tvDesc.setText(content);
        }else {
            tvDesc.setText("");
        }
    }

}
