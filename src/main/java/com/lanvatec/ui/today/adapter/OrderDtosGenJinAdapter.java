/*
 * Binds a customer row with an avatar and a name, loading the avatar through Glide. The listener
 * passed in is stored, but this binding attaches no click handlers.
 */
package com.lanvatec.ui.today.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvatec.R;
import com.lanvatec.bean.CustomerDtosBean;
import com.lanvatec.bean.customer.XiaoFeiRecordItem;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.Constants;

import java.util.List;

public class OrderDtosGenJinAdapter extends RecyclerviewBasicAdapter<CustomerDtosBean>  {


    private OptListener optListener;

    public OrderDtosGenJinAdapter(Context context, List<CustomerDtosBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerDtosBean customerDtosBean, final int position) {

        RoundedImageView roundedImageView = holder.getView(R.id.roundedImageView);
        TextView tvName = holder.getView(R.id.tv_name);

        // Null, empty, a single space and the literal text null all fall back to the default head
        // drawable. Anything else is appended to the picture base address from Constants, so the
        // header must be a path relative to that base.
        String personnelHeader = customerDtosBean.getPersonnelHeader();
        if (personnelHeader!=null&&!personnelHeader.equals("null")&&!personnelHeader.equals("")&&!personnelHeader.equals(" ")){
            // The default drawable is also the error image, so a failed load shows it as well;
            // skipMemoryCache(false) keeps the in-memory cache on.
            Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE+personnelHeader).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
        }else {
            Glide.with(context).load(R.drawable.head_default).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
        }

        tvName.setText(customerDtosBean.getCustomerName());
        List<XiaoFeiRecordItem> xiaoFeiRecordItemList = customerDtosBean.getCustomerOrderList();
        if (xiaoFeiRecordItemList!=null) {
            int size = xiaoFeiRecordItemList.size();
        }

    }



}
