/*
 * Shows each follow-up label as one text item using the bean's label text as-is. Nothing is
 * clickable, so the list is display-only.
 */
package com.lanvatec.ui.today.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.TailLabelListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class LabelGenJinAdapter extends RecyclerviewBasicAdapter<TailLabelListBean> {


    public LabelGenJinAdapter(Context context, List<TailLabelListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final TailLabelListBean tailLabelListBean, final int position) {
        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setText(tailLabelListBean.getLabelTypeLabel());
    }
}
