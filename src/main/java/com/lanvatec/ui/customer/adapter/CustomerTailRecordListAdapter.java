/*
 * Binds each tail-record entry into a row: author avatar, name, creation date, a three-column grid
 * of attached pictures, the remark, bedding and comment texts with placeholders when blank, and
 * two nested lists for labels and stages, and a voice row with its length when the entry has a
 * clip. The constructor computes the picture cell size once and every bind hands it, with the
 * caller's OptListener, to a fresh picture adapter, so taps on pictures reach the screen that owns
 * this list; a tap on the voice row reaches it too, with the row's position. Paging, pull-to-load
 * and data state reporting come from the base class, which receives the PullLoadMoreRecyclerView
 * and DataStateListener.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.FileListBean;
import com.lanvatec.bean.LabelListBean;
import com.lanvatec.bean.StageListBean;
import com.lanvatec.bean.customer.CustomerTailRecord;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.screen.DensityUtil;
import com.lanvatec.utils.screen.ScreenUtil;

import java.io.IOException;
import java.util.List;

/**
 *  小尾记录
 */
public class CustomerTailRecordListAdapter extends RecyclerviewBasicPageAdapterTwo<CustomerTailRecord> {
    /**
     * Gets taps on the voice row and is forwarded to each nested picture adapter.
     */
    private OptListener optListener ;
    /**
     * Pixel size of one picture cell, fixed at construction. Example: a 1080px wide screen where
     * 20dp converts to 60px gives (1080 - 60) / 3 = 340.
     */
    private int height ;
    public CustomerTailRecordListAdapter(Context context, int layout_id, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, OptListener optListener ,DataStateListener stateListener) {
        super(context, layout_id, pullLoadMoreRecyclerView, stateListener);
        // Inherited fields, assigned here as well as passed to the base constructor.
        this.pMRecyclerView = pullLoadMoreRecyclerView;
        this.dataStateListener = stateListener;
        this.optListener = optListener ;
        // Usable width: full screen width minus 20dp converted to pixels, before the division into
        // three columns.
        int screenWidth = ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(20.0F) ;
        // 每行三张图片
        height = screenWidth / 3 ;

    }

    @Override
    public void convert(ViewHolder holder, CustomerTailRecord customerTailRecord, int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_voice);
        LinearLayout lableLayout = (LinearLayout) holder.getView(R.id.linear_lable);
        RecyclerView lableRecycler = (RecyclerView) holder.getView(R.id.recycler_lable);


        LinearLayout lableLayout2 = (LinearLayout) holder.getView(R.id.linear_lable2);
        RecyclerView lableRecycler2 = (RecyclerView) holder.getView(R.id.recycler_xiaoguo);

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);

        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        TextView tv_pudian = (TextView) holder.getView(R.id.tv_pudian);

        TextView tv_record = (TextView) holder.getView(R.id.tv_record);
        TextView tv_dianping_content = (TextView) holder.getView(R.id.tv_dianp_content);

        RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);

        // The avatar is only loaded when the header string is non-empty; a null or empty value
        // clears the view's current image.
        if (!TextUtils.isEmpty(customerTailRecord.getPersonnelHeader())) {
            simpleDraweeView.setImageURI(Uri.parse(customerTailRecord.getPersonnelHeader()));
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }

        tv_name.setText(customerTailRecord.getPersonnelName());

        // String concatenation turns the date into text, so a null date appears as the word
        // "null".
        tv_time.setText(customerTailRecord.getCreateDate()+"");

        // The voice row shows only for an entry with a clip; a tap passes the position to the screen,
        // which plays the clip.
        if (!isEmpty(customerTailRecord.getVoicePath())) {
            linearLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_seconds)).setText(customerTailRecord.getSecond() + "s");
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, position);
                }
            });
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        List<FileListBean> fileListBeans = customerTailRecord.getFileList();
        // The grid is shown only when at least one file is attached; null and empty lists both
        // hide it with GONE, so it takes no space.
        if (fileListBeans != null && fileListBeans.size() >0) {

            //显示图片
                recycler.setVisibility(View.VISIBLE);

                // A new adapter is built on every bind, carrying the shared cell height and the
                // listener.
                CustomerRecordListPicAdapter adapter
                        = new CustomerRecordListPicAdapter(context,fileListBeans, R.layout.activity_customer_record_list_pic_item, height, optListener);

                // Vertical scrolling is switched off so the nested grid lays out all its rows
                // inside the outer item rather than scrolling on its own.
                recycler.setLayoutManager(new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recycler.setAdapter(adapter);

        }else {
            recycler.setVisibility(View.GONE);
        }

        String remark = customerTailRecord.getRemark();
        // A remark counts as empty when it is null, the literal text "null", an empty string or a
        // single space; anything else, even two spaces, is shown as is.
        if (remark != null && !remark.equals("null") &&!remark.equals("") && !remark.equals(" ")){
            tv_record.setText(customerTailRecord.getRemark());//备注
        }else {
            tv_record.setText("暂无备注内容");
        }


        String beddingRemark = customerTailRecord.getBeddingRemark();
        // Same emptiness test as the remark, with its own placeholder text.
        if (beddingRemark != null && !beddingRemark.equals("null") &&!beddingRemark.equals("") && !beddingRemark.equals(" ")) {
            tv_pudian.setText(beddingRemark);
        }else {
            tv_pudian.setText("暂无铺垫内容");
        }


        String comment = customerTailRecord.getComment();
        // Both branches set the text colour, so a reused row never keeps the colour from the other
        // case.
        if (comment != null && !comment.equals("null") &&!comment.equals("") && !comment.equals(" ")){
            tv_dianping_content.setText(comment);
            tv_dianping_content.setTextColor(Color.parseColor("#C2242B"));//点评
        }else {
            tv_dianping_content.setTextColor(Color.parseColor("#888787"));
            tv_dianping_content.setText("暂无点评内容");//点评
        }


        List<LabelListBean> labelList = customerTailRecord.getLabelList();
        // Labels use a four-column grid; the whole label section is hidden when the list is null
        // or empty.
        if (labelList != null && labelList.size() >0) {
            lableLayout.setVisibility(View.VISIBLE);
            lableRecycler.setLayoutManager(new GridLayoutManager(context,4));
                LableProjectAdapter2 adapter = new LableProjectAdapter2(context, labelList, R.layout.item_lable_item);
                lableRecycler.setAdapter(adapter);
        }else {
            lableLayout.setVisibility(View.GONE);
        }


        List<StageListBean> stageList = customerTailRecord.getStageList();
        // Stages are shown as a plain vertical list inside their own section, hidden when null or
        // empty.
        if (stageList != null && stageList.size() > 0) {
            lableLayout2.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            LableProjectAdapter3 adapter = new LableProjectAdapter3(context, stageList, R.layout.item_lable_item3);
            lableRecycler2.setLayoutManager(linearLayoutManager);
            lableRecycler2.setAdapter(adapter);
        } else {
            lableLayout2.setVisibility(View.GONE);
        }

    }

    private  boolean isEmpty(String str) {
        if (  str == null || str.equals("null") || str.equals(" ") || str.equals("") ){
            return true ;
        }
        return false ;
    }

    private int getTimes(String time) {
        MediaPlayer m = new MediaPlayer();
        int int_time = 0;
        try {
            m.setDataSource(time);
            m.prepare();
            int_time = m.getDuration();
            m.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return int_time;
    }
}
