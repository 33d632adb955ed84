/*
 * Binds each FileListBean to a picture cell. Glide loads the file path into the image view, or the
 * default drawable when the path is empty, and shows that same drawable while loading and on
 * error. Tapping a picture sends the clicked view and a LookPicBean to the OptListener. The bean
 * carries fartherIndex, which places this list inside an outer list, and the tapped position
 * within this one. The constructors differ only in whether a DataStateListener and a fartherIndex
 * are supplied.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvatec.R;
import com.lanvatec.bean.FileListBean;
import com.lanvatec.bean.LookPicBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class NetPicAdapter extends RecyclerviewBasicAdapter<FileListBean> {
    private OptListener optListener;
    /**
     * Stays 0 when the adapter is built through a constructor that does not take it, so every
     * click then reports outer index 0.
     */
    private int fartherIndex;

    public NetPicAdapter(Context context, List<FileListBean> dataSource, int layoutItemId, OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
    }
    public NetPicAdapter(Context context, List<FileListBean> dataSource, int layoutItemId,int fartherIndex ,OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
        this.fartherIndex=fartherIndex;
    }

    public NetPicAdapter(Context context, List<FileListBean> dataSource, int layoutItemId, DataStateListener dataStateListener, OptListener optListener) {
        super(context, dataSource, layoutItemId, dataStateListener);
        this.optListener = optListener;
    }

    public NetPicAdapter(Context context, List<FileListBean> dataSource, int layoutItemId, DataStateListener dataStateListener, int fartherIndex, OptListener optListener) {
        super(context, dataSource, layoutItemId, dataStateListener);
        this.optListener = optListener;
        this.fartherIndex=fartherIndex;

    }

    @Override
    public void convert(ViewHolder holder, FileListBean fileListBean, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.imageView_details);
        if (!TextUtils.isEmpty(fileListBean.getFilePath())) {
            Glide.with(context)
                    .load(fileListBean.getFilePath())
                    .error(R.drawable.default_pic)
                    .placeholder(R.drawable.default_pic)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .into(imageView);

        } else {
            // An empty or null path still goes through Glide rather than setting the drawable
            // directly, so Glide replaces any earlier request on this recycled view.
            Glide.with(context)
                    .load(R.drawable.default_pic)
                    .error(R.drawable.default_pic)
                    .placeholder(R.drawable.default_pic)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookPicBean l=new LookPicBean();
                l.setFartherIndex(fartherIndex);
                // The index is the final parameter captured when the row was bound, so it is the
                // adapter position at the time of that bind.
                l.setLeafIndex(position);
                optListener.onOptClick(v,l);
            }
        });

    }
}
