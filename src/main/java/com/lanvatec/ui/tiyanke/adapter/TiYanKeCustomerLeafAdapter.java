/*
 * Fills each nested row of a customer card from one unpaid record: the creation date with a colon
 * appended, then the remark. The context and listener are stored, but the binding uses neither and
 * sets no click handler.
 */
package com.lanvatec.ui.tiyanke.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.NoPayRecordDtosBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

// 体验客(叶子节点)

public class TiYanKeCustomerLeafAdapter extends RecyclerviewBasicAdapter<NoPayRecordDtosBean> {
    private Context context;
    private OptListener optListener;

    public TiYanKeCustomerLeafAdapter(Context context, List<NoPayRecordDtosBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final NoPayRecordDtosBean noPayRecordDtosBean, final int position) {
        TextView tv_tiyan_time = holder.getView(R.id.tv_tiyan_time);
        TextView tv_tiyan_content = holder.getView(R.id.tv_tiyan_content);
        // A null, empty or literal null date blanks the time text; a present date D shows as D:.
        if (noPayRecordDtosBean.getCreateDate() != null && !noPayRecordDtosBean.getCreateDate().equals("null") && !noPayRecordDtosBean.getCreateDate().equals("") && !noPayRecordDtosBean.getCreateDate().equals("")) {
            tv_tiyan_time.setText(noPayRecordDtosBean.getCreateDate() + ":");
        } else {
            tv_tiyan_time.setText("");
        }

        // A missing remark shows 暂无, so the content side of the row is never empty.
        if (noPayRecordDtosBean.getRemark() != null && !noPayRecordDtosBean.getRemark().equals("null") && !noPayRecordDtosBean.getRemark().equals("") && !noPayRecordDtosBean.getRemark().equals("")) {
            tv_tiyan_content.setText(noPayRecordDtosBean.getRemark());
        } else {
            tv_tiyan_content.setText("暂无");
        }
    }

}
