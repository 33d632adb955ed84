/*
 * Formats one commodity entry inside a daily order row. The entry gets a name, a type label and a
 * quantity or price line, and both the label and that line depend on the entry's orderType. The
 * outer adapter creates one instance per order row and passes its own list of CommodityListModel.
 * The two constructors differ only in whether the inherited dataStateListener is set.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.CommodityListModel;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhongJieTodayAdapterLeaf extends RecyclerviewBasicAdapter<CommodityListModel> implements OptListener {
    private OptListener optListener;
    private Context context;

    public ZhongJieTodayAdapterLeaf(Context context, List<CommodityListModel> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    public ZhongJieTodayAdapterLeaf(Context context, List<CommodityListModel> datas, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
        this.context = context;
    }

    @Override
    public void onOptClick(View v, Object obj) {

    }

    @Override
    public void convert(ViewHolder holder, final CommodityListModel commodityList, final int position) {
        TextView tv_pro = holder.getView(R.id.tv_pro);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_type = holder.getView(R.id.tv_type);

        int orderType = commodityList.getOrderType();//1购买2消耗3退款4余额购买
        // An orderType outside 1–4 sets neither tv_type nor tv_num, so those views keep whatever a
        // recycled row showed.
        if (orderType == 1) {
            tv_type.setText(context.getString(R.string.goumai));
            // A purchase shows price times count. For example, price 25 with buyNum 2 gives "¥ 25
            // x 2".
            tv_num.setText("¥ " + commodityList.getPrice() + " x " + commodityList.getBuyNum());
        } else if (orderType == 2) {
            tv_type.setText(context.getString(R.string.xiaohao));
            // A useType of 1 shows only the used count, such as "3次". Any other useType also shows
            // the remaining count, so useNum 3 with surplusNum 7 gives "3次 (剩余7次可用)".
            if (commodityList.getUseType() == 1) {
                tv_num.setText(commodityList.getUseNum() + "次");
            } else {
                tv_num.setText(commodityList.getUseNum() + "次 (剩余" + commodityList.getSurplusNum() + "次可用)");
            }
        } else if (orderType == 3) {
            tv_type.setText(context.getString(R.string.tuikuan));
            // Refunds and balance purchases join price and count with a plain space instead of " x
            // ". For example, price 25 with buyNum 2 gives "¥ 25 2".
            tv_num.setText("¥ " + commodityList.getPrice() + " " + commodityList.getBuyNum());
        } else if (orderType == 4) {
            tv_type.setText("余额购买");
            tv_num.setText("¥ " + commodityList.getPrice() + " " + commodityList.getBuyNum());
        }
        // A name that is null, the text "null", empty or a single space is shown as blank.
        if (commodityList.getName() != null && !commodityList.getName().equals("null") && !commodityList.getName().equals("") && !commodityList.getName().equals(" ")) {
            tv_pro.setText(commodityList.getName());
        } else {
            tv_pro.setText("");
        }

    }
}
