/*
 * Shows locally picked pictures. An item with a local path renders that file and gets a delete
 * button. An item without a path renders the add-image drawable and has no delete button. Both the
 * delete text and the image forward taps to the same OptListener with the item position. The
 * clicked view is passed along so the host can tell a delete from a tap on the picture.
 */
package com.lanvatec.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvatec.R;
import com.lanvatec.bean.LocalPicBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.io.File;
import java.util.List;

public class LocalPicAdapter extends RecyclerviewBasicAdapter<LocalPicBean> {

    /**
     * Receives every tap from this adapter. Both constructors set it, and the click handlers call
     * it without a check, so callers must pass a non-null listener.
     */
    private OptListener optListener;

    public LocalPicAdapter(Context context, List<LocalPicBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    /**
     * Same as the other constructor, but it also hands a DataStateListener to the base adapter.
     */
    public LocalPicAdapter(Context context, List<LocalPicBean> datas, int layoutId
            , DataStateListener dataStateListener, OptListener optListener) {
        super(context, datas, layoutId, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final LocalPicBean localPicBean, final int position) {

        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete_pic);
        ImageView image = (ImageView) holder.getView(R.id.imageView);

        // A non-empty path marks a picked picture. A null or empty path marks the add slot, which
        // shows the add-image drawable and hides delete.
        if (!TextUtils.isEmpty(localPicBean.getLocalPath())) {
            //本地路径
            File imgFile = new File(localPicBean.getLocalPath());
            // When the file no longer exists on disk, the add-image drawable is shown instead, yet
            // the delete button below is still shown for that item.
            if (imgFile.exists()) {
                Glide.with(context)
                        .load(imgFile)
                        .error(R.drawable.add_image)//异常时候显示的图片
                        .placeholder(R.drawable.add_image)//加载成功前显示的图片
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(image);
            } else {
                Glide.with(context)
                        .load(R.drawable.add_image)
                        .into(image);
            }
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context)
                    .load(R.drawable.add_image)
                    .error(R.drawable.add_image)//异常时候显示的图片
                    .placeholder(R.drawable.add_image)//加载成功前显示的图片
                    .centerCrop()
                    .skipMemoryCache(false)
                    .into(image);
            tv_delete.setVisibility(View.GONE);
        }


        //删除
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is captured when the row is bound, so the host receives the index the
                // row had at its last bind.
                optListener.onOptClick(v, position);
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }
}
