/*
 * Binds one row per CustomerProjectList in a paged list, showing the project name, creation date,
 * remaining count and consumed count.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerProjectList;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

/**
 * CustomerProjectListAdapter
 * 客户项目适配器
 */

public class CustomerProjectListAdapter extends RecyclerviewBasicPageAdapterTwo<CustomerProjectList> {
    /**
     * Only the five-argument constructor sets this; the short constructor leaves it null.
     */
    private OptListener optListener;

    public CustomerProjectListAdapter(Context context, int layoutId) {
        super (context,layoutId);
    }

    public CustomerProjectListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CustomerProjectList record, final int position) {
        TextView tv_name = holder.getView(R.id.tv);
        TextView tv_date = holder.getView(R.id.tv_one);
        TextView tv_yxh = holder.getView(R.id.tv_two);
        TextView tv_syc = holder.getView(R.id.tv_three);

        // Name and date go straight to setText, so a null value shows an empty field instead of
        // the text "null".
        tv_name.setText(record.getName());
        tv_date.setText(record.getCreateDate());
        // useNum is shown as the remaining count and subtracted from totalNum for the consumed
        // figure. With totalNum 8 and useNum 5, the row shows 5 remaining and 3 consumed. A useNum
        // above totalNum gives a negative consumed figure.
        tv_syc.setText(record.getUseNum()+"次");
        tv_yxh.setText("已消耗: "+(record.getTotalNum()-record.getUseNum())+"次");
    }
}
