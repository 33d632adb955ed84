/*
 * Binds a read-only list of titled groups, where each row shows the bean's content as its title.
 * When the bean carries a non-empty list of entries, the row fills an inner vertical RecyclerView
 * with a BodyAdapterTwo over that list. A row whose list is null or empty hides the inner list
 * entirely.
 */
package com.lanvatec.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.body.BodyContentBean;
import com.lanvatec.bean.body.BodyJsonArrayBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class BodyAdapterOne extends RecyclerviewBasicAdapter<BodyJsonArrayBean> {
    public BodyAdapterOne(Context context, List<BodyJsonArrayBean> consumeHistories, int layoutId) {
        super(context, consumeHistories, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final BodyJsonArrayBean billBean, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        String content = billBean.getContent();
        // Null or empty content still sets an empty string, so a recycled row never keeps the
        // previous item's title.
        if (!TextUtils.isEmpty(content)){
            tvTitle.setText(content);
        }else {
            tvTitle.setText("");
        }
        List<BodyContentBean> list = billBean.getList();
        if (list != null && list.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            // A fresh inner adapter and layout manager are made on every bind, so the inner list
            // always shows this row's entries.
            BodyAdapterTwo adapterTwo = new BodyAdapterTwo(context,list,R.layout.item_body_two);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapterTwo);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }

}
