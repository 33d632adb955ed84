/*
 * Binds each PerformanceOrderListBean to a summary row: the customer name, a target amount, a
 * finished amount, and a nested list of commodity entries drawn by
 * ZhiBiaoYeJiDetailsAdapterTopLeaf. A missing amount falls back to a zero display instead of
 * hiding its line. The stored context is used to build the nested adapter on every bind.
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

public class ZhiBiaoYeJiDetailsAdapterTop extends RecyclerviewBasicAdapter<PerformanceOrderListBean> {

    private OptListener optListener;

    private Context context;

    public ZhiBiaoYeJiDetailsAdapterTop(Context context, List<PerformanceOrderListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, final PerformanceOrderListBean performanceOrderListBean, final int position) {
        TextView tv_name = (TextView)holder.getView(R.id.tv_name);
        TextView tv1 = (TextView)holder.getView(R.id.tv1);
        TextView tv2 = (TextView)holder.getView(R.id.tv2);
        RecyclerView recycler1 = (RecyclerView)holder.getView(R.id.recycler1);

        // The leading "" makes a null customer name show as null, whereas the Buttom adapter
        // passes the name directly.
        tv_name.setText(""+performanceOrderListBean.getCustomerName());
        //赋值
        String targetPrice = performanceOrderListBean.getTargetPrice();
        // Null, the literal null and an empty string all show the zero default with a space before
        // the 0; a targetPrice of 500 shows as the prefix followed by ¥500.
        if(targetPrice==null||targetPrice.equals("null")||targetPrice.equals("")){
            tv1.setText("目标:¥ 0");
        }else{
            tv1.setText("目标:¥"+performanceOrderListBean.getTargetPrice());
        }
        //赋值
       String finishPrice = performanceOrderListBean.getFinishPrice();
        // Applies the same fallback as the target amount to the finished amount.
        if(finishPrice==null||finishPrice.equals("null")||finishPrice.equals("")){
            tv2.setText("已完成:¥ 0");
        }else{
            tv2.setText("已完成:¥"+performanceOrderListBean.getFinishPrice());
        }
       //添加叶子数据
        List<CommodityListPerformanceOrderListBean> cuntList = performanceOrderListBean.getCommodityList();
        // A null or empty list hides recycler1; otherwise a fresh leaf adapter and
        // LinearLayoutManager are attached, so a recycled row never keeps the previous order's
        // entries.
        if(cuntList!=null&&cuntList.size()>0){
            recycler1.setVisibility(View.VISIBLE);
        ZhiBiaoYeJiDetailsAdapterTopLeaf zhiBiaoYeJiDetailsAdapterLeaf=new ZhiBiaoYeJiDetailsAdapterTopLeaf(context,cuntList, R.layout.item_zhibiao_yeji_one_leeaf);
        recycler1.setLayoutManager(new LinearLayoutManager(context));
        recycler1.setAdapter(zhiBiaoYeJiDetailsAdapterLeaf);
        }else{
            recycler1.setVisibility(View.GONE);
        }

    }
}
