/*
 * Lists selectVoucherList entries as rows showing the title, the type label and a validity range.
 * A tap on the whole row container is reported to the OptListener with the row position, and the
 * caller decides what the tap does.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.home.selectVoucherList;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class YouHuiAdapter extends RecyclerviewBasicAdapter<selectVoucherList> {

    private OptListener optListener;

    public YouHuiAdapter(Context context, List<selectVoucherList> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder,  final selectVoucherList selectVoucherList, final int position) {
        LinearLayout linear=(LinearLayout)holder.getView(R.id.linear);
        TextView tv1 = (TextView)holder.getView(R.id.tv1);
        TextView tv2 = (TextView)holder.getView(R.id.tv2);
        TextView tv3 = (TextView)holder.getView(R.id.tv3);
        // setText with a null title or type label leaves the view blank, unlike the concatenated
        // validity line, where a null date becomes the text null.
        tv1.setText(selectVoucherList.getTitle());
        tv2.setText(selectVoucherList.getTypeLabel());
        // The start and end dates follow the prefix, joined by one space; a start of A and an end
        // of B give the prefix, then A B.
        tv3.setText("有效期:"+selectVoucherList.getStartDate()+" "+selectVoucherList.getEndDate());

        // The position is captured when the row is bound, and the listener receives that value
        // rather than a fresh lookup.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }
}
