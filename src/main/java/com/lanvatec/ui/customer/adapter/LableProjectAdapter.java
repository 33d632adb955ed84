/*
 * Shows a list of selectable dictionary labels, styling each from its bean's isSelect flag.
 * Tapping a label's container sends its position to the OptListener; the displayed style changes
 * only when the data changes and the row is bound again.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.DataDictionaryBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class LableProjectAdapter extends RecyclerviewBasicAdapter<DataDictionaryBean> {

    private OptListener optListener ;

    public LableProjectAdapter(Context context, List<DataDictionaryBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener ;
    }

    @Override
    public void convert(ViewHolder holder, final DataDictionaryBean dataDictionaryBean, final int position) {
        TextView lable = holder.getView(R.id.tv_lable);
        LinearLayout line = holder.getView(R.id.linear_lable);
        lable.setText(dataDictionaryBean.getLabel());


        // Both branches set color and background, so a reused row never keeps the previous item's
        // style; selected rows use #C2242B with shape27, others #212121 with shape26.
        if(dataDictionaryBean.isSelect()){
            lable.setTextColor(Color.parseColor("#C2242B"));
            lable.setBackgroundResource(R.drawable.shape27);
        }else {
            lable.setTextColor(Color.parseColor("#212121"));
            lable.setBackgroundResource(R.drawable.shape26);
        }

        // The click is attached to the outer container, so taps anywhere in the cell count, not
        // only on the text.
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

    }
}
