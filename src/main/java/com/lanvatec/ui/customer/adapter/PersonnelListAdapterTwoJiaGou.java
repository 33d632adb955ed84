/*
 * Does the same binding as the name-only personnel list, but looks up its text view under the tv2
 * id, so it pairs with a layout that uses that id. The name is shown, and a tap on it reports the
 * view and the row position to the OptListener.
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

public class PersonnelListAdapterTwoJiaGou extends RecyclerviewBasicAdapter<PersonnelList> {
    private OptListener optListener;

    public PersonnelListAdapterTwoJiaGou(Context context, List<PersonnelList> dataSource, int layoutItemId, OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, PersonnelList personnelList, final int position) {
        // The position passed on click is the bind-time index, captured as a final parameter.
        TextView tvName = (TextView) holder.getView(R.id.tv2);
        tvName.setText(personnelList.getName());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
