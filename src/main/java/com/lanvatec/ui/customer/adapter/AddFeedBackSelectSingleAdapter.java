/*
 * Draws the answer options of one choice question, each with a tick image that follows the
 * option's isSelect flag. Tapping an option flips that flag on the FeedBack object itself, so the
 * caller's list always holds the current choices. In mode 1 the other options are cleared on every
 * tap, giving a single choice; in mode 2 the options toggle independently.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.FeedBack;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

public class AddFeedBackSelectSingleAdapter extends RecyclerviewBasicAdapter<FeedBack> {

    private OptListenerTwo optListener;
    /**
     * 1 means single choice and 2 means multiple choice; with any other value, taps change
     * nothing.
     */
    private int selectMode = 1;

    // data 数据源
    public AddFeedBackSelectSingleAdapter(Context context, int selectMode, List<FeedBack> data,
                                          int layoutId, OptListenerTwo optListener) {
        super(context, data, layoutId);
        this.optListener = optListener;
        this.selectMode = selectMode;
    }

    @Override
    public void convert(ViewHolder holder, final FeedBack feedBack, final int position) {

        final TextView tv_question_desc_item = (TextView) holder.getView(R.id.tv_question_desc_item);
        final LinearLayout ll_state_select = (LinearLayout) holder.getView(R.id.ll_state_select);
        final ImageView iv_select = (ImageView) holder.getView(R.id.iv_select);

        tv_question_desc_item.setText(feedBack.getContent());

        // The image is set on both branches because rows are recycled and would otherwise keep an
        // old tick.
        if (feedBack.isSelect()) {
            iv_select.setImageResource(R.drawable.select_yes);
        } else {
            iv_select.setImageResource(R.drawable.select_no);
        }

        ll_state_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example with A ticked, tapping B ticks B and clears A and C; tapping B again
                // clears it, so single mode can end with nothing ticked.
                if (selectMode == 1) {

                    if (feedBack.isSelect()) {
                        feedBack.setSelect(false);
                    } else {
                        feedBack.setSelect(true);
                    }

                    for (int i = 0; i < getDataSource().size(); i++) {
                        if (i != position) {
                            getDataSource().get(i).setSelect(false);
                        }
                    }
                    // A full refresh is needed because rows other than the tapped one may have
                    // changed.
                    notifyDataSetChanged();
                } else if (selectMode == 2) {

                    if (feedBack.isSelect()) {
                        feedBack.setSelect(false);
                    } else {
                        feedBack.setSelect(true);
                    }
                    // Other options are left as they are; only the tapped one flips.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
