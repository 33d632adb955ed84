/*
 * Binds each SelectCustomerOperationCommodityListBean to a row with the commodity name. When the
 * bean carries data dictionary entries, the row also gets a nested five-column grid built by
 * ProjectXiaoGuoLableAdapter. The grid is handed the bean's own list of DataDictionaryBean
 * objects, not a copy made here.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.DataDictionaryBean;
import com.lanvatec.bean.customer.SelectCustomerOperationCommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ProjectXiaoGuoAdapter extends RecyclerviewBasicAdapter<SelectCustomerOperationCommodityListBean> implements OptListener {
    private OptListener optListener;

    public ProjectXiaoGuoAdapter(Context context, List<SelectCustomerOperationCommodityListBean> dataSource, int layoutItemId, OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectCustomerOperationCommodityListBean s, final int i) {
        TextView tvXiaoguo = (TextView) holder.getView(R.id.tv_genjin_xiaoguo);
        RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
        tvXiaoguo.setText(s.getCommodityName());
        List<DataDictionaryBean> dataDictionaryBeans = s.getDataDictionaryBeans();
        if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {

            // This adapter passes itself as the grid's listener. Its onOptClick is an empty switch
            // on the view id, so nothing from the grid reaches the outer OptListener.
            ProjectXiaoGuoLableAdapter projectXiaoGuoLableAdapter = new ProjectXiaoGuoLableAdapter(context, dataDictionaryBeans, R.layout.item_lable_item2, this);
            recycler.setLayoutManager(new GridLayoutManager(context, 5));
            recycler.setAdapter(projectXiaoGuoLableAdapter);
            recycler.setVisibility(View.VISIBLE);
        } else {
            recycler.setAdapter(null);
            recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {

        }
    }
}
