/*
 * Binds picture rows by loading each FileListBean's file path into a Fresco SimpleDraweeView. A
 * tap on a picture sends that path string to the OptListener.
 */
package com.lanvatec.ui.study.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.FileListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class NiceKeQingListPicAdapter extends RecyclerviewBasicAdapter<FileListBean> {

    /**
     * Holds the same Context that was passed to super.
     */
    private Context context;
    private int height;

    private OptListener optListener;

    public NiceKeQingListPicAdapter(Context context, List<FileListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);

        this.context = context;
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final FileListBean pic, int position) {

        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);

        // Every bind sets the image from this bean's path, replacing whatever a recycled view
        // showed before.
        simpleDraweeView.setImageURI(Uri.parse(pic.getFilePath()));
        // The listener captures this bind's bean, so a recycled view reports the path of its
        // current item.
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The path is passed as the click object; no position or bean is sent.
                optListener.onOptClick(view,pic.getFilePath());

            }
        });

    }


}
