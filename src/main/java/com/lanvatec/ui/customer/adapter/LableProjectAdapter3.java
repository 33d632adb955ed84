/*
 * Shows each StageListBean's commodity name beside a five-segment progress bar whose filled
 * segments come from its stage type. The first segment uses the "one" drawables, the middle three
 * the "two" drawables and the last the "three" drawables. Each is set to its press or normal form
 * on every bind, so a reused row does not keep an earlier item's progress.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.StageListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class LableProjectAdapter3 extends RecyclerviewBasicAdapter<StageListBean> {
    public LableProjectAdapter3(Context context, List<StageListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final StageListBean tailStageListBean, final int position) {
        TextView name = holder.getView(R.id.tv_name);
        TextView view1 = holder.getView(R.id.tv1);
        TextView view2 = holder.getView(R.id.tv2);
        TextView view3 = holder.getView(R.id.tv3);
        TextView view4 = holder.getView(R.id.tv4);
        TextView view5 = holder.getView(R.id.tv5);

        name.setText(tailStageListBean.getCommodityName());
        String stateType = tailStageListBean.getStageType();
        // An empty or null stage type shows all five segments in their normal form.
        if(!TextUtils.isEmpty(stateType)){
            // Stage 1..5 highlights that many steps
            int type = Integer.valueOf(stateType);
            if(type == 1){
                view1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                view2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                view3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                view4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                view5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            }else if(type == 2){
                // For example, stage 2 presses tv1 and tv2 and leaves tv3, tv4 and tv5 normal.
                view1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                view2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                view4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                view5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            }else if(type == 3){
                view1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                view2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                view5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            }else if(type == 4){
                view1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                view2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
            }else if(type == 5){
                // Only stage 5 switches the last segment to its press form.
                view1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                view2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                view5.setBackgroundResource(R.drawable.shape_genjin_three_press);
            }
        }else{
            // Unlike every numbered stage, this branch also leaves the first segment in its normal
            // form.
            view1.setBackgroundResource(R.drawable.shape_genjin_one_normal);
            view2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            view3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            view4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            view5.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        }
    }
}
