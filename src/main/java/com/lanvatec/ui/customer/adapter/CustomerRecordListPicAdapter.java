/*
 * Shows a list of images from FileListBean paths using Fresco's SimpleDraweeView. Every image is
 * forced to the height given at construction, and a tap reports that image's path through the
 * OptListener.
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

/**
 * describe   图片适配器
 */
public class CustomerRecordListPicAdapter extends RecyclerviewBasicAdapter<FileListBean> {

    private Context context;
    /**
     * Height in pixels, applied to every image view on bind.
     */
    private int height;
    private OptListener optListener;

    public CustomerRecordListPicAdapter(Context context, List<FileListBean> datas, int layoutId,int height,OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.height = height;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final FileListBean pic, int position) {
        SimpleDraweeView sdv =  holder.getView(R.id.simpleDraweeView);
        // The cast requires the image view's parent in the item layout to be a LinearLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sdv.getLayoutParams();
        params.height = height ;
        sdv.setLayoutParams(params);
        // A null or empty path skips loading, but the click handler still fires and reports that
        // path.
        if (!TextUtils.isEmpty(pic.getFilePath())){
            sdv.setImageURI( Uri.parse(pic.getFilePath()) );
        }

        sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,pic.getFilePath());
            }
        });
    }
}
