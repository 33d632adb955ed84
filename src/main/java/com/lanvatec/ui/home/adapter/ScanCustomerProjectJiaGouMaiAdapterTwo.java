/*
 * Binds commodity rows with a staff picker, picture, name and count, plus optional price, debt,
 * label and duration lines. Each optional line is hidden when its value is empty by the class's
 * own isEmpty test. Taps on the staff picker and on the edit icon both go to the OptListener with
 * the row position, so the owner decides what each does from the tapped view. The bean is only
 * read here, and any change must be made by the listener's owner and then rebound.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ScanCustomerProjectJiaGouMaiAdapterTwo extends RecyclerviewBasicAdapter<CommodityListBean> {
    private OptListener optListener;

    public ScanCustomerProjectJiaGouMaiAdapterTwo(Context context, List<CommodityListBean> datas,int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListBean commodityListBean, final int position) {
        LinearLayout linearJishi=holder.getView(R.id.select_jishi_jiagou);
        SimpleDraweeView ivJiagou=holder.getView(R.id.iv_jiagou);
        TextView tvJiagouName=holder.getView(R.id.tv1_jiagou);
        TextView tvPrice=holder.getView(R.id.tv2_jiagou);
        TextView tvLabel=holder.getView(R.id.tv3_jiagou);
        TextView tvDuration=holder.getView(R.id.tv4_jiagou);
        TextView tvUseNum=holder.getView(R.id.tv5_jiagou);
        TextView tvDebt=holder.getView(R.id.tv_qiankuan_jiagou);
        TextView tvCount=holder.getView(R.id.tv_jiagou_count);
        ImageView ivXiugai=holder.getView(R.id.iv_xiugai);
        TextView tvName=holder.getView(R.id.tv_name);
        /*1.判断优美师是否显示*/
        String jishiName=commodityListBean.getJishiName();
        // When no staff name is set, the field shows a fixed prompt text instead of staying blank.
        if(isEmpty(jishiName)){
            tvName.setText("选择优美师");
        }else{
            tvName.setText(jishiName);
        }

        /*2.判断图片*/
        String picPath=commodityListBean.getPicPath();
        if(!TextUtils.isEmpty(picPath)){
            // The picture path is used as a full URI; unlike ScanCustomerProjectJiaGouMaiAdapter,
            // no server base is put in front of it.
            ivJiagou.setImageURI(Uri.parse(picPath));
        }else{
            ivJiagou.setImageURI(Uri.parse(""));
        }
        /*3.商品名称*/
        tvJiagouName.setText(""+commodityListBean.getName());
        /*4.判断现价*/
        if(isEmpty(commodityListBean.getPrice())){
            tvPrice.setVisibility(View.GONE);
        }else{
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("现价："+commodityListBean.getPrice());
        }
        /*5.判断欠款*/
        if(isEmpty(commodityListBean.getDebt())){
            tvDebt.setVisibility(View.GONE);
        }else{
            tvDebt.setVisibility(View.VISIBLE);
            tvDebt.setText("欠款："+commodityListBean.getDebt());
        }
        /*6.判断标签*/
        if(isEmpty(commodityListBean.getLabel())){
            tvLabel.setVisibility(View.GONE);
        }else{
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText("标签："+commodityListBean.getLabel());
        }
        /*7.判断时长*/
        if(isEmpty(commodityListBean.getDuration())){
            tvDuration.setVisibility(View.GONE);
        }else{
            tvDuration.setVisibility(View.VISIBLE);
            // The duration gets a fixed unit suffix, so a value of 6 shows as 6个月.
            tvDuration.setText("时长："+commodityListBean.getDuration()+"个月");
        }

        /*8.商品数量*/
        tvCount.setText(""+commodityListBean.getCount());
        // Unlike the lines above, the use count is always shown, with no empty check on getUseNum.
        tvUseNum.setText("使用次数："+commodityListBean.getUseNum());

        linearJishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

        ivXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

    }

    /**
     * Treats null, a zero-length string, the text null and exactly one space as empty. Two spaces
     * or a tab count as non-empty, so a value of two spaces would still be displayed.
     */
    public boolean isEmpty(String bean){
        if( null==bean|| bean.length() == 0||bean.equals("null")||bean.equals(" ")){
            return true;
        }else{
            return false;
        }

    }
}
