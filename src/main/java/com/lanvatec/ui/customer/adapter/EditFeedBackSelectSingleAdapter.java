/*
 * Renders the options of one questionnaire question as selectable rows and keeps the checked state
 * in the beans themselves. A click toggles that option's CheckedStatus. In mode 1 every other
 * option is then cleared, so at most one stays checked. In mode 2 options toggle independently.
 * The whole list is then redrawn so every icon follows the data. EditFeedBackdapter passes in the
 * same list object its question bean holds, so the choices stay in that bean.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerQuestionnaireDetail;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

public class EditFeedBackSelectSingleAdapter extends RecyclerviewBasicAdapter<CustomerQuestionnaireDetail> {
    private OptListenerTwo optListener;
    /**
     * 1 means single choice and 2 means multiple choice; any other value makes clicks do nothing.
     * EditFeedBackdapter passes the question type here.
     */
    private int selectMode = 1;

    public EditFeedBackSelectSingleAdapter(
            Context context,
            int selectMode,
            List<CustomerQuestionnaireDetail> datas,
            int layoutId,
            OptListenerTwo optListener
    ) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.selectMode = selectMode;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerQuestionnaireDetail customerQuestionnaireDetail, final int position) {
        TextView tvQuestionDescItem = holder.getView(R.id.tv_question_desc_item);
        LinearLayout llSelect = holder.getView(R.id.ll_state_select);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        tvQuestionDescItem.setText(customerQuestionnaireDetail.getContent());

        // Only 1 counts as checked; any other value draws the unchecked icon.
        if (customerQuestionnaireDetail.getCheckedStatus() == 1) {
            ivSelect.setImageResource(R.drawable.select_yes);
        } else {
            ivSelect.setImageResource(R.drawable.select_no);
        }


        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectMode == 1) {
                    if (customerQuestionnaireDetail.getCheckedStatus() == 1) {
                        customerQuestionnaireDetail.setCheckedStatus(0);
                    } else {
                        customerQuestionnaireDetail.setCheckedStatus(1);
                    }

                    // Clears every option except the clicked one; for example, clicking index 2
                    // among four leaves only index 2 possibly checked. Because the clicked option
                    // was toggled first, clicking an already checked option leaves none checked.
                    for (int i = 0; i < getDataSource().size(); i++) {
                        if (i != position) {
                            getDataSource().get(i).setCheckedStatus(0);
                        }
                    }
                    // A full refresh is needed because rows other than the clicked one may have
                    // changed.
                    notifyDataSetChanged();

                } else if (selectMode == 2) {
                    if (customerQuestionnaireDetail.getCheckedStatus() == 1) {
                        customerQuestionnaireDetail.setCheckedStatus(0);
                    } else {
                        customerQuestionnaireDetail.setCheckedStatus(1);
                    }
                    notifyDataSetChanged();
                }


            }
        });

    }

}
