/*
 * Renders one commodity as a single line of text whose suffix depends on the order type fixed at
 * construction.
 */
package com.lanvatec.ui.today.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.CommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class DingDanGenJinAdapter2 extends RecyclerviewBasicAdapter<CommodityListBean>  {


    private OptListener optListener;
    private int orderType;

    public DingDanGenJinAdapter2(Context context, List<CommodityListBean> datas, int layoutId,int orderType) {
        super(context, datas, layoutId);
        this.orderType = orderType;
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListBean commodityListBean, final int position) {
        TextView tvContent = holder.getView(R.id.tv_content);
        // Type 1 appends the bought count and type 2 the used count, each after an x, so a name
        // Soap with count 2 reads Soapx2. Type 3 appends a refund mark, and any other type shows
        // the bare name.
        StringBuffer sb = new StringBuffer();
        sb.append(commodityListBean.getName());
        if (orderType==1){
            sb.append("x");
            sb.append(commodityListBean.getBuyNum());
        }else if(orderType==2){
            sb.append("x");
            sb.append(commodityListBean.getUseNum());
        }else if(orderType==3){
            sb.append("(退款)");
        }
        tvContent.setText(sb.toString());
    }

}
