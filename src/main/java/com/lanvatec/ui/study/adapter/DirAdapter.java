/*
 * Binds the top-level directory rows of a course outline. Each row shows a title and a
 * played/total count. When its DirBean is marked expanded, the row fills its nested RecyclerView
 * with either a DirAdapter2 of sub-directories or a DirClassDetailsAdapter of lessons. Expansion
 * state lives on the DirBean itself, so a click flips the flag and redraws the list. The adapter
 * passes itself as the nested adapter's OptListener, and onOptClick relays lesson clicks to the
 * listener given here, while the same EventBus is handed down so the lesson adapter can post to
 * it.
 */
package com.lanvatec.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.DirBean;
import com.lanvatec.bean.DirClassDetailsBean;
import com.lanvatec.bean.StudyProgressBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirAdapter extends RecyclerviewBasicAdapter<DirBean> implements OptListener {
    /**
     * Receives lesson clicks relayed by onOptClick; only the constructors that take a listener set
     * it.
     */
    private OptListener optListener;
    /**
     * Passed unchanged to every nested adapter; it stays null with the shorter constructors.
     */
    private EventBus eventBus;


    public DirAdapter(Context context, List<DirBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public DirAdapter(Context context, List<DirBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    public DirAdapter(Context context, List<DirBean> datas, int layoutId, OptListener optListener, EventBus eventBus) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.eventBus = eventBus;
    }


    @Override
    public void convert(ViewHolder holder, final DirBean bean, final int position) {
        holder.setText(R.id.tv_dir_name, bean.getTitle());

        convertLeafData(holder, bean, position);

    }

    /**
     * Sub-directories win over lessons: a bean with a tagList of 2 and a courseList of 5 gets a
     * DirAdapter2 with 2 rows, and its lessons are not shown here.
     */
    private void convertLeafData(ViewHolder holder, final DirBean bean, int position) {

        LinearLayout llParent = holder.getView(R.id.llParent);

        TextView tvCount = holder.getView(R.id.tv_dir_count);

        ImageView ivArrow = holder.getView(R.id.iv_arrow);

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // Shows played over total, so getPalyNum 3 and getCourseNum 10 give "3/10".
        tvCount.setText(bean.getPalyNum() + "/" + bean.getCourseNum());

        List<DirBean> tagList = bean.getTagList();

        List<DirClassDetailsBean> courseList = bean.getCourseList();


        if (bean.isExpanded()) {
            ivArrow.setBackgroundResource(R.drawable.hebing);
            recyclerView.setVisibility(View.VISIBLE);

            if (null != tagList && tagList.size() > 0) {
                // Sub-directories
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // A new nested adapter and layout manager are built on every bind of an expanded
                // row, so the child list always matches the bean's current tagList.
                DirAdapter2 dirAdapter2 = new DirAdapter2(context, tagList, R.layout.item_class_dir2, this,eventBus);
                recyclerView.setAdapter(dirAdapter2);


            } else if (courseList != null && courseList.size() > 0) {
                // Lessons
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                DirClassDetailsAdapter dirAdapter2 = new DirClassDetailsAdapter(context, courseList, R.layout.item_class_dir_details, this,eventBus);
                recyclerView.setAdapter(dirAdapter2);

            } else {
                // An expanded bean with no children keeps the expanded arrow but hides the empty
                // list.
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            ivArrow.setBackgroundResource(R.drawable.xiala);
            recyclerView.setVisibility(View.GONE);
        }

        // The listener is reattached on every bind because a recycled holder may now show another
        // bean; the anonymous class captures this bind's bean.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isExpand = !bean.isExpanded();
                bean.setExpanded(isExpand);
                // Rebinding every row redraws the arrows and nested lists from the flags stored in
                // the data.
                notifyDataSetChanged(); // 数据更改
            }
        });


    }


    @Override
    public void onOptClick(View v, Object object) {
        // Only clicks from a lesson row's linear_details view are relayed, and their object is
        // cast to the StudyProgressBean built by DirClassDetailsAdapter; clicks with any other id
        // are dropped.
        if (v.getId() == R.id.linear_details) {
            StudyProgressBean progressBean = (StudyProgressBean) object;
            optListener.onOptClick(v, progressBean);

        }
    }


}
