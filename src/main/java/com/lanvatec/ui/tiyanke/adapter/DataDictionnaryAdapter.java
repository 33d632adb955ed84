/*
 * Binds a list of DataDictionaryBean options to single text cells, each showing a label with an
 * optional head count, and colors each cell by the bean's selected flag. A click does nothing here
 * beyond passing the view and the row position to the OptListener given at construction, so the
 * caller decides what a tap means.
 */
package com.lanvatec.ui.tiyanke.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.DataDictionaryBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

// 数据字典
public class DataDictionnaryAdapter extends RecyclerviewBasicAdapter<DataDictionaryBean> {

    private OptListener optListener;

    public DataDictionnaryAdapter(Context context, List<DataDictionaryBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    /**
     * A num of -1 means no count is shown: label X with num 3 reads X(3人), and with num -1 it
     * reads just X.
     */
    @Override
    public void convert(ViewHolder holder, final DataDictionaryBean dataDictionaryBean, final int position) {
        final TextView view = holder.getView(R.id.tv);
        int num = dataDictionaryBean.getNum();
        String nums = "";
        if (num != -1) {
            nums = "(" + num + "人" + ")";
        }
        String label = dataDictionaryBean.getLabel();
        // Only a selected 转介绍 option whose customer name is not null, empty, a single space or the
        // text null shows that name plus (转) instead of label and count.
        if (label.equals("转介绍")) {
            if (dataDictionaryBean.isSelect()) {
                if (dataDictionaryBean.getCustomerName() != null && !dataDictionaryBean.getCustomerName().equals("null") && !dataDictionaryBean.getCustomerName().equals("") && !dataDictionaryBean.getCustomerName().equals(" ")) {
                    view.setText(dataDictionaryBean.getCustomerName() + "(转)");
                } else {
                    view.setText(label + nums);
                }
            } else {
                view.setText(label + nums);
            }
        } else {
            view.setText(label + nums);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });

        // Both branches set text and background, so a reused cell never keeps the other state's
        // colors.
        if (dataDictionaryBean.isSelect()) {
            view.setTextColor(Color.parseColor("#ffffff"));
            view.setBackgroundColor(Color.parseColor("#C2242B"));
        } else {
            view.setTextColor(Color.parseColor("#181818"));
            view.setBackgroundColor(Color.parseColor("#D9D7D7"));
        }
    }

}
