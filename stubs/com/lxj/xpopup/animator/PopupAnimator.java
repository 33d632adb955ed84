/*
 * Stand-in for XPopup's popup animator (com.lxj.xpopup.animator): animates the popup's content
 * view when it shows and when it is dismissed.
 */
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public abstract void animateShow();

    public abstract void animateDismiss();
}
