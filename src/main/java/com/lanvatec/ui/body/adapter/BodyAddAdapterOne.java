/*
 * Top of a four-level questionnaire form, where each row is one question with a title. Question
 * type 3 gets a free-text EditText, and every other type gets a nested BodyAddAdapterTwo list.
 * Nested adapters are built with this adapter as their listener and the row position as their
 * index, so a tap deep in the tree climbs back here through onOptClick. Here the question's
 * checked flag is recomputed, and notifyDataSetChanged rebinds all rows, which recreates every
 * nested adapter and redraws every check image.
 */
package com.lanvatec.ui.body.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectQuestionnaireDetailBean;
import com.lanvatec.bean.body.BodyAddBeanOne;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class BodyAddAdapterOne extends RecyclerviewBasicAdapter<SelectQuestionnaireDetailBean> implements OptListener {
    public BodyAddAdapterOne(Context context, List<SelectQuestionnaireDetailBean> consumeHistories, int layoutId) {
        super(context, consumeHistories, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final SelectQuestionnaireDetailBean billBean, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        EditText editText = holder.getView(R.id.et);
        Object oldWatcher = editText.getTag(R.id.et);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        String content = billBean.getContent();
        if (!TextUtils.isEmpty(content)){
            tvTitle.setText(content);
        }else {
            tvTitle.setText("");
        }

        // Type 3 hides the option list and shows the text box. The box is filled from the stored
        // answer, or cleared so a recycled holder shows no old text.
        if (billBean.getQuestionType() == 3){//输入框
            editText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(billBean.getAnswer())){
                editText.setText(billBean.getAnswer());
            }else {
                editText.setText("");
            }

        }else {//其他
            editText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            List<BodyAddBeanOne> list = billBean.getList();
            if (list != null && list.size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                BodyAddAdapterTwo adapterTwo = new BodyAddAdapterTwo(context,list,R.layout.item_add_body_two,BodyAddAdapterOne.this,position);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapterTwo);
            }else {
                recyclerView.setVisibility(View.GONE);
            }
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text is trimmed and written straight into the bean, so the answer lives in
                // the data list rather than the view and survives rebinding.
                billBean.setAnswer(s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et, watcher);
    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.iv_check:
            case R.id.iv_check_two:
                // This is the question's row position, sent up by BodyAddAdapterTwo as a boxed
                // Integer and unboxed here.
                int position = (int) object;
                int selected = 0;//0未选中  1选中
                List<BodyAddBeanOne> list = getDataSource().get(position).getList();//选项列表
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getChecked() == 1) {//选中
                        selected = 1;
                        break;
                    }
                }
                // A question counts as checked when at least one of its direct entries is checked.
                // Entry flags [0,1,0] give 1, and all zeros or an empty list give 0.
                getDataSource().get(position).setChecked(selected);
                notifyDataSetChanged();
                break;
        }
    }
}
