/*
 * Binds each PersonnelList to a single text view showing its name and forwards a tap on that text
 * to the OptListener with the row position. Selection and any follow-up are left to the listener.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.home.PersonnelList;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class PersonnelListAdapterTwo extends RecyclerviewBasicAdapter<PersonnelList> {
    private OptListener optListener;

    public PersonnelListAdapterTwo(Context context, List<PersonnelList> dataSource, int layoutItemId, OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, PersonnelList personnelList, final int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv);
        tvName.setText(personnelList.getName());
        // Only the name text is clickable, not the whole row, so taps outside the text view do
        // nothing.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
