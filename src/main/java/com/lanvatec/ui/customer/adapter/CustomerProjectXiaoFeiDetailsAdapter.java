/*
 * Binds one consumption record per row in a paged list. The order date and consumption type always
 * show; the use time and use count show only when the record carries them. Blank use times are
 * detected with the local isEmpty helper, and the use count is hidden by a -1 sentinel.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.SelectCommodityExpenseDetailListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

/**
 * CustomerProjectXiaoFeiDetailsAdapter
 * 项目详情的消费记录
 */

public class CustomerProjectXiaoFeiDetailsAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCommodityExpenseDetailListBean> {
    private OptListener optListener;
    private Context context;

    public CustomerProjectXiaoFeiDetailsAdapter(Context context, int layoutId) {
        super (context,layoutId);
    }

    public CustomerProjectXiaoFeiDetailsAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
        this.optListener = optListener;
        this.context=context;
    }
    @Override
    public void convert(ViewHolder holder, SelectCommodityExpenseDetailListBean record, final int position) {
        TextView desc = holder.getView(R.id.tv_desc);
        TextView one = holder.getView(R.id.tv1);
        TextView two = holder.getView(R.id.tv2);
        TextView three = holder.getView(R.id.tv3);
        desc.setText("订单日期:"+record.getCreateDate());
        one.setText("消费类型:"+record.getTypeLabel());
        // Each branch sets visibility both ways, so a reused row does not keep a line hidden or
        // shown from a previous record.
        if (isEmpty(record.getUseTime())){
            two.setVisibility(View.GONE);
        }else {
            two.setVisibility(View.VISIBLE);
            two.setText("使用时间:"+record.getUseTime());
        }
        // -1 marks a record without a count; any other value, including 0, is shown.
        if (record.getUseNum()==-1){
            three.setVisibility(View.GONE);
        }else {
            three.setVisibility(View.VISIBLE);
            three.setText("使用次数:"+record.getUseNum());
        }

    }
    /**
     * Treats null, the literal string "null", a single space and the empty string as blank. Other
     * whitespace, such as two spaces, counts as a value and is displayed.
     */
    private boolean isEmpty(String s){
        if (s == null || s.equals("null") || s.equals(" ") || s.equals("")){
            return true;
        }else {
            return false;
        }
    }
}
