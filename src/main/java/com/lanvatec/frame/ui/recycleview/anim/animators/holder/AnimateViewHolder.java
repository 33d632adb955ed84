/*
 * Declares the hooks a RecyclerView view holder implements to take part in add and remove
 * animations: a pre-animate step for each, then an animate step given a
 * ViewPropertyAnimatorListener.
 */
package com.lanvatec.frame.ui.recycleview.anim.animators.holder;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface AnimateViewHolder {

    void preAnimateAddImpl(final RecyclerView.ViewHolder holder);

    void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder);

    void animateRemoveImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateAddImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
}
