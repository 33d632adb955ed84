/*
 * Binds picture rows from FileListBean file paths into Fresco SimpleDraweeViews and reports each
 * tap to the OptListener, passing the tapped file's path string.
 */
package com.lanvatec.ui.study.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.FileListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class NiceGenJinListPicAdapter extends RecyclerviewBasicAdapter<FileListBean> {

    /**
     * Holds the same Context that was passed to super.
     */
    private Context context;
    private int height;

    private OptListener optListener;

    public NiceGenJinListPicAdapter(Context context, List<FileListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);

        this.context = context;
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final FileListBean pic, int position) {

        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);

        // A null or empty path clears the image, so the view does not keep the last one it showed.
        if (TextUtils.isEmpty(pic.getFilePath()) == false) {
            simpleDraweeView.setImageURI(Uri.parse(pic.getFilePath()));
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        // The listener is set even when the path is empty, so a tap can report an empty or null
        // path.
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the path string is sent, not the bean, so receivers match on the text.
                optListener.onOptClick(view,pic.getFilePath());

            }
        });

    }


}
