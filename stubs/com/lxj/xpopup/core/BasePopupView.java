/*
 * Stand-in for XPopup's base popup (com.lxj.xpopup.core.BasePopupView): a full-screen view on a
 * dimmed background, shown in a translucent Dialog of its own. onCreate() runs once, on the first
 * show, after the subclass has built its content. The back key and a touch outside the content
 * dismiss it unless the builder's rules say otherwise. Sizes of 0 mean wrap content / no limit.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private Dialog dialog;
    private PopupAnimator animator;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    public void setDismissRules(boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public BasePopupView show() {
        if (dialog == null) {
            initPopupContent();
            onCreate();
            animator = getPopupAnimator();
            if (animator != null) {
                animator.targetView = getChildAt(0);
            }
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.setCancelable(dismissOnBackPressed);
        dialog.show();
        if (animator != null) {
            animator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (animator != null) {
                animator.animateDismiss();
            }
            dialog.dismiss();
        }
    }

    /**
     * Builds the popup's content as this view's first child.
     */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            View content = getChildAt(0);
            Rect rect = new Rect();
            if (content != null) {
                content.getHitRect(rect);
            }
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
