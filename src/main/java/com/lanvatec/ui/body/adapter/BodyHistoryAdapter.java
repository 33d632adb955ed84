/*
 * Lists questionnaire records, showing the creation date, customer name and questionnaire name as
 * text, and passes row taps to the listener given by the caller. It keeps no selection state, so
 * the listener alone decides what a tap does.
 */
package com.lanvatec.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.body.SelectCustomerQuestionnaireListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class BodyHistoryAdapter extends RecyclerviewBasicAdapter<SelectCustomerQuestionnaireListBean> {
    private OptListener optListener;
    public BodyHistoryAdapter(Context context, List<SelectCustomerQuestionnaireListBean> consumeHistories, int layoutId,OptListener optListener) {
        super(context, consumeHistories, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectCustomerQuestionnaireListBean itemBean, final int position) {
        LinearLayout linearLayout = holder.getView(R.id.linear);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvQuestionnaire = holder.getView(R.id.tv_name2);

        String createDate = itemBean.getCreateDate();
        // Each field falls back to an empty string when null or empty, so a recycled row never
        // shows another record's text.
        if (!TextUtils.isEmpty(createDate)){
            tvTime.setText(createDate);
        }else {
            tvTime.setText("");
        }

        String customerName = itemBean.getCustomerName();
        if (!TextUtils.isEmpty(customerName)){
            tvName.setText(customerName);
        }else {
            tvName.setText("");
        }

        String questionnaireName = itemBean.getQuestionnaireName();
        if (!TextUtils.isEmpty(questionnaireName)){
            tvQuestionnaire.setText(questionnaireName);
        }else {
            tvQuestionnaire.setText("");
        }


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row position captured at bind time is passed as the listener's object
                // argument, boxed as an Integer, so the listener can look up the record.
                if (optListener != null) {
                    optListener.onOptClick(view, position);
                }
            }
        });
    }

}
