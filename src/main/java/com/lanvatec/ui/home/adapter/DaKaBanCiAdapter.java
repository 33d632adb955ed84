/*
 * Binds a list of SelectWorkdTimeListBean entries into rows that show a name, a start time and an
 * end time, and highlights every row whose bean reports isSelect. The base adapter calls convert
 * with each bean and its position. convert styles the row and adds a click handler that passes the
 * tapped view and position to the OptListener. convert only reads isSelect, so the highlight moves
 * only after the listener's owner updates the beans and the rows are bound again.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.SelectWorkdTimeListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class DaKaBanCiAdapter extends RecyclerviewBasicAdapter<SelectWorkdTimeListBean> {
    /**
     * May be null; taps are then ignored, as onClick checks for it before calling.
     */
    private OptListener optListener;

    public DaKaBanCiAdapter(Context context, List<SelectWorkdTimeListBean> datas, int layoutId,
                            OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectWorkdTimeListBean selectWorkdTimeListBean, final int position) {
        TextView tvStartTime=holder.getView(R.id.tv_ban_start_time);
        TextView tvEndTime=holder.getView(R.id.tv_ban_end_time);
        TextView tvBan=holder.getView(R.id.tv_ban);
        TextView tvBanAgain=holder.getView(R.id.tv_ban);
        LinearLayout linearBanBg=holder.getView(R.id.linear_ban_bg);
        // Both branches set the background and every text color, because a recycled row keeps
        // whatever styling the previous bean gave it.
        if(selectWorkdTimeListBean.isSelect()){
            linearBanBg.setBackgroundResource(R.drawable.shape_banci_press);
            tvBanAgain.setTextColor(Color.parseColor("#BC3E3F"));
            tvStartTime.setTextColor(Color.parseColor("#BC3E3F"));
            tvEndTime.setTextColor(Color.parseColor("#BC3E3F"));
            tvBan.setTextColor(Color.parseColor("#BC3E3F"));
        }else{
            linearBanBg.setBackgroundResource(R.drawable.shape_banci_normal);
            tvStartTime.setTextColor(Color.parseColor("#212121"));
            tvEndTime.setTextColor(Color.parseColor("#212121"));
            tvBan.setTextColor(Color.parseColor("#212121"));
            tvBanAgain.setTextColor(Color.parseColor("#212121"));
        }

        tvBan.setText(selectWorkdTimeListBean.getName());
        tvStartTime.setText(selectWorkdTimeListBean.getStartWorkTime());
        tvEndTime.setText(selectWorkdTimeListBean.getEndWorkTime());
        linearBanBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(optListener!=null){
                    // The position is the one captured when convert last ran for this row, so the
                    // listener receives the index the row had at bind time.
                    optListener.onOptClick(view,position);
                }
            }
        });
    }
}
