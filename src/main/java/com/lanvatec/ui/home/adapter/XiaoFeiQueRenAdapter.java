/*
 * Binds a ScanCustomerProjectList item into a read-only row: a picture, the technician name, the
 * quantity, the product name, and optional detail lines that hide when their field counts as
 * empty. Unlike the scan adapter for the same bean, it registers no click listeners and only
 * displays what the bean already holds.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.ScanCustomerProjectList;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class XiaoFeiQueRenAdapter extends RecyclerviewBasicAdapter<ScanCustomerProjectList> {

    private OptListener optListener;

    public XiaoFeiQueRenAdapter(Context context, List<ScanCustomerProjectList> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ScanCustomerProjectList scanCustomerProjectList, final int position) {
        SimpleDraweeView iv = (SimpleDraweeView)holder.getView(R.id.iv);
        TextView commodityName = (TextView)holder.getView(R.id.tv1);
        TextView useType = (TextView)holder.getView(R.id.tv2);
        TextView monthUseEndTime = (TextView)holder.getView(R.id.tv3);
        TextView useTime = (TextView)holder.getView(R.id.tv4);
        TextView ShengYuNum = (TextView)holder.getView(R.id.tv5);
        TextView tv_count = (TextView)holder.getView(R.id.tv_count);
        TextView tv_name = (TextView)holder.getView(R.id.tv_name);

        String commodityPicPath = scanCustomerProjectList.getCommodityPicPath();
        if(!TextUtils.isEmpty(commodityPicPath)) {
            iv.setImageURI(Uri.parse(commodityPicPath));
        }else{
            iv.setImageURI(Uri.parse(""));
        }

        // Concatenating with "" turns a null personnel name or commodity name into the displayed
        // word null.
        tv_name.setText(scanCustomerProjectList.getPersonnelName()+"");
        // The count is shown after an x and a space, so a count of 2 displays as x 2.
        tv_count.setText("x "+scanCustomerProjectList.getCount());

        commodityName.setText(scanCustomerProjectList.getCommodityName()+"");
        if(isEmpty(scanCustomerProjectList.getUseTypeLabel())){useType.setVisibility(View.GONE);}else{useType.setVisibility(View.VISIBLE);useType.setText(scanCustomerProjectList.getUseTypeLabel()+"");}
        // VISIBLE is set in every else branch because a recycled row may arrive with this view
        // already GONE from an earlier item.
        if (isEmpty(scanCustomerProjectList.getMonthUseEndTime())) {
            monthUseEndTime.setVisibility(View.GONE);
        } else {
            monthUseEndTime.setVisibility(View.VISIBLE);
            monthUseEndTime.setText("月到期日："+scanCustomerProjectList.getMonthUseEndTime());
        }
        // Here the usage time is shown without a unit suffix, unlike the same line in the scan
        // adapter.
        if(isEmpty(scanCustomerProjectList.getUseTime())){useTime.setVisibility(View.GONE);}else{useTime.setVisibility(View.VISIBLE);useTime.setText("使用时间："+scanCustomerProjectList.getUseTime());}
        // The line is hidden if either getUseNum or getTotalNum is zero; both must be non-zero for
        // the remaining count to appear.
        if(scanCustomerProjectList.getUseNum()==0||scanCustomerProjectList.getTotalNum()==0){ShengYuNum.setVisibility(View.GONE);}else{ShengYuNum.setVisibility(View.VISIBLE);scanCustomerProjectList.getUseNum();ShengYuNum.setText("剩余："+scanCustomerProjectList.getUseNum()+"次");}
    }

    /**
     * Same rule as the scan adapter: null, zero length, the literal null, or a single space count
     * as empty, and other whitespace does not.
     */
    public boolean isEmpty(String str){
        if(str==null||str.length()==0||str.equals("null")|| str.equals(" "))
        {
            return true;
        }else{
            return false;
        }
    }
}
