/*
 * Lists the rows of one text-input question: each row shows its content as the label and its
 * description as the current answer. Tapping the answer text calls onOptClickTwo with the index
 * fixed at construction and the row's position, so one listener shared by several adapters can
 * tell which question and which row was tapped.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.FeedBack;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

public class AddFeedBackInputSingleAdapter extends RecyclerviewBasicAdapter<FeedBack> {

    /**
     * Receives every answer tap from this adapter.
     */
    private OptListenerTwo optListener;
    /**
     * Passed unchanged as the first value of every callback, identifying this adapter's question
     * to the listener.
     */
    private int index;

    // data 数据源
    public AddFeedBackInputSingleAdapter(Context context, int index, List<FeedBack> data,
                                         int layoutId, OptListenerTwo optListener) {
        super(context, data, layoutId);
        this.optListener = optListener;
        this.index = index;
    }

    @Override
    public void convert(ViewHolder holder, final FeedBack feedBack, final int position) {

        final TextView tv_input_desc = (TextView) holder.getView(R.id.tv_input_desc);
        final TextView tv_input_content = (TextView) holder.getView(R.id.tv_input_content);

        tv_input_desc.setText(feedBack.getContent());

        tv_input_content.setText(feedBack.getDescription());

        tv_input_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the one captured when the row was bound.
                optListener.onOptClickTwo(v, index, position);
            }
        });
    }
}
