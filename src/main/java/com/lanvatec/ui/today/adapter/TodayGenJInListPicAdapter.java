/*
 * Shows follow-up pictures and reports each tapped picture's file path to the listener given at
 * construction.
 */
package com.lanvatec.ui.today.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvatec.R;
import com.lanvatec.bean.PicListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TodayGenJInListPicAdapter extends RecyclerviewBasicAdapter<PicListBean> {
    private OptListener optListener;

    public TodayGenJInListPicAdapter(Context context, List<PicListBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder helper, PicListBean picListBean, int position) {
        ImageView iv = helper.getView(R.id.iv);
        // filePath is loaded exactly as given, with no base address prefixed. A failed load shows
        // the shape_pic drawable.
        Glide.with(context).load(picListBean.getFilePath()).fitCenter().error(R.drawable.shape_pic).skipMemoryCache(false).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one or a tap throws.
                optListener.onOptClick(v,picListBean.getFilePath());
            }
        });
    }

}
