/*
 * Binds one follow-up record inside a customer row of the day's follow-up list: its remark and
 * time, then nested lists for its pictures, labels and stages, each built with a new adapter over
 * the bean's list on every bind and hidden when that list is null or empty. Picture taps come back
 * from TodayGenJInListPicAdapter as (R.id.iv, file path) and go straight to the listener given to
 * the constructor.
 */
package com.lanvatec.ui.today.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.CustomerTailRecordDtosBean;
import com.lanvatec.bean.PicListBean;
import com.lanvatec.bean.TailLabelListBean;
import com.lanvatec.bean.TailStageListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TodayGenJinAdapter extends RecyclerviewBasicAdapter<CustomerTailRecordDtosBean> {

    private OptListener optListener;

    public TodayGenJinAdapter(Context context, List<CustomerTailRecordDtosBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerTailRecordDtosBean bean, final int position) {
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_genjin_time = holder.getView(R.id.tv_genjin_time);
        RecyclerView recycler_pic = holder.getView(R.id.recycler_pic);
        RecyclerView recycler_label = holder.getView(R.id.recycler_lable);
        RecyclerView recycler_stage = holder.getView(R.id.recycler_xiaoguo);

        if (!TextUtils.isEmpty(bean.getRemark())) {
            tv_content.setText(bean.getRemark());
        } else {
            tv_content.setText("暂无备注");
        }
        tv_genjin_time.setText(bean.getCreateDate());

        List<PicListBean> fileList = bean.getFileList();
        if (fileList != null && fileList.size() > 0) {
            recycler_pic.setVisibility(View.VISIBLE);
            recycler_pic.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recycler_pic.setAdapter(new TodayGenJInListPicAdapter(context, fileList, R.layout.item_today_genjin_pic, optListener));
        } else {
            recycler_pic.setVisibility(View.GONE);
        }

        List<TailLabelListBean> labelList = bean.getLabelList();
        if (labelList != null && labelList.size() > 0) {
            recycler_label.setVisibility(View.VISIBLE);
            recycler_label.setLayoutManager(new GridLayoutManager(context, 4));
            recycler_label.setAdapter(new LabelGenJinAdapter(context, labelList, R.layout.item_today_genjin_label));
        } else {
            recycler_label.setVisibility(View.GONE);
        }

        List<TailStageListBean> stageList = bean.getStageList();
        if (stageList != null && stageList.size() > 0) {
            recycler_stage.setVisibility(View.VISIBLE);
            recycler_stage.setLayoutManager(new LinearLayoutManager(context));
            recycler_stage.setAdapter(new GenJinAdapter100(context, stageList, R.layout.item_today_genjin_stage));
        } else {
            recycler_stage.setVisibility(View.GONE);
        }
    }
}
