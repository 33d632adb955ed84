/*
 * Binds one CustomerTailRecord to each row: a like count, like and collect icons, an optional
 * horizontal strip of attached files, and author, text and time whose source depends on shareType.
 * shareType 1 shows the personnel name, header and remark and hides linear. shareType 2 shows
 * linear with the shop name and header, puts the remark in tv_content2 and puts the comment in
 * tv_content. Taps on linear_dianzan, linear_shoucang and the file items all reach the same
 * optListener, which tells them apart by the clicked View and the row position.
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
import com.lanvatec.bean.customer.CustomerTailRecord;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.Constants;

import java.util.List;

public class CustomerNiceGenJinAdapter extends RecyclerviewBasicPageAdapterTwo<CustomerTailRecord> {

    private OptListener optListener;

    public CustomerNiceGenJinAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        // These fields are not declared here; they belong to the base class and are set again
        // after super.
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;

        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CustomerTailRecord customerTailRecord, int position) {

        LinearLayout linear = holder.getView(R.id.linear);
        TextView tv_content = holder.getView(R.id.tv_content);

        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        RecyclerView recyclerview2 = holder.getView(R.id.recyclerview2);
        TextView tv_content2 = holder.getView(R.id.tv_content2);
        RoundedImageView roundedImageView = holder.getView(R.id.roundedImageView);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);

        LinearLayout linear_dianzan = holder.getView(R.id.linear_dianzan);
        ImageView iv_dianzan = holder.getView(R.id.iv_dianzan);
        TextView tv_dianzan = holder.getView(R.id.tv_dianzan);

        LinearLayout linear_shoucang = holder.getView(R.id.linear_shoucang);
        ImageView iv_shoucang = holder.getView(R.id.iv_shoucang);

        // The int like count is turned into a string so formatBigNum can shorten it; 12345 shows
        // as "1.2万".
        tv_dianzan.setText(formatBigNum(String.valueOf(customerTailRecord.getLikeNum())));
        // ifLike and ifCollect treat only 0 as off, and any other value gets the pressed drawable.
        if(customerTailRecord.getIfLike() == 0){
            iv_dianzan.setBackgroundResource(R.drawable.dianzan_normal);
        }else {
            iv_dianzan.setBackgroundResource(R.drawable.dianzan_press);
        }

        if(customerTailRecord.getIfCollect() == 0){
            iv_shoucang.setBackgroundResource(R.drawable.shoucang_normal);
        }else {
            iv_shoucang.setBackgroundResource(R.drawable.shoucang_press);
        }

        int shareType = customerTailRecord.getShareType();

        List<FileListBean> fileList = customerTailRecord.getFileList();
        // A new NiceGenJinListPicAdapter and layout manager are built on every bind, replacing
        // whatever a recycled row held.
        if(fileList != null && fileList.size()> 0){
            NiceGenJinListPicAdapter niceGenJinListPicAdapter = new NiceGenJinListPicAdapter(context,fileList,R.layout.item_genjin_nice,optListener);
            // canScrollHorizontally is forced to true so the strip scrolls sideways inside the
            // vertical list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };

            // Files go to recyclerview for shareType 1 and to recyclerview2 for every other value,
            // and the unused strip is hidden. A null or empty list hides both strips.
            if(shareType == 1){
                recyclerView.setVisibility(View.VISIBLE);
                recyclerview2.setVisibility(View.GONE);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(niceGenJinListPicAdapter);
            }else {
                recyclerView.setVisibility(View.GONE);
                recyclerview2.setVisibility(View.VISIBLE);
                recyclerview2.setLayoutManager(linearLayoutManager);
                recyclerview2.setAdapter(niceGenJinListPicAdapter);
            }
        }else {
            recyclerView.setVisibility(View.GONE);
            recyclerview2.setVisibility(View.GONE);
        }

        // Any shareType other than 1 or 2 leaves linear, tv_name, tv_content, tv_content2 and the
        // image as the last binding set them.
        if(shareType == 1){
            linear.setVisibility(View.GONE);

            String remark = customerTailRecord.getRemark();
            // null, the literal text "null", "" and a single space all count as missing and blank
            // the view. The same test guards every string below.
            if(remark != null && !remark.equals("null")&& !remark.equals("")&& !remark.equals(" ")){
                tv_content.setText(remark);
            }else {
                tv_content.setText("");
            }

            String name = customerTailRecord.getPersonnelName();
            if(name != null && !name.equals("null")&& !name.equals("")&& !name.equals(" ")){
                tv_name.setText(name);
            }else {
                tv_name.setText("");
            }

            String header = customerTailRecord.getPersonnelHeader();
            if(header != null && !header.equals("null")&& !header.equals("")&& !header.equals(" ")){
                // The header is a path appended to Constants.IP_PORT_DEFAULT_PICTURE. A failed
                // load falls back to head_default, which is also loaded directly when the header
                // is missing.
                Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE+header).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
            } else {
                Glide.with(context).load(R.drawable.head_default).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
            }
        }else if(shareType == 2){
            linear.setVisibility(View.VISIBLE);

            String shopName = customerTailRecord.getShopName();
            if(shopName != null && !shopName.equals("null")&& !shopName.equals("")&& !shopName.equals(" ")){
                tv_name.setText(shopName);
            }else {
                tv_name.setText("");
            }

            String shopHeader = customerTailRecord.getShopHeader();
            if(shopHeader != null && !shopHeader.equals("null")&& !shopHeader.equals("")&& !shopHeader.equals(" ")){
                Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE+shopHeader).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
            } else {
                Glide.with(context).load(R.drawable.head_default).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
            }

            String remark = customerTailRecord.getRemark();
            if(remark != null && !remark.equals("null")&& !remark.equals("")&& !remark.equals(" ")){
                tv_content2.setText(remark);
            }else {
                tv_content2.setText("");
            }

            String comment = customerTailRecord.getComment();
            if(comment != null && !comment.equals("null")&& !comment.equals("")&& !comment.equals(" ")){
                // For shareType 2, tv_content carries the comment and the remark moves to
                // tv_content2.
                tv_content.setText(comment);
            }else {
                tv_content.setText("");
            }
        }

        String date = customerTailRecord.getCreateDate();
        if(date != null && !date.equals("null")&& !date.equals("")&& !date.equals(" ")){
            tv_time.setText(date);
        }else {
            tv_time.setText("");
        }

        // Both click areas send the bind-time position, and the listener tells them apart by v.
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
     * Values below 10000 come back unchanged, and exactly 10000 or 100000000 become "1万" or "1亿".
     * Larger values keep the leading part plus one truncated decimal. For 12345 (length 5),
     * substring1 is "1" and substring2 is the next digit "2", giving "1.2万". 129999 gives "12.9万",
     * with no rounding. 123456789 splits after its first digit into "1" and "2", giving "1.2亿".
     * Empty or non-digit input returns "0".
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
                // A zero first decimal is dropped rather than shown as ".0": 10500 gives digit
                // "0", so the result is "1万".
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
                // Same split as the 万 branch, shifted four places: the digits above the last
                // eight, then the next digit.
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
     * Walks back from the last character. It returns false at the first non-digit and true once
     * every character has passed, which includes an empty string. Character.isDigit also accepts
     * non-ASCII digits.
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
     * Row of the record with this id in the current list, or -1 when the id is null or the row is gone.
     */
    public int indexOfRecord(Integer recordId) {
        for (int i = 0; recordId != null && i < getDataSource().size(); i++) {
            if (recordId == getDataSource().get(i).getId()) {
                return i;
            }
        }
        return -1;
    }
}
