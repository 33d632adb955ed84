package com.lanvatec.frame.ui.barlibrary;

/**
 * 键盘软键盘监听
 */
public interface OnKeyboardListener {

    /**
     * 软键盘变化
     *
     * @param isPopup        软键盘是否弹出
     * @param keyboardHeight 软键盘高度
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
