/*
 * Binds second-level and deeper directory rows, using the same shape as the top-level directory
 * adapter but with different arrow drawables. An expanded row holding a tagList nests another
 * DirAdapter2, so the outline can go to any depth. A row holding only lessons nests a
 * DirClassDetailsAdapter instead. Each level registers itself as its child's OptListener and
 * relays lesson clicks one level up through onOptClick, so a tap deep in the tree climbs the chain
 * of adapters to the outermost listener. Expanded state is read from and written to each DirBean,
 * and the EventBus is handed unchanged to every level.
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

public class DirAdapter2 extends RecyclerviewBasicAdapter<DirBean> implements OptListener {
    //课程目录二级适配器
    private OptListener optListener;
    /**
     * May be null when a shorter constructor is used; every nested adapter receives the same
     * reference.
     */
    private EventBus eventBus;


    public DirAdapter2(Context context, List<DirBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public DirAdapter2(Context context, List<DirBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    public DirAdapter2(Context context, List<DirBean> datas, int layoutId, OptListener optListener, EventBus eventBus) {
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
     * The count text, the arrow and the nested list are all rebuilt from the bean on every bind,
     * because views are recycled between beans.
     */
    private void convertLeafData(ViewHolder holder, final DirBean bean, int position) {

        ImageView ivArrow = holder.getView(R.id.iv_arrow);

        LinearLayout llParent = holder.getView(R.id.llParent);

        TextView tvCount = holder.getView(R.id.tv_dir_count);

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        // Example: getPalyNum 4 and getCourseNum 9 show "4/9".
        tvCount.setText(bean.getPalyNum() + "/" + bean.getCourseNum());

        List<DirBean> tagList = bean.getTagList();

        List<DirClassDetailsBean> courseList = bean.getCourseList();

        // The arrow drawable tracks the flag: arrow_up while expanded and arrow_down while
        // collapsed.
        if (bean.isExpanded()) {
            ivArrow.setBackgroundResource(R.drawable.arrow_up);
            recyclerView.setVisibility(View.VISIBLE);

            // When both lists are filled, tagList takes priority, so lessons beside
            // sub-directories stay hidden at this level.
            if (null != tagList && tagList.size()>0) {
                // Sub-directories
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // The recursion ends at a bean whose tagList is null or empty.
                DirAdapter2 dirAdapter2 = new DirAdapter2(context, tagList, R.layout.item_class_dir2, this,eventBus);
                recyclerView.setAdapter(dirAdapter2);

            } else if (null != courseList && courseList.size() > 0) {
                // Lessons
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                DirClassDetailsAdapter dirAdapter2 = new DirClassDetailsAdapter(context, courseList, R.layout.item_class_dir_details, this, eventBus);
                recyclerView.setAdapter(dirAdapter2);

            } else {
                // If there is nothing to nest, the list is hidden even though the row is expanded.
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            ivArrow.setBackgroundResource(R.drawable.arrow_down);
            recyclerView.setVisibility(View.GONE);
        }

        // The listener captures this bind's bean; a click toggles that bean's flag and rebinds
        // every row, which rebuilds the expanded children.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isExpand = !bean.isExpanded();
                bean.setExpanded(isExpand);
                // All rows at this level rebind, and so do their nested adapters, because new ones
                // are created during the rebind.
                notifyDataSetChanged(); // 数据更改
            }
        });


    }


    @Override
    public void onOptClick(View v, Object object) {
        // Only linear_details clicks are relayed; the object is cast to StudyProgressBean, which
        // the lesson adapter supplies, before being passed up the chain.
        if (v.getId() == R.id.linear_details) {
            StudyProgressBean progressBean = (StudyProgressBean) object;
            optListener.onOptClick(v, progressBean);

        }
    }


}
