/*
 * Binds lesson rows inside an expanded directory. Each row shows a title, a time text, a free
 * marker and a progress label computed from the played and total durations. A selected lesson is
 * drawn highlighted, and the first selected lesson this adapter binds is announced with a MsgBean
 * of flag_2 posted on the EventBus, so the screen can react without a tap. Tapping a row builds
 * the same kind of StudyProgressBean and passes it, together with the linear_details view, to the
 * OptListener; in the directory adapters that listener relays it upward.
 */
package com.lanvatec.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvatec.R;
import com.lanvatec.bean.DirClassDetailsBean;
import com.lanvatec.bean.StudyProgressBean;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.EventConstants;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirClassDetailsAdapter extends RecyclerviewBasicAdapter<DirClassDetailsBean> {
    //课程详情
    private OptListener optListener;
    /**
     * Can be null; the post below checks for that before using it.
     */
    private EventBus eventBus;
    // The selected lesson is posted only on the first bind
    private boolean first = true;


    public DirClassDetailsAdapter(Context context, List<DirClassDetailsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public DirClassDetailsAdapter(Context context, List<DirClassDetailsBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;

    }

    public DirClassDetailsAdapter(Context context, List<DirClassDetailsBean> datas, int layoutId, OptListener optListener, EventBus eventBus) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.eventBus = eventBus;
    }

    @Override
    public void convert(ViewHolder holder, final DirClassDetailsBean dirClassDetailsBean, final int position) {
        TextView tvClassName = holder.getView(R.id.tv_class_name);
        LinearLayout linearDetails = holder.getView(R.id.linear_details);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView ivFree = holder.getView(R.id.iv_mianfei);
        TextView tvType = holder.getView(R.id.tv_type);

        // Concatenating with an empty string turns whatever getFileTime returns into text.
        tvTime.setText("" + dirClassDetailsBean.getFileTime());
        dirClassDetailsBean.getStudySchedule();
        int fileTotalDuration = dirClassDetailsBean.getFileDuration();
        int studyTime = dirClassDetailsBean.getPlayDuration();

        // A progress label appears only when both durations are positive; zero or negative values
        // in either one leave the label blank.
        if (fileTotalDuration > 0) {

            if (studyTime > 0) {
                // Within 20 of the full duration counts as finished
                if (studyTime + 20 >= fileTotalDuration) {
                    // A fixed label is shown in the finish colour.
                    tvType.setText("\u5df2\u5b66\u5b8c");
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.stufdy_finish));
                } else {
                    // Example: a played time of 30 and a total of 120 give 0.25, which the "0%"
                    // pattern formats as "25%" and rounds to a whole percent.
                    double aaa = (float) studyTime / (float) ((float) fileTotalDuration);
                    DecimalFormat decimalFormat = new DecimalFormat("0%");
                    String str = decimalFormat.format(aaa);
                    tvType.setText(str + "");
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.stufdy_ing));
                }
            } else {
                tvType.setText("");
            }
        } else {
            tvType.setText("");
        }

        if (dirClassDetailsBean.isSelect() == true) {
            // The first flag belongs to this adapter instance, and the directory adapters create a
            // new one on every bind, so a parent redraw can post again. Within one instance, only
            // the first selected row that is bound is posted.
            if (first) {
                first = false;
                // Announce the selected lesson through the event bus
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.flag_2);

                StudyProgressBean studyProgressBean = new StudyProgressBean();

                studyProgressBean.setCourseId(dirClassDetailsBean.getCourseId());

                studyProgressBean.setDirClassDetailsBean(dirClassDetailsBean);

                studyProgressBean.setIfFree(dirClassDetailsBean.getIfFree());

                // The holder travels with the event so the receiver can reach this row's views.
                studyProgressBean.setViewHolder(holder);

                msgBean.setObject(studyProgressBean);

                if (eventBus != null)
                    eventBus.post(msgBean);
            }

            // Selected rows use the highlight colour and a visible icon; other rows use the hint
            // colour, and their icon is made INVISIBLE so it keeps its space.
            tvClassName.setTextColor(ContextCompat.getColor(context, R.color.class_red));
            ivIcon.setVisibility(View.VISIBLE);


        } else {
            tvClassName.setTextColor(ContextCompat.getColor(context, R.color.class_hint));
            ivIcon.setVisibility(View.INVISIBLE);
        }

        tvClassName.setText(dirClassDetailsBean.getTitle());

        // Only an ifFree value of exactly 1 shows the free marker; any other value hides it but
        // keeps its space.
        if (dirClassDetailsBean.getIfFree() == 1) {
            ivFree.setVisibility(View.VISIBLE);
        } else {
            ivFree.setVisibility(View.INVISIBLE);
        }

        // A tap carries the same fields as the posted event but goes directly to the listener, and
        // the view passed along is linear_details, which is the id the directory adapters check
        // for.
        linearDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int courseId = dirClassDetailsBean.getCourseId();
                StudyProgressBean studyProgressBean = new StudyProgressBean();

                studyProgressBean.setDirClassDetailsBean(dirClassDetailsBean);
                studyProgressBean.setIfFree(dirClassDetailsBean.getIfFree());
                studyProgressBean.setCourseId(courseId);
                studyProgressBean.setViewHolder(holder);

                optListener.onOptClick(view, studyProgressBean);

            }
        });

    }
}
