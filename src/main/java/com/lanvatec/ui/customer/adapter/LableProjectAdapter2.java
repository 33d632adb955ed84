/*
 * Shows each LabelListBean's label type text as a read-only tag with the unselected styling of
 * LableProjectAdapter: #212121 text on shape26. There is no click handling or selection state.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.LabelListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class LableProjectAdapter2 extends RecyclerviewBasicAdapter<LabelListBean> {
    public LableProjectAdapter2(Context context, List<LabelListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final LabelListBean tailLabelListBean, final int position) {
        TextView lable = holder.getView(R.id.tv_lable);
        String labelTypeLabel = tailLabelListBean.getLabelTypeLabel();
        // Color and background are set on every bind, so every tag looks the same whatever row the
        // view was reused from.
        lable.setTextColor(Color.parseColor("#212121"));
        lable.setBackgroundResource(R.drawable.shape26);
        lable.setText(labelTypeLabel);
    }
}
