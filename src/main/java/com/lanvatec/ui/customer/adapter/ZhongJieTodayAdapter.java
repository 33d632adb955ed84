/*
 * Renders one row per SelectCommodityOrderListBean, showing its expense date and customer name
 * above a nested vertical list of its commodity entries. Each commodity entry is drawn by
 * ZhongJieTodayAdapterLeaf. This adapter passes itself to the inner adapter as its OptListener.
 * Its own onOptClick is empty, so anything the inner adapter reports through that listener stops
 * here.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.CommodityListModel;
import com.lanvatec.bean.SelectCommodityOrderListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhongJieTodayAdapter extends RecyclerviewBasicAdapter<SelectCommodityOrderListBean> implements OptListener {


    private OptListener optListener;

    public ZhongJieTodayAdapter(Context context, List<SelectCommodityOrderListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    /**
     * The same as the first constructor, but it also sets the inherited dataStateListener.
     */
    public ZhongJieTodayAdapter(Context context, List<SelectCommodityOrderListBean> datas, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void onOptClick(View v, Object obj) {

    }

    @Override
    public void convert(ViewHolder holder, final SelectCommodityOrderListBean selectCommodityOrderListBean, final int position) {
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_people_name = holder.getView(R.id.tv_people_name);
        RecyclerView recycler_leaf = holder.getView(R.id.recycler_leaf);

        // The date is shown only if it is not null, not the literal text "null", not empty and not
        // a single space. Otherwise the text is set to empty, which also clears text left from a
        // recycled row. For example " " becomes blank, while two spaces pass the check and are
        // shown.
        if (selectCommodityOrderListBean.getExpenseDate() != null && !selectCommodityOrderListBean.getExpenseDate().equals("null") &&
                !selectCommodityOrderListBean.getExpenseDate().equals("") && !selectCommodityOrderListBean.getExpenseDate().equals(" ")) {
            tv_time.setText(selectCommodityOrderListBean.getExpenseDate());
        }else {
            tv_time.setText("");
        }

        // The customer name uses the same four-way filter as the date.
        if (selectCommodityOrderListBean.getCustomerName() != null && !selectCommodityOrderListBean.getCustomerName().equals("null") &&
                !selectCommodityOrderListBean.getCustomerName().equals("") && !selectCommodityOrderListBean.getCustomerName().equals(" ")) {
            tv_people_name.setText(selectCommodityOrderListBean.getCustomerName());
        }else {
            tv_people_name.setText("");
        }


        List<CommodityListModel> commodityList = selectCommodityOrderListBean.getCommodityList();
        if (commodityList != null && commodityList.size() > 0) {
            recycler_leaf.setVisibility(View.VISIBLE);

            // A new layout manager and inner adapter are built on every bind, so the nested list
            // always reflects the commodity list of the bean currently bound.
            LinearLayoutManager linear_Layout_manager = new LinearLayoutManager(context);
            ZhongJieTodayAdapterLeaf zhongJieTodayAdapterLeaf = new ZhongJieTodayAdapterLeaf(context, commodityList, R.layout.activity_today_zhongjie_xiaohao_item_leaf, this);
            recycler_leaf.setLayoutManager(linear_Layout_manager);
            recycler_leaf.setAdapter(zhongJieTodayAdapterLeaf);
        } else {
            // A null or empty commodity list hides the nested list completely, so it takes no
            // space, instead of leaving a recycled row's old entries visible.
            recycler_leaf.setVisibility(View.GONE);
        }


    }
}
