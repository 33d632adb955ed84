/*
 * Binds commodity rows that show a picture, a name, a price and a count between minus and plus
 * controls. Each row also has a staff block with a name, a styled title, a struck-through price
 * and a current price. convert copies the bean into the views and never changes the count itself.
 * It hands minus and plus taps to the OptListener with the row position, so the owner must update
 * the bean and rebind for tvResult to change.
 */
package com.lanvatec.ui.home.adapter;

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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.Constants;

import java.util.List;

public class ScanCustomerProjectJiaGouMaiAdapter extends RecyclerviewBasicAdapter<CommodityListBean> {
    private OptListener optListener;
    public ScanCustomerProjectJiaGouMaiAdapter(Context context, List<CommodityListBean> datas,int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListBean commodityListBean,final int position) {
        SimpleDraweeView ivJiagou=holder.getView(R.id.iv_jiagou);
        TextView tvJiagouName=holder.getView(R.id.tv1_jiagou);
        TextView tvJiagouPrice=holder.getView(R.id.tv2_jiagou);
        TextView tvJian=holder.getView(R.id.tv_jian_jiagou);
        TextView tvJia=holder.getView(R.id.tv_jia_jiagou);
        TextView tvResult=holder.getView(R.id.tv_result_jiagou);

        TextView tvName=holder.getView(R.id.tv_name);
        TextView tvZhicheng=holder.getView(R.id.tv_zhicheng);
        TextView tvYuanjia=holder.getView(R.id.tv_yuanjia);
        TextView tvXianjia=holder.getView(R.id.tv_xianjia);

        tvName.setText(commodityListBean.getJishiName());
        tvZhicheng.setText(commodityListBean.getZhicheng());
        // The spans are applied to a copy of the text just set. The first two characters are
        // styled, or the whole title when it is shorter than two characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(tvZhicheng.getText().toString());
        int styledEnd = Math.min(2, builder.length());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#CCfd5055"));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the second character take on
        // the style too, while text inserted before the first character does not.
        builder.setSpan(boldSpan, 0, styledEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(blueSpan, 0, styledEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvZhicheng.setText(builder);

        tvYuanjia.setText(commodityListBean.getYuanjia());
        tvYuanjia.getPaint().setFlags(tvYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvXianjia.setText(commodityListBean.getXianjia());

        tvJiagouName.setText(commodityListBean.getName());
        tvJiagouPrice.setText("¥"+commodityListBean.getPrice());
        tvResult.setText(""+commodityListBean.getCount());

        String filePath=commodityListBean.getFilePath();
        if(!TextUtils.isEmpty(filePath)){
            // The picture URL is Constants.IP_PORT_DEFAULT_PICTURE with the bean's relative file
            // path appended; an empty path sets an empty Uri, so a recycled view drops the old
            // picture.
            ivJiagou.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+filePath));
        }else{
            ivJiagou.setImageURI(Uri.parse(""));
        }
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus and plus make the same listener call, so the listener tells them apart by
                // the view it receives.
                optListener.onOptClick(view,position);
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

    }
}
