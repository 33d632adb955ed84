/*
 * Binds each OrderCommodityListBean of an order to one row of the given layout, filling in the
 * name with its type label, the refund-use count, price times quantity, the personnel name and the
 * picture. The third right-hand text is shown only for items that carry a refund commodity id.
 * Taps on it go to the OptListener with the row position, so the caller can find the item in its
 * own list.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class DingDanDetailsAdapter extends RecyclerviewBasicAdapter<OrderCommodityListBean> {
    /**
     * Receives taps on tv_right3; it is set once in the constructor and shared by every row.
     */
    private OptListener optListener;

    public DingDanDetailsAdapter(Context context, List<OrderCommodityListBean> datas, int layoutId,
                                  OptListener optListener
    ) {
        super(context, datas, layoutId);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, final OrderCommodityListBean xiaoFeiRecordItem, final int position) {
        SimpleDraweeView ivLeft = holder.getView(R.id.iv);

        TextView tv11 = holder.getView(R.id.tv11);
        TextView tv12 = holder.getView(R.id.tv12);
        TextView tv21 = holder.getView(R.id.tv21);
        TextView tv22 = holder.getView(R.id.tv22);
        TextView tvRight1 = holder.getView(R.id.tv_right1);
        TextView tvRight2 = holder.getView(R.id.tv_right2);
        TextView tvRight3 = holder.getView(R.id.tv_right3);

        // The title is the name followed by the type label in parentheses; for example, name "A"
        // with label "B" shows "A(B)".
        tv11.setText(xiaoFeiRecordItem.getName() + "(" + xiaoFeiRecordItem.getTypeLabel() + ")");
        tv22.setText(xiaoFeiRecordItem.getRefundUseNum() + "次");
        tvRight1.setText(xiaoFeiRecordItem.getPrice() + "x" + xiaoFeiRecordItem.getBuyNum());
        tvRight2.setText("优美师: " + xiaoFeiRecordItem.getPersonnelName());

        // A value of -1 marks an item with no refund commodity id, and only other values show the
        // tv_right3 action, so rows where it is GONE cannot be tapped.
        if (xiaoFeiRecordItem.getRefundOrderCommodityId() != -1) {
            tvRight3.setVisibility(View.VISIBLE);
        } else {
            tvRight3.setVisibility(View.GONE);
        }


        String canUseStartTime = xiaoFeiRecordItem.getPicPath();
        if (!TextUtils.isEmpty(canUseStartTime)) {
            ivLeft.setImageURI(Uri.parse(canUseStartTime));
        } else {
            ivLeft.setImageURI(Uri.parse(""));
        }

        // The listener is set again on every bind, so the captured position always matches the row
        // now bound to this recycled holder.
        tvRight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }

}
