/*
 * Binds customer follow-up records: remark, bedding remark and creation time text, then nested
 * lists for attached files, labels and stages. Each nested RecyclerView gets a new adapter over
 * the bean's list on every bind and is hidden when that list is null or empty. The picture cell
 * size is computed once in the constructor from the screen width. It is passed, with the shared
 * OptListener, to YuYueGenJinListPicAdapter, so picture clicks reach this adapter's owner.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.CustomerTailListBean;
import com.lanvatec.bean.FileListBean;
import com.lanvatec.bean.LabelListBean;
import com.lanvatec.bean.StageListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.decoration.DividerGridItemDecoration;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.screen.DensityUtil;
import com.lanvatec.utils.screen.ScreenUtil;

import java.util.List;

public class YuYueGenJinAdapter extends RecyclerviewBasicAdapter<CustomerTailListBean> {
    /**
     * Not used by this class's own views; it is only handed to the picture adapter.
     */
    private OptListener optListener;
    private Context context;
    /**
     * Calculated once in the constructor and reused for every row's picture grid.
     */
    private int height;


    public YuYueGenJinAdapter(Context context, List<CustomerTailListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context=context;
        // The screen width minus dpToPx(60), split into three integer parts to match the
        // three-column grid. For example, a width of 1080 with dpToPx returning 180 gives (1080 -
        // 180) / 3 = 300.
        height=(ScreenUtil.getInstance().getScreenWidth()- DensityUtil.getInstance().dpToPx(60.0F))/3;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerTailListBean bean, final int position) {
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_genjin_time = holder.getView(R.id.tv_genjin_time);
        TextView tv_pudian = holder.getView(R.id.tv_pudian);
        // Null, the text null, empty and a single space all fall back to the placeholder text, so
        // the remark line is never blank.
        if (bean.getRemark()!=null&&!bean.getRemark().equals("null")&&!bean.getRemark().equals("")&&!bean.getRemark().equals(" ")){
            tv_content.setText(bean.getRemark());
        }else {
            tv_content.setText("暂无备注");
        }
        if (bean.getBeddingRemark()!=null&&!bean.getBeddingRemark().equals("null")&&!bean.getBeddingRemark().equals("")&&!bean.getBeddingRemark().equals(" ")){
            tv_pudian.setText(bean.getBeddingRemark());
        }else {
            tv_pudian.setText("暂无铺垫");
        }
        if (bean.getCreateDate()!=null&&!bean.getCreateDate().equals("null")&&!bean.getCreateDate().equals("")&&!bean.getCreateDate().equals(" ")){
            tv_genjin_time.setText(bean.getCreateDate());
        }else {
            tv_genjin_time.setText("");
        }

        RecyclerView rv_leaf = holder.getView(R.id.recycler_leaf);

        List<FileListBean> fileList=bean.getFileList();

        // Files are shown only when present; otherwise the grid is hidden.
        if (fileList!=null&&fileList.size()>0){
            rv_leaf.setVisibility(View.VISIBLE);

            YuYueGenJinListPicAdapter picAdapter=new YuYueGenJinListPicAdapter(context,fileList, R.layout.activity_customer_record_list_pic_item,height,optListener);
            // Vertical scrolling is turned off, so the grid does not scroll inside the outer list.
            rv_leaf.setLayoutManager(new GridLayoutManager(context,3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            if (rv_leaf.getItemDecorationCount()==0){
                rv_leaf.addItemDecoration(new DividerGridItemDecoration(context));
            }
            rv_leaf.setAdapter(picAdapter);
        }else {
            rv_leaf.setVisibility(View.GONE);
        }


        LinearLayout linear_label= holder.getView(R.id.linear_lable);
         RecyclerView recycler_label = holder.getView(R.id.recycler_lable);

        LinearLayout linear_label2= holder.getView(R.id.linear_lable2);
        RecyclerView recycler_label2 = holder.getView(R.id.recycler_xiaoguo);

        List<LabelListBean> labelList = bean.getLabelList();

        // Labels use a four-column grid, while stages below use a single-column linear list.
        if (labelList!=null&&labelList.size()>0){
            linear_label.setVisibility(View.VISIBLE);

            recycler_label.setLayoutManager(new GridLayoutManager(context,4));
            LableProjectAdapter2 lableProjectAdapter2=new LableProjectAdapter2(context,labelList,R.layout.item_lable_item);
            recycler_label.setAdapter(lableProjectAdapter2);

        }else {
            linear_label.setVisibility(View.GONE);
        }


        List<StageListBean> stageList= bean.getStageList();

        // A null or empty stage list hides the whole linear_lable2 block, not just its list.
        if (stageList!=null&&stageList.size()>0){
            linear_label2.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            LableProjectAdapter3 lableProjectAdapter3=new LableProjectAdapter3(context,stageList,R.layout.item_lable_item3);
            recycler_label2.setLayoutManager(linearLayoutManager);
            recycler_label2.setAdapter(lableProjectAdapter3);

        }else {
            linear_label2.setVisibility(View.GONE);
        }

    }
}
