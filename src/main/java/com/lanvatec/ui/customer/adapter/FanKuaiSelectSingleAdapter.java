/*
 * Binds answer options of a choice question, each row showing the option text and a checked
 * marker. FanKuaiDetailsAdapter creates it for question types 1 and 2, giving the question type as
 * selectMode, its own item list as data and itself as listener. The marker's background comes only
 * from the option's checkedStatus.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerQuestionnaireDetail;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

public class FanKuaiSelectSingleAdapter extends RecyclerviewBasicAdapter<CustomerQuestionnaireDetail>{
    private OptListenerTwo optListener ;
    /**
     * Set from the question type in the constructor; 1 is only the field's starting value.
     */
    private int selectMode = 1 ;

    public FanKuaiSelectSingleAdapter(Context context, int selectMode, List<CustomerQuestionnaireDetail> datas, int layoutId,OptListenerTwo optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener ;
        this.selectMode = selectMode;
    }
    @Override
    public void convert(ViewHolder holder, final CustomerQuestionnaireDetail customerQuestionnaireDetail,final int position) {
        TextView textViewDesc = holder.getView(R.id.tv_question_desc_item);
        final LinearLayout linearLayout = holder.getView(R.id.ll_state_select);
        ImageView imageView = holder.getView(R.id.iv_select);
        textViewDesc.setText(customerQuestionnaireDetail.getContent());
        // A checkedStatus of 0 shows the shape4 background; any other value shows shape5.
        if(customerQuestionnaireDetail.getCheckedStatus()==0){
            imageView.setBackgroundResource(R.drawable.shape4);
        }else {
            imageView.setBackgroundResource(R.drawable.shape5);
        }

    }

}
