/*
 * Binds one shop notice to each row of a paged pull-to-load list: its title, content and date.
 * Rows have no action. Paging and data-state reporting are left to
 * RecyclerviewBasicPageAdapterTwo.
 */
package com.lanvatec.ui.study.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectShopInformListBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

public class NoticeListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectShopInformListBean> {

    public NoticeListAdapter(Context context, int mLayoutId, PullLoadMoreRecyclerView pullRecyclerView,
                             DataStateListener dataStateListener, OptListener optListener) {
        super(context, mLayoutId, pullRecyclerView, dataStateListener);
    }

    @Override
    public void convert(ViewHolder holder, SelectShopInformListBean bean, final int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_title.setText(bean.getTitle());
        tv_content.setText(bean.getContent());
        tv_time.setText(bean.getCreateDate());
    }
}
