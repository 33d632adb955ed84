/*
 * Shows one line per ProjectHandworkListBean: the commodity name and its operation count after an
 * x. The constructor also stores the given DataStateListener in a field this class does not
 * declare, so the value goes to the dataStateListener inherited from RecyclerviewBasicAdapter.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.home.ProjectHandworkListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhiBiaoHandDetailsAdapter extends RecyclerviewBasicAdapter<ProjectHandworkListBean> {

    private OptListener optListener;
    private Context context;
    public ZhiBiaoHandDetailsAdapter(Context context, List<ProjectHandworkListBean> datas, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
        this.context=context;
        // Assigned after super returns, so the base constructor runs without this listener set.
        this.dataStateListener=dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, final ProjectHandworkListBean projectHandworkListBean, final int position) {
        TextView tv1 = (TextView)holder.getView(R.id.tv1);
        TextView tv2 = (TextView)holder.getView(R.id.tv2);
        tv1.setText(projectHandworkListBean.getCommodityName());
        // There is no space after the x here, so an operation count of 5 shows as x5.
        tv2.setText("x"+projectHandworkListBean.getOperationNum());

    }
}
