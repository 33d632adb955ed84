/*
 * Binds each PersonnelList to a row showing the name, red when the item is selected and dark
 * otherwise. It also restyles two fixed labels from the layout: part of the tv_zhuanjia text is
 * made bold and coloured, and the tv_jiage price is struck through. A tap anywhere on the row
 * passes the view and the row position to the OptListener, which owns any change to the selection;
 * the adapter only reads isSelect.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.home.PersonnelList;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class PersonnelListAdapter extends RecyclerviewBasicAdapter<PersonnelList> {
    private OptListener optListener;

    public PersonnelListAdapter(Context context, List<PersonnelList> dataSource, int layoutItemId, OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, PersonnelList personnelList, final int position) {
        RelativeLayout linear = (RelativeLayout) holder.getView(R.id.relayout);
        TextView tvName = (TextView) holder.getView(R.id.tv);
        TextView tv_zhuanjia = (TextView) holder.getView(R.id.tv_zhuanjia);
        TextView tv_jiage = (TextView) holder.getView(R.id.tv_jiage);
        LinearLayout linear1 = (LinearLayout) holder.getView(R.id.linear1);
        TextView tv_now = (TextView) holder.getView(R.id.tv_jiage_now);
        tvName.setText(personnelList.getName());
        if (personnelList.isSelect()) {
            tvName.setTextColor(Color.parseColor("#C2242B"));
        } else {
            tvName.setTextColor(Color.parseColor("#212121"));
        }
        // The spans are applied to the text already in the layout, not to bean data, so that text
        // must be at least five characters long or setSpan throws. Characters 0 to 4 become bold,
        // and characters 1 to 2 also take the colour.
        SpannableStringBuilder style = new SpannableStringBuilder(tv_zhuanjia.getText().toString());
        style.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#CCfd5055")), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_zhuanjia.setText(style);
        tv_jiage.getPaint().setFlags(tv_jiage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
    }
}
