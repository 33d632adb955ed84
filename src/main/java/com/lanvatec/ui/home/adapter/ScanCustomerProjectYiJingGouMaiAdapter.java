/*
 * Binds a ScanCustomerProjectList item into a recycled row: a product picture, the name, optional
 * detail lines that hide when their field counts as empty, a quantity and a technician name. The
 * three clickable views tv_jian, tv_jia and select_jishi only report the click and the row
 * position to the OptListener given to the constructor. Any change to the count or technician must
 * therefore be made by that listener in the bean, and the row rebound, before the row shows it.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.ScanCustomerProjectList;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ScanCustomerProjectYiJingGouMaiAdapter extends RecyclerviewBasicAdapter<ScanCustomerProjectList> {

    private OptListener optListener;

    public ScanCustomerProjectYiJingGouMaiAdapter(Context context, List<ScanCustomerProjectList> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ScanCustomerProjectList scanCustomerProjectList, final int position) {
        TextView tv_name=(TextView)holder.getView(R.id.tv_name);
        LinearLayout select_jishi=(LinearLayout)holder.getView(R.id.select_jishi);
        SimpleDraweeView iv = (SimpleDraweeView)holder.getView(R.id.iv);
        TextView commodityName = (TextView)holder.getView(R.id.tv1);
        TextView useType = (TextView)holder.getView(R.id.tv2);
        TextView monthUseEndTime = (TextView)holder.getView(R.id.tv3);
        TextView useTime = (TextView)holder.getView(R.id.tv4);
        TextView ShengYuNum = (TextView)holder.getView(R.id.tv5);
        // The +"" concatenation builds a String, so a null name appears as the text null rather
        // than as an empty line.
        commodityName.setText(scanCustomerProjectList.getCommodityName()+"");
        if(isEmpty(scanCustomerProjectList.getUseTypeLabel())){useType.setVisibility(View.GONE);}else{useType.setVisibility(View.VISIBLE);useType.setText(scanCustomerProjectList.getUseTypeLabel()+"");}
        // Each optional line sets VISIBLE as well as GONE because rows are recycled; without the
        // VISIBLE branch, a line hidden for one item would stay hidden for the next item bound to
        // that row.
        if(isEmpty(scanCustomerProjectList.getMonthUseEndTime())){monthUseEndTime.setVisibility(View.GONE);}else{monthUseEndTime.setVisibility(View.VISIBLE);monthUseEndTime.setText("月到期日："+scanCustomerProjectList.getMonthUseEndTime());}
        if(isEmpty(scanCustomerProjectList.getUseTime())){useTime.setVisibility(View.GONE);}else{useTime.setVisibility(View.VISIBLE);useTime.setText("使用时间："+scanCustomerProjectList.getUseTime()+"个月");}
        // The remaining-count line shows only when getUseNum and getTotalNum are both non-zero;
        // for example useNum 3 with totalNum 0 hides it, while useNum 3 with totalNum 10 shows 3.
        if(scanCustomerProjectList.getUseNum()==0||scanCustomerProjectList.getTotalNum()==0){ShengYuNum.setVisibility(View.GONE);}else{ShengYuNum.setVisibility(View.VISIBLE);ShengYuNum.setText("剩余："+scanCustomerProjectList.getUseNum()+"次");}

        TextView tv_jian=holder.getView(R.id.tv_jian);
        TextView tv_jia=holder.getView(R.id.tv_jia);
        TextView tv_result=holder.getView(R.id.tv_result);


        // The count shown here is only read from the bean; nothing in this adapter changes it.
        tv_result.setText(scanCustomerProjectList.getCount()+"");

        String personnelName = scanCustomerProjectList.getPersonnelName();

        // TextUtils.isEmpty checks only for null and zero length, so unlike isEmpty below it would
        // display a literal null name; with no name the prompt text is shown instead.
        if(TextUtils.isEmpty(personnelName)){
            tv_name.setText("选择技师");
        }else{
            tv_name.setText(personnelName);
        }

        String commodityPicPath = scanCustomerProjectList.getCommodityPicPath();
        // Both branches call setImageURI, so every bind sets a URI for this item instead of
        // leaving the recycled view's previous one in place.
        if(!TextUtils.isEmpty(commodityPicPath)) {
            iv.setImageURI(Uri.parse(commodityPicPath));
        }else{
            iv.setImageURI(Uri.parse(""));
        }

        // All three listeners call the same onOptClick with the position captured at bind time, so
        // the receiver can tell them apart only by the view v.
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

        select_jishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

    }
    /**
     * Treats a string as empty when it is null, has zero length, is the literal text null, or is
     * exactly one space; two spaces or " x" do not count as empty, and no trimming is done.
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
