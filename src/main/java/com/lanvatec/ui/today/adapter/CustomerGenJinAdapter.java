/*
 * Binds one customer row in a follow-up list: an initial badge, the name, and two nested lists,
 * one for follow-up records and one for orders. Each nested list gets a fresh adapter on every
 * bind, and a null or empty list is hidden instead. Image taps inside the follow-up records come
 * back through this adapter's own onOptClick and are passed on to the listener given to the
 * constructor.
 */
package com.lanvatec.ui.today.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.CustomerDtosBean;
import com.lanvatec.bean.CustomerTailRecordDtosBean;
import com.lanvatec.bean.customer.XiaoFeiRecordItem;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;
import java.util.regex.Pattern;

public class CustomerGenJinAdapter extends RecyclerviewBasicAdapter<CustomerDtosBean> implements OptListener {


    private OptListener optListener;
    private Context context;

    public CustomerGenJinAdapter(Context context, List<CustomerDtosBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerDtosBean customerDtosBean, final int position) {
        TextView tvHead = holder.getView(R.id.tv_head);
        TextView tvName = holder.getView(R.id.tv_name);
        RecyclerView recyclerview2 = holder.getView(R.id.recyclerview2);
        RecyclerView recyclerview1 = holder.getView(R.id.recyclerview1);


        String customerName = customerDtosBean.getCustomerName();
        // Null, empty, a single space and the literal text null all count as no name. In that case
        // the name and the badge are cleared.
        if (customerName!=null&&!customerName.equals("")&&!customerName.equals(" ")&&!customerName.equals("null")){
            tvHead.setText(customerName);
            // The badge shows only the first character. For a name like anna it becomes A, while a
            // Chinese first character is shown unchanged.
            String substring = customerName.substring(0, 1);
            tvHead.setText(substring);
            boolean chinese = isChinese(substring);
            if (!chinese) {
                tvHead.setText(substring.toUpperCase());
            }
            tvName.setText(customerName);
        }else {
            tvHead.setText("");
            tvName.setText("");
        }

        List<CustomerTailRecordDtosBean> customerTailRecordList = customerDtosBean.getCustomerTailRecordList();
        if (customerTailRecordList != null && customerTailRecordList.size() > 0) {
            recyclerview1.setVisibility(View.VISIBLE);
            // This adapter is passed as the listener, so image taps from the records route through
            // onOptClick below.
            TodayGenJinAdapter xiaoFeiRecordItemAdapter = new TodayGenJinAdapter(context, customerTailRecordList, R.layout.item_today_genjin1, this);
            recyclerview1.setAdapter(xiaoFeiRecordItemAdapter);
            // Vertical scrolling is turned off on the nested list, so vertical drags go to the
            // outer list.
            recyclerview1.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            });
        } else {
            recyclerview1.setVisibility(View.GONE);
        }

        List<XiaoFeiRecordItem> customerOrderList = customerDtosBean.getCustomerOrderList();
        if (customerOrderList != null && customerOrderList.size() > 0) {
            recyclerview2.setVisibility(View.VISIBLE);
            DingDanGenJinAdapter dingDanGenJinAdapter = new DingDanGenJinAdapter(context, customerOrderList, R.layout.fragment_xiaofei_record_item);
            // Same non-scrolling manager as the record list, so the order list also leaves
            // scrolling to the outer list.
            recyclerview2.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            });
            recyclerview2.setAdapter(dingDanGenJinAdapter);
        } else {
            recyclerview2.setVisibility(View.GONE);
        }
    }


    @Override
    public void onOptClick(View view, Object t) {
        switch (view.getId()) {
            // Only the image tap is handled. Its payload is cast to String as the image path and
            // forwarded unchanged; a non-String payload would throw here.
            case R.id.iv: {
                String imgUrl = (String) t;
                if (optListener != null) {
                    optListener.onOptClick(view, imgUrl);
                }
                break;
            }
        }
    }


    //判断是否全为中文汉字
    public boolean isChinese(String str) {
        // Tests each character on its own against the basic CJK unified ideograph range. The first
        // character outside the range returns false, and an empty string returns true.
        String regEx = "[\u4e00-\u9fa5]";
        for (int i = 0; i < str.length(); i++) {
            if (!Pattern.matches(regEx, str.substring(i, i + 1))) {
                return false;
            }
        }
        return true;
    }
}
