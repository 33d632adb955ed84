/*
 * Pairs a course id, an int free flag and a DirClassDetailsBean with the TextView and recycler
 * ViewHolder bound to them. Anyone holding the bean can reach those views alongside the course
 * data.
 */
package com.lanvatec.bean;

import android.widget.TextView;

import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

public class StudyProgressBean {
    private int courseId;
    private TextView textView;
    private ViewHolder viewHolder;
    private DirClassDetailsBean dirClassDetailsBean;
    /**
     * An int flag, not a boolean; the bean stores any value and reads 0 when it is unset.
     */
    private int ifFree;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public DirClassDetailsBean getDirClassDetailsBean() {
        return dirClassDetailsBean;
    }

    public void setDirClassDetailsBean(DirClassDetailsBean dirClassDetailsBean) {
        this.dirClassDetailsBean = dirClassDetailsBean;
    }

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }
}
