/*
 * Fills one grid cell per FilePathBean. Each cell is a Fresco SimpleDraweeView forced to a fixed
 * height, loaded from the stored path. Taps report that path to OptListener instead of a position,
 * so the host gets the picture directly.
 */
package com.lanvatec.ui.task.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.FilePathBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TaskRecordListPicAdapter extends RecyclerviewBasicAdapter<FilePathBean> {

    /**
     * Holds the same Context passed to the base constructor.
     */
    private Context context;
    /**
     * Pixel height applied to every cell; the owning list adapter computes it from 100dp.
     */
    private int height;
    private OptListener optListener;

    public TaskRecordListPicAdapter(Context context, List<FilePathBean> datas, int layoutId
            , int height, OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.height = height;
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, final FilePathBean pic, int position) {

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        // The cast requires the view's parent in the item layout to be a LinearLayout. Only the
        // height is overridden, and the width stays as the layout defines it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        layoutParams.height = height;
        simpleDraweeView.setLayoutParams(layoutParams);
        // The stored path is parsed into a Uri and given to Fresco, which loads the image
        // asynchronously into the view.
        simpleDraweeView.setImageURI(Uri.parse(pic.getFilePath()));

        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, pic.getFilePath());
            }
        });

    }

}
