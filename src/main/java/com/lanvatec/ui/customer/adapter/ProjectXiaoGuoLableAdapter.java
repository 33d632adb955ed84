/*
 * Renders DataDictionaryBean labels as chips and turns them into a cumulative rating. Tapping one
 * chip lights it and every chip before it; tapping the lit chip again clears the whole row.
 * isSubmit marks the single chip that was tapped, and isSelect marks every lit chip. Only the
 * tapped chip's isSubmit decides whether the next tap on it sets or clears.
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

public class ProjectXiaoGuoLableAdapter extends RecyclerviewBasicAdapter<DataDictionaryBean> {
    private OptListener optListener;


    public ProjectXiaoGuoLableAdapter(Context context, List<DataDictionaryBean> dataSource, int layoutItemId, OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final DataDictionaryBean dataDictionaryBean, final int i) {
        TextView tv_lable = (TextView) holder.getView(R.id.tv_lable2);
        LinearLayout linear_lable = (LinearLayout) holder.getView(R.id.linear_lable2);
        tv_lable.setText(dataDictionaryBean.getLabel());
        if (dataDictionaryBean.isSubmit()) {
            tv_lable.setTextColor(Color.parseColor("#ffffff"));
            tv_lable.setBackgroundResource(R.drawable.shape8);
        } else {
            tv_lable.setTextColor(Color.parseColor("#212121"));
            tv_lable.setBackgroundResource(R.drawable.shape77);
        }

        // This block runs after the isSubmit block and sets the same two properties, so the final
        // look depends on isSelect alone.
        if (dataDictionaryBean.isSelect()) {
            tv_lable.setTextColor(Color.parseColor("#ffffff"));
            tv_lable.setBackgroundResource(R.drawable.shape8);
        } else {
            tv_lable.setTextColor(Color.parseColor("#212121"));
            tv_lable.setBackgroundResource(R.drawable.shape77);
        }
        linear_lable.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every other chip is reset first, so at most one chip is submitted at any
                        // time.
                        for (int j = 0; j < getDataSource().size(); j++) {
                            if (j != i) {
                                getDataSource().get(j).setSubmit(false);
                                getDataSource().get(j).setSelect(false);

                            }
                        }
                        // Example with five chips and a tap on index 2 while it is unsubmitted:
                        // chips 0 to 2 become selected, chips 3 and 4 stay clear, and only chip 2
                        // is submitted. A second tap on chip 2 finds it submitted and clears it,
                        // leaving all five off.
                        if (!dataDictionaryBean.isSubmit()) {
                            dataDictionaryBean.setSubmit(true);
                            dataDictionaryBean.setSelect(true);
                            for (int j = 0; j < i; j++) {
                                getDataSource().get(j).setSelect(true);
                            }
                            for (int j = i + 1; j < getDataSource().size(); j++) {
                                getDataSource().get(j).setSelect(false);
                            }
                        } else {
                            dataDictionaryBean.setSubmit(false);
                            dataDictionaryBean.setSelect(false);
                        }
                        notifyDataSetChanged();
                    }
                }
        );
    }
}
