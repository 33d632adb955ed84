/*
 * Binds each CommodityListBean to a product row with a Fresco image, the name, optional price,
 * label and duration lines, and a count between minus and plus buttons. Both buttons report the
 * same row index to the OptListener, which must tell them apart by view id and change the count
 * itself; the row only shows getCount. Optional lines are hidden whenever isEmpty judges their
 * text empty.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class SelectJiaGouProjectAdapter extends RecyclerviewBasicAdapter<CommodityListBean> {
    private OptListener optListener;

    public SelectJiaGouProjectAdapter(Context context, List<CommodityListBean> dataSource, int layoutItemId, OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CommodityListBean s, final int i) {
        SimpleDraweeView iv_jiagou = (SimpleDraweeView) holder.getView(R.id.iv_jiagou);
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        TextView tv3 = (TextView) holder.getView(R.id.tv3);
        TextView tv4 = (TextView) holder.getView(R.id.tv4);
        TextView tv_jian = (TextView) holder.getView(R.id.tv_jian);
        TextView tv_jia = (TextView) holder.getView(R.id.tv_jia);
        TextView tv_result = (TextView) holder.getView(R.id.tv_result);
        String url = s.getPicPath();
        if (!TextUtils.isEmpty(url)) {
            iv_jiagou.setImageURI(Uri.parse(url));
        } else {
            iv_jiagou.setImageURI(Uri.parse(""));
        }
        tv1.setText(s.getName() + "" );
        // Price, label and duration each set their visibility on every bind, so a reused row never
        // keeps a line left visible by an earlier item.
        if (isEmpty(s.getPrice())) {
            tv2.setVisibility(View.GONE);
        } else {
            tv2.setVisibility(View.VISIBLE);
            tv2.setText("现价：" + s.getPrice() );
        }

        if (isEmpty(s.getLabel())) {
            tv3.setVisibility(View.GONE);
        } else {
            tv3.setVisibility(View.VISIBLE);
            tv3.setText("标签：" + s.getLabel());
        }
        if (isEmpty(s.getDuration())) {
            tv4.setVisibility(View.GONE);
        } else {
            tv4.setVisibility(View.VISIBLE);
            tv4.setText("时长：" + s.getDuration() + "个月" );
        }
        // The count is always shown, even when it is zero, because only the optional lines go
        // through isEmpty.
        tv_result.setText(s.getCount() + "" );
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, i);
            }
        });
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, i);
            }
        });
    }

    /**
     * Treats null, the empty string, the literal text "null" and a single space as empty. Anything
     * else counts as content, so "  " with two spaces, or "0", is shown.
     */
    public boolean isEmpty(String str) {
        if (str == null || str.length() == 0 || str.equals("null") || str.equals(" ")) {
            return true;
        } else {
            return false;
        }

    }


}
