/*
 * Binds the option grid of one group, where each cell has a check image, a description and, when
 * the option has sub-options, a horizontal BodyAddAdapterFour row beneath it. A tap on the cell's
 * image changes its flag by the single- or multi-choice rule and reports to the parent with this
 * group's index. A tap on a sub-option arrives in onOptClick, which recounts that option's flag
 * before passing the event up the same way. No refresh is done here, because the redraw comes from
 * the top-level adapter's notifyDataSetChanged.
 */
package com.lanvatec.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.body.BodyAddBeanOne;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class BodyAddAdapterThree extends RecyclerviewBasicAdapter<BodyAddBeanOne> implements OptListener {
    private OptListener optListener;
    /**
     * Row position of this group in BodyAddAdapterTwo, forwarded with every event so the parent
     * recounts the right group.
     */
    private int index_position = 0;
    //1：单选   2：多选
    private int questionType = 0;
    public BodyAddAdapterThree(Context context, List<BodyAddBeanOne> consumeHistories, int layoutId,int questionType,OptListener optListener,int index_position) {
        super(context, consumeHistories, layoutId);
        this.questionType = questionType;
        this.index_position = index_position;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final BodyAddBeanOne billBean, final int position) {
        TextView tvDesc = holder.getView(R.id.tv_desc);
        RecyclerView recyclerViewLeaf = holder.getView(R.id.recyclerview_leaf);
        ImageView ivCheck = holder.getView(R.id.iv_check);
        if (billBean.getChecked() == 0){
            ivCheck.setBackgroundResource(R.drawable.check_body_normal);
        }else {
            ivCheck.setBackgroundResource(R.drawable.check_body_press);
        }
        String content = billBean.getContent();
        if (!TextUtils.isEmpty(content)){
            tvDesc.setText(content);
        }else {
            tvDesc.setText("");
        }
        List<BodyAddBeanOne> list = billBean.getList();
        if (list != null && list.size() > 0){
            recyclerViewLeaf.setVisibility(View.VISIBLE);
            recyclerViewLeaf.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            // Sub-options use their own parent's question type and report back with this cell's
            // position, which onOptClick uses to find the option.
            BodyAddAdapterFour adapterFour = new BodyAddAdapterFour(context,list,R.layout.item_add_body_four,billBean.getQuestionType(),BodyAddAdapterThree.this,position);
            recyclerViewLeaf.setAdapter(adapterFour);
        }else {
            recyclerViewLeaf.setVisibility(View.GONE);
        }

        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with single choice, flags [0,1,0] and a tap on cell 0 give [1,0,0].
                // With multi-choice, only the tapped cell flips.
                if (questionType == 1){//单选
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
                // The event is sent even when questionType is neither 1 nor 2 and nothing changed,
                // so the parents still recount.
                if (optListener != null){
                    optListener.onOptClick(view,index_position);
                }
            }
        });
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            // Only sub-option taps are handled here, because this cell's own taps go straight to
            // the parent listener and never reach this method.
            case R.id.iv_check_two:
                int position = (int) object;
                int selected = 0;//0未选中  1选中
                List<BodyAddBeanOne> list = getDataSource().get(position).getList();//选项列表
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getChecked() == 1) {//选中
                        selected = 1;
                        break;
                    }
                }
                // An option is marked checked when any of its sub-options is, so sub-flags [0,0,1]
                // give 1. The event then continues to BodyAddAdapterTwo with this group's index.
                getDataSource().get(position).setChecked(selected);
                if (optListener != null){
                    optListener.onOptClick(view,index_position);
                }
                break;
        }
    }
}
