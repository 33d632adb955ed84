/*
 * Binds each FileListBean to one picture cell in a list. Each cell's image view gets the fixed
 * height given to the constructor. The picture is loaded from the bean's file path when that path
 * is non-empty. A tap hands the same path to the supplied OptListener.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.FileListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class YuYueGenJinListPicAdapter extends RecyclerviewBasicAdapter<FileListBean> {

    private OptListener optListener;
    private Context context;
    private int height;

    public YuYueGenJinListPicAdapter(Context context, List<FileListBean> datas, int layoutId, int height, OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.height = height;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final FileListBean fileListBean, int position) {
        SimpleDraweeView sdv_pic = holder.getView(R.id.simpleDraweeView);
        // The cast needs the image view's parent in the item layout to be a LinearLayout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sdv_pic.getLayoutParams();
        layoutParams.height = height;
        sdv_pic.setLayoutParams(layoutParams);
        // With a null or empty path no URI is set, so a recycled cell keeps whatever image it
        // showed before.
        if (!TextUtils.isEmpty(fileListBean.getFilePath())) {
            sdv_pic.setImageURI(Uri.parse(fileListBean.getFilePath()));
        }

        sdv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw path is passed even when it is empty or null, so the listener must
                // handle that case itself.
                optListener.onOptClick(v, fileListBean.getFilePath());
            }
        });
    }
}
