/*
 * Binds the groups of one question, where each row shows a title and, when the group has entries,
 * a two-column grid run by BodyAddAdapterThree with the group's own question type. This adapter
 * listens to those grids and also reports to its own parent. A check change in any grid is
 * recounted into the group's flag here and then sent up with this question's index.
 */
package com.lanvatec.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.body.BodyAddBeanOne;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class BodyAddAdapterTwo extends RecyclerviewBasicAdapter<BodyAddBeanOne> implements OptListener {
    private OptListener optListener;
    /**
     * Position of the owning question in BodyAddAdapterOne, sent up so the top adapter recounts
     * the right question.
     */
    private int index_position_one = 0;
    public BodyAddAdapterTwo(Context context, List<BodyAddBeanOne> consumeHistories, int layoutId,OptListener optListener,int index_position_one) {
        super(context, consumeHistories, layoutId);
        this.optListener = optListener;
        this.index_position_one = index_position_one;
    }

    @Override
    public void convert(ViewHolder holder, final BodyAddBeanOne billBean, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        String content = billBean.getContent();
        if (!TextUtils.isEmpty(content)){
            tvTitle.setText(content);
        }else {
            tvTitle.setText("");
        }
        List<BodyAddBeanOne> list = billBean.getList();
        if (list != null && list.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            // The grid reports back with this row's position, which onOptClick uses to find the
            // group.
            BodyAddAdapterThree adapterThree = new BodyAddAdapterThree(context,list,R.layout.item_add_body_three,billBean.getQuestionType(),BodyAddAdapterTwo.this,position);
            recyclerView.setLayoutManager(new GridLayoutManager(context,2));
            recyclerView.setAdapter(adapterThree);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            // Both ids arrive here: iv_check from a direct option tap, and iv_check_two from a
            // sub-option tap passed on by BodyAddAdapterThree.
            case R.id.iv_check:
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
                // The group's flag becomes 1 if any option in its grid is checked, and 0
                // otherwise, which includes an empty list.
                getDataSource().get(position).setChecked(selected);
                if (optListener != null){
                    optListener.onOptClick(view,index_position_one);
                }
                break;
        }
    }
}
