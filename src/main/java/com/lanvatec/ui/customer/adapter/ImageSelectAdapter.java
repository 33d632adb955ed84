/*
 * Shows a grid of image slots where picked local files appear with a delete button and the other
 * slots show the add-image picture. Each slot is given the fixed height passed to the constructor.
 * Taps on either the image or its delete button send the slot's position to one OptListener, which
 * tells the two apart by the view passed in.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvatec.R;
import com.lanvatec.bean.customer.Image;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.io.File;
import java.util.List;

public class ImageSelectAdapter extends RecyclerviewBasicAdapter<Image> {

    private OptListener optListener;
    /**
     * Shared by every load: centerCrop scaling, with the add-image drawable shown until the real
     * image loads.
     */
    private RequestOptions options ;
    private int height;
    public ImageSelectAdapter(Context context, List<Image> datas, int layoutId, OptListener optListener, int height) {
        super(context, datas, layoutId);
        this.optListener = optListener ;
        this.options = new RequestOptions() ;
        options.centerCrop();
        options.placeholder(R.drawable.add_image);
        this.height = height ;
    }
    @Override
    public void convert(ViewHolder holder, Image image, final int position) {
        ImageView view = holder.getView(R.id.img_pic);
        ImageView deleteV = holder.getView(R.id.iv_delete);

        // The cast requires the image view's parent to be a LinearLayout; only the height is
        // changed, the width stays as the layout defines it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = this.height ;
        view.setLayoutParams(layoutParams);
        // An Image marked as a file is loaded from its path and can be deleted; any other entry
        // acts as the add slot, so its delete button is hidden.
        if(image.isFile()){
            File file = new File(image.getPath());
            Glide.with(context).load(file).apply(options).into(view);
            deleteV.setVisibility(View.VISIBLE);
        }else{
            Glide.with(context).load(R.drawable.add_image).apply(options).into(view);
            deleteV.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image and delete taps both pass the position; the receiver must compare the view
                // to know which was pressed.
                optListener.onOptClick(v,position);
            }
        });
        deleteV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

    }

}
