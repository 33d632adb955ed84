/*
 * Binds feedback-record rows: the creation date and the questionnaire name as underlined text.
 * Tapping the name calls the OptListener with the row position, so the caller can look up the
 * record. Paging and data state reporting come from the base class.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.ZhenDuanFanKui;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

/**
 *  反馈记录
 */
public class CustomerZhenDuanFanKuiAdapter extends RecyclerviewBasicPageAdapterTwo<ZhenDuanFanKui>  {

    /**
     * Set only by the five-argument constructor; the click handler below calls it.
     */
    private OptListener optListener;

    /**
     * Leaves optListener unset.
     */
    public CustomerZhenDuanFanKuiAdapter(Context context, int layout_id) {
        super(context, layout_id);
    }

    public CustomerZhenDuanFanKuiAdapter(Context context, int layout_id, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener stateListener, OptListener lis) {
        super(context, layout_id, pullLoadMoreRecyclerView, stateListener);
        this.optListener = lis;

    }


    @Override
    public void convert(ViewHolder holder, ZhenDuanFanKui zhenDuanFanKui, final int position) {

        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);

        // Adds the underline flag to the paint's existing flag set.
        tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tv1.setText(zhenDuanFanKui.getCreateDate());

        tv2.setText(zhenDuanFanKui.getQuestionnaireName());

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The final position parameter is captured at bind time and passed as the click's
                // object.
                optListener.onOptClick(view, position);
            }
        });

    }
}
