/*
 * Binds one remark row per SelectCustomerRemarkBean: the date and remark text go into two
 * TextViews, and the bean's file list, when non-empty, fills a nested three-column grid through a
 * fresh NetPicAdapter. This adapter hands itself to that inner adapter as its OptListener, so
 * thumbnail clicks come back to onOptClick here and are passed on to the listener given at
 * construction.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.FileListBean;
import com.lanvatec.bean.LookPicBean;
import com.lanvatec.bean.SelectCustomerRemarkBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class CustomeKeQingAdapter extends RecyclerviewBasicAdapter<SelectCustomerRemarkBean> implements OptListener {

    /**
     * Outer receiver of thumbnail clicks; only the four-argument constructor sets it, and it stays
     * null with the three-argument one.
     */
    private OptListener optListener;

    public CustomeKeQingAdapter(Context context, List<SelectCustomerRemarkBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public CustomeKeQingAdapter(Context context, List<SelectCustomerRemarkBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;

    }


    @Override
    public void convert(ViewHolder holder, final SelectCustomerRemarkBean data, final int position) {

        //网络录音图片资源的显示
        RecyclerView itemRecyclerview = (RecyclerView) holder.getView(R.id.recyclerview_details);

        TextView tv_keqing_date = (TextView) holder.getView(R.id.tv_keqing_date);
        TextView tv_keqing_content = (TextView) holder.getView(R.id.tv_keqing_content);


        tv_keqing_date.setText(data.getCreateDate());
        tv_keqing_content.setText(data.getRemark());

        final List<FileListBean> fileList = data.getFileList();

        // A null or empty list hides the grid, so a recycled row does not keep showing another
        // remark's files.
        if (fileList != null && fileList.size() > 0) {

            itemRecyclerview.setVisibility(View.VISIBLE);
            final NetPicAdapter netPicAdapter = new NetPicAdapter(context, fileList, R.layout.item_net_pic, position, this);

            itemRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));

            itemRecyclerview.setAdapter(netPicAdapter);
        }else {
            itemRecyclerview.setVisibility(View.GONE);
        }


    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.imageView_details:
                // The payload is cast to LookPicBean, so whatever sends imageView_details clicks
                // must pass one; clicks on any other view id are ignored.
                LookPicBean lookPicBean = (LookPicBean) object;
                if (optListener != null) {
                    optListener.onOptClick(view, lookPicBean);
                }
                break;

            default:
        }
    }


}
