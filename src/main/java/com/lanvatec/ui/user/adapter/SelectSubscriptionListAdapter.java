/*
 * Binds one subscribed course column to each row of a paged pull-to-load list, like
 * CourseListAdapter does for courses: the cover into iv_leaf through GlideUtils, then the title,
 * lesson count and play count. Rows have no action. Paging and data-state reporting are left to
 * RecyclerviewBasicPageAdapterTwo.
 */
package com.lanvatec.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectSubscriptionListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.pic.GlideUtils;

public class SelectSubscriptionListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectSubscriptionListBean> {

    public SelectSubscriptionListAdapter(Context context, int mLayoutId, PullLoadMoreRecyclerView pullRecyclerView,
                                         DataStateListener dataStateListener, OptListener optListener) {
        super(context, mLayoutId, pullRecyclerView, dataStateListener);
    }

    @Override
    public void convert(ViewHolder holder, SelectSubscriptionListBean bean, final int position) {
        ImageView iv_leaf = holder.getView(R.id.iv_leaf);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);

        GlideUtils.getInstance().loadCourseImage(context, bean.getPicPath(), iv_leaf);
        if (!TextUtils.isEmpty(bean.getProgramaTitle())) {
            tv1.setText(bean.getProgramaTitle());
        } else {
            tv1.setText("");
        }
        if (bean.getCourseNum() > 0) {
            tv2.setText("更新至" + bean.getCourseNum() + "课");
        } else {
            tv2.setText("");
        }
        if (bean.getPlayNum() > 0) {
            tv3.setText(bean.getPlayNum() + "次播放");
        } else {
            tv3.setText("");
        }
    }
}
