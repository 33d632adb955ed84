/*
 * Lists remarks recorded for a customer who did not complete a purchase. Each row shows the
 * creation time and the remark text, with an edit icon and a delete icon. Both icons send their
 * own view and the row position to the same OptListener, so the receiver chooses edit or delete by
 * the view's id. The list is paged through the recycler view and data-state listener given to the
 * base adapter.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.NoPayRecordDtosBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

public class CustomerMeiChengJiaoListAdapter extends RecyclerviewBasicPageAdapterTwo<NoPayRecordDtosBean> {
    private OptListener optListener;


    /**
     * The argument order differs from the other paged adapters: the OptListener comes before the
     * DataStateListener. After super, the paging view and state listener are assigned again to the
     * base adapter's fields.
     */
    public CustomerMeiChengJiaoListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, OptListener optListener,DataStateListener dataStateListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
        this.optListener=optListener;
    }


    @Override
    public void convert(ViewHolder holder, NoPayRecordDtosBean noPayRecordDtosBean, final int  position) {
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView ivEdit = holder.getView(R.id.iv_edit);
        ImageView ivDelete = holder.getView(R.id.iv_delete);


        // Joining to "" turns a null time or remark into the text "null" instead of throwing.
        tvTime.setText(""+noPayRecordDtosBean.getCreateTime());

        tvContent.setText(""+noPayRecordDtosBean.getRemark());

        // The position is fixed when the row is bound, and each click reports that index.
        ivEdit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });



    }
}
