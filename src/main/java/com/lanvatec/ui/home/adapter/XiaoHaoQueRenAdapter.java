/*
 * Binds a CommodityListBean into a read-only confirmation row: a picture, the technician name from
 * getJishiName, the quantity, the name, and optional price, label and duration lines. Price, label
 * and duration hide when isEmpty says so, while the usage-count line always shows. No click
 * handling is attached, so the row only displays the bean's current values.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class XiaoHaoQueRenAdapter extends RecyclerviewBasicAdapter<CommodityListBean> {

    private OptListener optListener;

    public XiaoHaoQueRenAdapter(Context context, List<CommodityListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommodityListBean commodityListBean, final int position) {
        SimpleDraweeView iv2 = (SimpleDraweeView)holder.getView(R.id.iv2);
        TextView name = (TextView)holder.getView(R.id.tv1);
        TextView price = (TextView)holder.getView(R.id.tv2);
        TextView label = (TextView)holder.getView(R.id.tv3);
        TextView duration = (TextView)holder.getView(R.id.tv4);
        TextView useNum = (TextView)holder.getView(R.id.tv5);
        TextView tv_count = (TextView)holder.getView(R.id.tv_count);
        TextView tv_name = (TextView)holder.getView(R.id.tv_name);

        // The leading "" makes a null technician name or product name display as the word null.
        tv_name.setText(""+commodityListBean.getJishiName());
        tv_count.setText("x "+commodityListBean.getCount());
        name.setText(""+commodityListBean.getName());

        // The picture path is tested with TextUtils.isEmpty, so only null or zero length takes the
        // empty-URI branch; a literal null path would be parsed as a URI.
        String picPath = commodityListBean.getPicPath();
        if(!TextUtils.isEmpty(picPath)) {
            iv2.setImageURI(Uri.parse(picPath));
        }else{
            iv2.setImageURI(Uri.parse(""));
        }
        if(isEmpty(commodityListBean.getPrice())){price.setVisibility(View.GONE);}else{price.setVisibility(View.VISIBLE);price.setText("现价："+commodityListBean.getPrice());}
        if(isEmpty(commodityListBean.getLabel())){label.setVisibility(View.GONE);}else{label.setVisibility(View.VISIBLE);label.setText("标签："+commodityListBean.getLabel());}
        // The duration gets a month suffix after the value, so a duration of 3 shows the prefix,
        // then 3, then the suffix.
        if(isEmpty(commodityListBean.getDuration())){duration.setVisibility(View.GONE);}else{duration.setVisibility(View.VISIBLE);duration.setText("时长："+commodityListBean.getDuration()+"个月");}
        // This line has no isEmpty guard, so it always shows, and a null value is rendered as
        // text.
        useNum.setText("使用次数："+commodityListBean.getUseNum());

    }

    /**
     * Null, zero length, the literal null, or exactly one space count as empty; anything else,
     * including two spaces, does not.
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
