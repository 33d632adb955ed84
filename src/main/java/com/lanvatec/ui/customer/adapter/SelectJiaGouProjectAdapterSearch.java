/*
 * Binds one selectable item row: name, price, count and image always, plus a section whose
 * contents depend on whether the bean already carries a jishi name. The decrement, increment and
 * select-jishi views all report clicks through the same OptListener with the row position, so the
 * listener must tell them apart by the clicked view. Every visibility is set in both branches
 * because holders are reused for other items.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.Constants;

import java.util.List;

public class SelectJiaGouProjectAdapterSearch extends RecyclerviewBasicAdapter<CommodityListBean> {
    /**
     * Receives every click from the row, called with the clicked view and the position this holder
     * was bound to.
     */
    private OptListener optListener;

    public SelectJiaGouProjectAdapterSearch(Context context, List<CommodityListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListBean commodityListBean, final int position) {
        LinearLayout llPrice = holder.getView(R.id.ll_price);
        SimpleDraweeView ivJiagou = holder.getView(R.id.iv_jiagou);
        LinearLayout llSelectJishi = holder.getView(R.id.select_jishi);
        TextView tvName = holder.getView(R.id.tv1);
        TextView tvJishiName = holder.getView(R.id.tv_name);
        TextView tvJian = holder.getView(R.id.tv_jian);
        TextView tvJia = holder.getView(R.id.tv_jia);
        TextView tvCount = holder.getView(R.id.tv_result);
        TextView tvPrice = holder.getView(R.id.tv2);
        TextView tvZhicheng = holder.getView(R.id.tv_zhicheng);
        TextView tvYuanjia=holder.getView(R.id.tv_yuanjia);
        TextView tvXianjia=holder.getView(R.id.tv_xianjia);

        // The yen sign is prepended by string concatenation, so whatever getPrice returns is shown
        // through its string form.
        tvPrice.setText("¥"+commodityListBean.getPrice());
        String jishiName=commodityListBean.getJishiName();
        // With no jishi name, the price block and zhicheng line are hidden and the name view shows
        // the selection prompt instead.
        if (TextUtils.isEmpty(jishiName)){
            llPrice.setVisibility(View.GONE);
            tvZhicheng.setVisibility(View.GONE);
            tvJishiName.setText("选择技师");
        }else {
            tvJishiName.setText(jishiName);

            llPrice.setVisibility(View.VISIBLE);
            tvZhicheng.setVisibility(View.VISIBLE);
            tvZhicheng.setText(commodityListBean.getZhicheng());
            // The builder is made from the text just set, so offsets from 0 land on the first (at
            // most two) characters the user sees; these become bold and red.
            SpannableStringBuilder builder = new SpannableStringBuilder(tvZhicheng.getText().toString());
            int spanEnd = Math.min(2, builder.length());

            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#CCfd5055"));
            StyleSpan sizeSpan=new StyleSpan(Typeface.BOLD);
            // EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either edge of the range out of
            // the span.
            if (spanEnd > 0) {
                builder.setSpan(sizeSpan, 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(redSpan, 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvZhicheng.setText(builder);

            tvYuanjia.setText(commodityListBean.getYuanjia());
            // Only yuanjia is drawn with a strike-through; xianjia beside it is shown plainly.
            tvYuanjia.getPaint().setFlags(tvYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvXianjia.setText(commodityListBean.getXianjia());

        }


        tvName.setText(commodityListBean.getName());

        // Concatenating with an empty string turns the count into text before it is displayed.
        tvCount.setText(commodityListBean.getCount() + "");

        String filePath = commodityListBean.getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            // A non-empty path is appended to Constants.IP_PORT_DEFAULT_PICTURE, and the resulting
            // Uri is loaded by the SimpleDraweeView.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + filePath);
            ivJiagou.setImageURI(uri);
        } else {
            // A Uri is set on this branch too, so the image a reused holder showed for an earlier
            // item is replaced.
            ivJiagou.setImageURI(Uri.parse(""));
        }

        // position is captured as final at bind time, so each click reports the row this holder
        // was most recently bound to.
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        llSelectJishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

    }
}
