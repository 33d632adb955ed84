/*
 * Binds one CourseBean to each row of a paged pull-to-load list. convert loads the cover into
 * iv_leaf through GlideUtils, then fills the title, lesson count and play count. It also toggles
 * tv_flag and the free or priced views, and forwards taps on linear_details to optListener with
 * the row position. Paging and data-state reporting are left to RecyclerviewBasicPageAdapterTwo.
 */
package com.lanvatec.ui.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.CourseBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.views.CustomRoundAngleImageView;
import com.lanvatec.utils.pic.GlideUtils;

public class CourseListAdapter extends RecyclerviewBasicPageAdapterTwo<CourseBean> {

    /**
     * Receives row taps. Only the five-argument constructor assigns it.
     */
    private OptListener optListener;

    public CourseListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public CourseListAdapter(Context context, int mLayoutId, PullLoadMoreRecyclerView pullRecyclerView,
                             DataStateListener dataStateListener, OptListener optListener) {
        super(context, mLayoutId, pullRecyclerView, dataStateListener);

        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CourseBean courseBean, final int position) {

        CustomRoundAngleImageView iv_leaf = holder.getView(R.id.iv_leaf);
        LinearLayout linear_details = holder.getView(R.id.linear_details);
        TextView tv_flag = holder.getView(R.id.tv_flag);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv44 = holder.getView(R.id.tv44);
        TextView tv55 = holder.getView(R.id.tv55);
        TextView tv66 = holder.getView(R.id.tv66);

        GlideUtils.getInstance().loadCourseImage(context,courseBean.getPicPath(),iv_leaf);
        if(!TextUtils.isEmpty(courseBean.getTitle())){
            tv1.setText(courseBean.getTitle());
        }else {
            tv1.setText("");
        }

        int courseNum = courseBean.getCourseNum();
        // Zero or a negative count clears the view; a count of 12 becomes "更新至12课".
        if(courseNum > 0){
            tv2.setText("更新至"+courseNum+"课");
        }else {
            tv2.setText("");
        }

        int playNum = courseBean.getPlayNum();
        // Same rule: 350 shows "350次播放" and 0 shows nothing.
        if(playNum > 0){
            tv3.setText(playNum+"次播放");
        }else {
            tv3.setText("");
        }

        if(courseBean.getIfNewest() == 1){
            tv_flag.setVisibility(View.VISIBLE);
        }else {
            tv_flag.setVisibility(View.GONE);
        }

        // An ifFree of 1 shows only tv44. Any other value shows tv55 with the original price and
        // tv66 with the current price after a yuan sign, for example "¥99".
        if (courseBean.getIfFree() == 1){
            tv44.setVisibility(View.VISIBLE);
            tv55.setVisibility(View.GONE);
            tv66.setVisibility(View.GONE);
        }else {
            tv44.setVisibility(View.GONE);
            tv55.setVisibility(View.VISIBLE);
            tv66.setVisibility(View.VISIBLE);

            String price = courseBean.getProgramaPrice();
            String oldPrice = courseBean.getProgramaOriginalPrice();
            // An empty price or original price clears that view's text.
            if(!TextUtils.isEmpty(price)){
                tv66.setText("\u00a5"+price);
            }else {
                tv66.setText("");
            }
            if(!TextUtils.isEmpty(oldPrice)){
                tv55.setText(""+oldPrice);
            }else {
                tv55.setText("");
            }
        }

        linear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when the row was bound, not one read at click time.
                optListener.onOptClick(v, position);
            }
        });
    }
}
