/*
 * Binds each SelectMakeListBean to a two-line row: the customer name on top and, below it, a
 * monthly-target label built from the target price. The optListener field is never assigned, so
 * rows have no click handling.
 */
package com.lanvatec.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectMakeListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ItemOneAdapter extends RecyclerviewBasicAdapter<SelectMakeListBean> {

    private OptListener optListener;

    public ItemOneAdapter(Context context, List<SelectMakeListBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(final ViewHolder holder, final SelectMakeListBean selectMakeListBean, final int position) {

        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);

        tv1.setText(selectMakeListBean.getCustomerName());

        // The second line stays blank when the target price is null or empty, so no label appears
        // without a value. A price of 5000 shows the label followed by 5000.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(selectMakeListBean.getTargetPrice())) {
            sb.append("本月目标:" + selectMakeListBean.getTargetPrice());
        }
        tv2.setText(sb.toString());
    }
}
