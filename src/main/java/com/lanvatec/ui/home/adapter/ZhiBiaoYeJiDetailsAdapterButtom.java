/*
 * Binds each PerformanceOrderListBean to a row with the customer name and a nested list of its
 * commodity entries, drawn by ZhiBiaoYeJiDetailsAdapterButtomLeaf. The context passed in is kept
 * so that each bind can build the nested adapter and its layout manager.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.home.CommodityListPerformanceOrderListBean;
import com.lanvatec.bean.home.PerformanceOrderListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhiBiaoYeJiDetailsAdapterButtom extends RecyclerviewBasicAdapter<PerformanceOrderListBean> {

    private OptListener optListener;
    /**
     * Held so that convert can create the nested adapter and a LinearLayoutManager for each row.
     */
    private Context context;
    public ZhiBiaoYeJiDetailsAdapterButtom(Context context, List<PerformanceOrderListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, final PerformanceOrderListBean performanceOrderListBean, final int position) {
        TextView tv2_name = (TextView)holder.getView(R.id.tv2_name);
        RecyclerView recycler2 = (RecyclerView)holder.getView(R.id.recycler2);
        // The name is passed directly, so a null customer name leaves the view blank.
        tv2_name.setText(performanceOrderListBean.getCustomerName());

        //添加叶子数据
        List<CommodityListPerformanceOrderListBean> cuntList = performanceOrderListBean.getCommodityList();
        // A null or empty commodity list hides the nested list. Otherwise a new leaf adapter and
        // layout manager are built and attached on every bind, so a recycled row shows the current
        // order's entries rather than the previous one's.
        if(cuntList!=null&&cuntList.size()>0){
            recycler2.setVisibility(View.VISIBLE);
            // Each leaf row uses the item_zhibiao_yeji_two_leeaf layout, while the Top adapter
            // uses its own leaf layout.
            ZhiBiaoYeJiDetailsAdapterButtomLeaf zhiBiaoYeJiDetailsAdapterLeaf=new ZhiBiaoYeJiDetailsAdapterButtomLeaf(context,cuntList, R.layout.item_zhibiao_yeji_two_leeaf);
            recycler2.setLayoutManager(new LinearLayoutManager(context));
            recycler2.setAdapter(zhiBiaoYeJiDetailsAdapterLeaf);
        }else{
            recycler2.setVisibility(View.GONE);
        }

}
}
