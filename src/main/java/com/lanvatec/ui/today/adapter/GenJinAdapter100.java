/*
 * Binds a commodity title and a five-segment progress bar for its follow-up stage. The stage
 * arrives as text and is parsed to an integer. Segments tv1 up to the stage number get the pressed
 * drawables, and later ones stay normal. tv1 and tv5 use their own start and end shapes, while tv2
 * to tv4 share the middle shape.
 */
package com.lanvatec.ui.today.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.TailStageListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class GenJinAdapter100 extends RecyclerviewBasicAdapter<TailStageListBean>  {


    public GenJinAdapter100(Context context, List<TailStageListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final TailStageListBean tailStageListBean, final int position) {

        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv5 = holder.getView(R.id.tv5);

        tvTitle.setText(tailStageListBean.getCommodityName());

        String stageType = tailStageListBean.getStageType();
        if (!TextUtils.isEmpty(stageType)) {
            // The stage is parsed as a decimal integer. For stage 3, tv1 to tv3 are pressed and
            // tv4 and tv5 stay normal.
            int stageTypeInt = Integer.valueOf(stageType);
            // Only 1 through 5 have a branch; any other number sets no background on the five
            // segments.
            if (stageTypeInt == 1) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            } else if (stageTypeInt == 2) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            } else if (stageTypeInt == 3) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            } else if (stageTypeInt == 4) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            } else if (stageTypeInt == 5) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                // Stage 5 is the only case where the end segment tv5 is pressed.
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_press);
            }

        } else {
            // With no stage, even tv1 uses its normal shape, unlike every numbered stage, where
            // tv1 is always pressed.
            tv1.setBackgroundResource(R.drawable.shape_genjin_one_normal);
            tv2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        }

    }

}
