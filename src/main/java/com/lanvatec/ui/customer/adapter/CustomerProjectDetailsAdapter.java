/*
 * Binds one project card per ProjectDetails from a fixed list. Each card has a five-segment
 * progress bar keyed on stageType, the commodity name and creation date, and a usage block whose
 * wording depends on approveStatus and useType. An approveStatus of 0 draws an inactive card with
 * a #DAD8D8 background and expiry wording. Any other value draws an active white card with
 * remaining counts or months. Tapping the card body reports its position through the OptListener
 * given to the constructor.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.ProjectDetails;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class CustomerProjectDetailsAdapter extends RecyclerviewBasicAdapter<ProjectDetails> {
    /**
     * Receives every card click; the constructor is the only place it is set.
     */
    private OptListener optListener;

    public CustomerProjectDetailsAdapter(Context context, List<ProjectDetails> datas, int layoutId, DataStateListener dataStateListener, OptListener optListener) {
        super(context, datas, layoutId, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ProjectDetails record, final int position) {
        LinearLayout linerlayout = holder.getView(R.id.linear);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv1 = holder.getView(R.id.tv_one);
        TextView tv2 = holder.getView(R.id.tv_two);
        TextView tv3 = holder.getView(R.id.tv_three);
        TextView desc = holder.getView(R.id.tv_desc);
        TextView one1 = holder.getView(R.id.tv1);
        TextView two1 = holder.getView(R.id.tv2);
        TextView tri = holder.getView(R.id.tv3);
        TextView four = holder.getView(R.id.tv4);
        TextView five = holder.getView(R.id.tv5);
        TextView tv_time = holder.getView(R.id.tv_time);
        LinearLayout ll_pro = holder.getView(R.id.linear_pro);
        TextView tv_time_end = holder.getView(R.id.tv_time_end);

        // Stage n marks the first n segments with the pressed drawables, so stageType 3 highlights
        // tv1 to tv3 and leaves tv4 and tv5 normal. The first and last segments use their own
        // shapes (one_ and three_), and the three middle segments share two_. Any value outside 1
        // to 5, including 0, leaves all five segments normal.
        int stageType = record.getStageType();
        if (stageType == 1) {
            one1.setBackgroundResource(R.drawable.shape_genjin_one_press);
            two1.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tri.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            four.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            five.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        } else if (stageType == 2) {
            one1.setBackgroundResource(R.drawable.shape_genjin_one_press);
            two1.setBackgroundResource(R.drawable.shape_genjin_two_press);
            tri.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            four.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            five.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        } else if (stageType == 3) {
            one1.setBackgroundResource(R.drawable.shape_genjin_one_press);
            two1.setBackgroundResource(R.drawable.shape_genjin_two_press);
            tri.setBackgroundResource(R.drawable.shape_genjin_two_press);
            four.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            five.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        } else if (stageType == 4) {
            one1.setBackgroundResource(R.drawable.shape_genjin_one_press);
            two1.setBackgroundResource(R.drawable.shape_genjin_two_press);
            tri.setBackgroundResource(R.drawable.shape_genjin_two_press);
            four.setBackgroundResource(R.drawable.shape_genjin_two_press);
            five.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        } else if (stageType == 5) {
            one1.setBackgroundResource(R.drawable.shape_genjin_one_press);
            two1.setBackgroundResource(R.drawable.shape_genjin_two_press);
            tri.setBackgroundResource(R.drawable.shape_genjin_two_press);
            four.setBackgroundResource(R.drawable.shape_genjin_two_press);
            five.setBackgroundResource(R.drawable.shape_genjin_three_press);
        } else {
            one1.setBackgroundResource(R.drawable.shape_genjin_one_normal);
            two1.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tri.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            four.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            five.setBackgroundResource(R.drawable.shape_genjin_three_normal);
        }

        // The concatenation shows a null commodity name as the text "null" instead of failing.
        tv_name.setText(record.getCommodityName() + "");
        tv_time.setText("创建时间:" + record.getCreateDate());
        int useType = record.getUseType();
        int approveStatus = record.getApproveStatus();
        // ll_pro is hidden first and then shown again only for use types 1 and 3, so on an
        // inactive card the counts block stays hidden for types 2 and 4.
        if (approveStatus == 0) {
            ll_pro.setVisibility(View.GONE);
            linerlayout.setBackgroundColor(Color.parseColor("#DAD8D8"));
            tv_time_end.setVisibility(View.VISIBLE);
            if (useType == 1) {//总次数
                ll_pro.setVisibility(View.VISIBLE);

                int useNum = record.getUseNum();
                int totalNum = record.getTotalNum();
                tv1.setText("总次数: " + totalNum + "次");
                // useNum is treated as the remaining count: totalNum 10 and useNum 4 show 6
                // consumed and 4 available.
                tv2.setText("已消耗: " + (totalNum - useNum) + "次");
                desc.setText("可用:");
                tv3.setText(" " + useNum + "次");
                tv_time_end.setTextColor(Color.parseColor("#8d8d8d"));
                tv_time_end.setText("已无效");
            } else if (useType == 2) {//不限次
                tv1.setText(record.getUseTypeLabel());
                tv2.setText("已经过期");
                desc.setText("");
                tv3.setText("");
                tv_time_end.setText("");
            } else if (useType == 3) {//月使用次数
                ll_pro.setVisibility(View.VISIBLE);
                tv_time_end.setText(record.getMonthUseEndTime() + "到期");
                int useNum = record.getUseNum();
                int totalNum = record.getTotalNum();
                tv1.setText("总次数:" + totalNum + "次");
                tv2.setText("已消耗: " + (totalNum - useNum) + "次");
                desc.setText("剩余:");
                tv3.setText(" " + useNum + "次");
                tv_time_end.setTextColor(Color.parseColor("#8d8d8d"));
                tv_time_end.setText("已过期");
            } else if (useType == 4) {//月次数
                tv1.setText(record.getUseTypeLabel());
                tv2.setText("已经过期");
                desc.setText("");
                tv3.setText("");
                tv_time_end.setText("");
            }
        } else {
            // Active cards always set a white background, so a reused view that last held an
            // inactive card loses its #DAD8D8 colour.
            linerlayout.setBackgroundColor(Color.parseColor("#ffffff"));
            if (useType == 1) {
                ll_pro.setVisibility(View.VISIBLE);

                int useNum = record.getUseNum();
                int totalNum = record.getTotalNum();
                tv1.setText("总次数: " + totalNum + "次");
                tv2.setText("已消耗: " + (totalNum - useNum) + "次");
                desc.setText("可用:");
                tv3.setText(" " + useNum + "次");
                // Only type 1 on an active card shows the permanent-validity text, coloured
                // #C2242B.
                tv_time_end.setTextColor(Color.parseColor("#C2242B"));
                tv_time_end.setText("永久有效");
                tv_time_end.setVisibility(View.VISIBLE);
            } else if (useType == 2) {
                tv1.setText("" + record.getUseTypeLabel());
                tv2.setText("");
                // useTime must be integer text: "3" shows "3个月". Null or non-numeric text makes
                // Integer.parseInt throw NumberFormatException and the bind fails. Types 3 and 4
                // below depend on the same rule.
                String s = record.getUseTime();
                int parseInt = Integer.parseInt(s);
                desc.setText("剩余:");
                tv3.setText(parseInt + "个月");
                tv_time_end.setText("");
                // Type 2 hides the end-time line entirely. The other active types set it VISIBLE
                // explicitly, because a reused view may have had it hidden.
                tv_time_end.setVisibility(View.GONE);
            } else if (useType == 3) {
                ll_pro.setVisibility(View.VISIBLE);
                int useNum = record.getUseNum();
                int totalNum = record.getTotalNum();
                tv1.setText("总次数:" + totalNum + "次");
                tv2.setText("已消耗: " + (totalNum - useNum) + "次");
                desc.setText("剩余:");
                tv3.setText(" " + useNum + "次");
                String s = record.getUseTime();
                int parseInt = Integer.parseInt(s);
                tv_time_end.setText("剩余时间: " + parseInt + "个月");
                tv_time_end.setVisibility(View.VISIBLE);
            } else if (useType == 4) {
                ll_pro.setVisibility(View.VISIBLE);
                int useNum = record.getUseNum();
                int totalNum = record.getTotalNum();
                // Type 4 differs from type 3 only in labelling the total as this month's total;
                // the subtraction and the remaining-months text are the same.
                tv1.setText("本月总:" + totalNum + "次");
                tv2.setText("已消耗: " + (totalNum - useNum) + "次");
                desc.setText("剩余:");
                tv3.setText(" " + useNum + "次");
                String s = record.getUseTime();
                int parseInt = Integer.parseInt(s);
                tv_time_end.setText("剩余时间: " + parseInt + "个月");
                tv_time_end.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is attached on every bind. It captures the final position parameter, so
        // the index reported is where the card sat when it was last bound.
        linerlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }
}
