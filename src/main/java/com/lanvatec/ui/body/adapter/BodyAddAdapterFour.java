/*
 * Binds the innermost option row of the questionnaire form, shown horizontally under a
 * BodyAddAdapterThree cell, with a check image and a description. Tapping the image changes the
 * option's checked flag under single- or multi-choice rules. It then reports to the listener with
 * the parent cell's index, which starts a chain of recounts up the parents. This adapter never
 * calls notifyDataSetChanged, so the new image appears only when a listener up the chain refreshes
 * the list.
 */
package com.lanvatec.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.body.BodyAddBeanOne;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class BodyAddAdapterFour extends RecyclerviewBasicAdapter<BodyAddBeanOne> {
    /**
     * Copied from the parent option: 1 clears the siblings on select, and 2 flips only the tapped
     * item. Any other value leaves the flags alone but still notifies the listener.
     */
    private int questionType = 0;
    /**
     * Position of the parent cell in BodyAddAdapterThree, handed back through onOptClick so the
     * parent knows which option's sub-options changed.
     */
    private int index = 0;
    private OptListener optListener;

    public BodyAddAdapterFour(Context context, List<BodyAddBeanOne> consumeHistories, int layoutId,int questionType,OptListener optListener,int index) {
        super(context, consumeHistories, layoutId);
        this.questionType = questionType;
        this.optListener = optListener;
        this.index = index;
    }

    @Override
    public void convert(ViewHolder holder, final BodyAddBeanOne billBean, final int position) {
        TextView tvDesc = holder.getView(R.id.tv_desc_two);
        String content = billBean.getContent();

        ImageView ivCheck = holder.getView(R.id.iv_check_two);
        // A flag of 0 shows the normal image, and any other value shows the pressed one.
        if (billBean.getChecked() == 0){
            ivCheck.setBackgroundResource(R.drawable.check_body_two_normal);
        }else {
            ivCheck.setBackgroundResource(R.drawable.check_body_two_press);
        }

        if (!TextUtils.isEmpty(content)){
            tvDesc.setText(content);
        }else {
            tvDesc.setText("");
        }
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (questionType == 1){//单选
                    // Example: flags [0,1,0] with a tap on position 2 give [0,0,1]. Tapping the
                    // checked one gives [0,0,0], so deselecting is allowed.
                    if (billBean.getChecked() == 1) {
                        getDataSource().get(position).setChecked(0);
                    }else {
                        getDataSource().get(position).setChecked(1);
                        for (int j = 0;j < getDataSource().size();j++){
                            if (j != position){
                                getDataSource().get(j).setChecked(0);
                            }
                        }
                    }


                }else if (questionType == 2){//多选
                    if (billBean.getChecked() == 1) {
                        getDataSource().get(position).setChecked(0);
                    }else {
                        getDataSource().get(position).setChecked(1);
                    }
                }
                if (optListener != null){
                    optListener.onOptClick(view,index);
                }
            }
        });

    }

}
