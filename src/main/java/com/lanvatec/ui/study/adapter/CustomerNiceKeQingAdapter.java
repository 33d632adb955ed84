/*
 * Binds one SelectCustomerRemarkBean to each row: a like count, like and collect icons, a
 * horizontal strip of attached files when present, and the personnel name, header, time and
 * remark. Taps on linear_dianzan, linear_shoucang and the file items all go to one optListener
 * with the row position. formatBigNum and isNumeric repeat the same logic as in
 * CustomerNiceGenJinAdapter, so the two copies need to change together.
 */
package com.lanvatec.ui.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvatec.R;
import com.lanvatec.bean.FileListBean;
import com.lanvatec.bean.SelectCustomerRemarkBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.Constants;

import java.util.List;

public class CustomerNiceKeQingAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCustomerRemarkBean> {
    private OptListener optListener;

    public CustomerNiceKeQingAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        // Base-class fields, set again after super.
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;

        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectCustomerRemarkBean selectCustomerRemarkBean, int position) {

        TextView tv_content = holder.getView(R.id.tv_content);

        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        RoundedImageView roundedImageView = holder.getView(R.id.roundedImageView);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);

        LinearLayout linear_dianzan = holder.getView(R.id.linear_dianzan);
        ImageView iv_dianzan = holder.getView(R.id.iv_dianzan);
        TextView tv_dianzan = holder.getView(R.id.tv_dianzan);

        LinearLayout linear_shoucang = holder.getView(R.id.linear_shoucang);
        ImageView iv_shoucang = holder.getView(R.id.iv_shoucang);

        // The like count is shortened by formatBigNum: 25000 splits into "2" and the next digit
        // "5", giving "2.5万".
        tv_dianzan.setText(formatBigNum(String.valueOf(selectCustomerRemarkBean.getLikeNum())));
        // Only 0 counts as off; any other ifLike or ifCollect value gets the pressed drawable.
        if(selectCustomerRemarkBean.getIfLike() == 0){
            iv_dianzan.setBackgroundResource(R.drawable.dianzan_normal);
        }else {
            iv_dianzan.setBackgroundResource(R.drawable.dianzan_press);
        }

        if(selectCustomerRemarkBean.getIfCollect() == 0){
            iv_shoucang.setBackgroundResource(R.drawable.shoucang_normal);
        }else {
            iv_shoucang.setBackgroundResource(R.drawable.shoucang_press);
        }

        List<FileListBean> fileList = selectCustomerRemarkBean.getFileList();
        // A new NiceKeQingListPicAdapter is built on each bind so a recycled row shows this row's
        // files. A null or empty list hides the strip.
        if(fileList != null && fileList.size()> 0){
            NiceKeQingListPicAdapter niceGenJinListPicAdapter = new NiceKeQingListPicAdapter(context,fileList,R.layout.item_genjin_nice,optListener);
            // canScrollHorizontally is forced to true so the strip scrolls sideways within the
            // vertical list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(niceGenJinListPicAdapter);

            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        String name = selectCustomerRemarkBean.getPersonnelName();
        // null, the literal "null", "" and a single space count as missing and blank the view. The
        // name, date, remark and header all use this test.
        if(name != null && !name.equals("null")&& !name.equals("")&& !name.equals(" ")){
            tv_name.setText(name);
        }else {
            tv_name.setText("");
        }
        String date = selectCustomerRemarkBean.getCreateDate();
        if(date != null && !date.equals("null")&& !date.equals("")&& !date.equals(" ")){
            tv_time.setText(date);
        }else {
            tv_time.setText("");
        }
        String remark = selectCustomerRemarkBean.getRemark();
        if(remark != null && !remark.equals("null")&& !remark.equals("")&& !remark.equals(" ")){
            tv_content.setText(remark);
        }else {
            tv_content.setText("");
        }

        String header = selectCustomerRemarkBean.getPersonnelHeader();
        if(header != null && !header.equals("null")&& !header.equals("")&& !header.equals(" ")){
            // The header path is appended to Constants.IP_PORT_DEFAULT_PICTURE. head_default is
            // shown when the load fails or the header is missing.
            Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE+header).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
        } else {
            Glide.with(context).load(R.drawable.head_default).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
        }

        // Both areas report the bind-time position, and the listener distinguishes them by v.
        linear_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

        linear_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

    }

    /**
     * 9999 stays "9999", 100000000 becomes "1亿", and 250000000 splits after its first digit into
     * "2" and "5", giving "2.5亿". Digit strings too large for an int make Integer.valueOf throw,
     * and the catch returns the input as it was.
     */
    public String formatBigNum(String themNum) {
        if(TextUtils.isEmpty(themNum)){
            return "0";
        }
        try {
            // 用于拼接返回的格式化字符串
            StringBuffer resultStr = new StringBuffer();
            // 判断传进来的是否是数字，如果不是数字，返回0
            if (!isNumeric(themNum)) {
                return "0";
            }
            // 将数字转成int类型
            int num = Integer.valueOf(themNum);
            if (num < 10000) { // 一万以内，不处理，直接返回
                resultStr.append(num);
            } else if(num == 10000){
                resultStr.append("1万");
            } else if (num > 10000 && num < 100000000) {
                // 将数字转成String类型，并截取，以获取到`万`前面的数字的长度（就是获取到一个数字够几位）
                String substring1 = String.valueOf(num).substring(0, String.valueOf(num).length() - 4);
                String substring2 = String.valueOf(num).substring(substring1.length(), String.valueOf(num).length() - 3);
                // A zero first decimal is dropped: 30400 gives substring1 "3" and digit "0", so
                // the result is "3万".
                if (Integer.valueOf(substring2) >= 1) {
                    resultStr.append(substring1);
                    resultStr.append(".");
                    resultStr.append(substring2);
                    resultStr.append("万");
                }else {
                    resultStr.append(substring1);
                    resultStr.append("万");
                }
            } else if(num == 100000000){
                resultStr.append("1亿");
            } else if (num > 100000000) {
                String substring1 = String.valueOf(num).substring(0, String.valueOf(num).length() - 8);
                String substring2 = String.valueOf(num).substring(substring1.length(), String.valueOf(num).length() - 7);
                if (Integer.valueOf(substring2) >= 1) {
                    resultStr.append(substring1);
                    resultStr.append(".");
                    resultStr.append(substring2);
                    resultStr.append("亿");
                }else {
                    resultStr.append(substring1);
                    resultStr.append("亿");
                }
            }
            return resultStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return themNum;
        }
    }

    /**
     * Scans backwards and returns false at the first non-digit; an empty string returns true.
     */
    public boolean isNumeric(String str) {
        int i = str.length();
        do {
            --i;
            if (i < 0)
                return true;
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    /**
     * Row of the remark with this id in the current list, or -1 when the id is null or the row is gone.
     */
    public int indexOfRemark(Integer remarkId) {
        for (int i = 0; remarkId != null && i < getDataSource().size(); i++) {
            if (remarkId == getDataSource().get(i).getCustomerRemarkId()) {
                return i;
            }
        }
        return -1;
    }
}
