/*
 * Binds one commodity row of the inner list, showing its name and how many were used.
 */
package com.lanvatec.ui.tiyanke.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.CommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TiYanKeCustomerLeafAdapterTwoLeaf extends RecyclerviewBasicAdapter<CommodityListBean> {
    private OptListener optListener;
    private Context context;

    public TiYanKeCustomerLeafAdapterTwoLeaf(Context context, List<CommodityListBean> dataSource, int layoutResId, OptListener optListener) {
        super(context, dataSource, layoutResId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListBean itemT, final int position) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);

        // A null, "null" or empty name is written as empty text rather than skipped, so a reused
        // row never keeps an old name.
        if (!(itemT.getName()==null)&&!(itemT.getName().equals("null"))&&!(itemT.getName().equals(""))&&!(itemT.getName().equals(""))){
            tv1.setText(itemT.getName());
        }else {
            tv1.setText("");
        }
        // Counts get an "x" prefix, so 3 shows as "x3". The value -1 is shown as a bare "0" with
        // no prefix.
        if (itemT.getUseNum()!=-1){
            tv2.setText("x"+itemT.getUseNum());
        }else {
            tv2.setText("0");
        }
    }
}
