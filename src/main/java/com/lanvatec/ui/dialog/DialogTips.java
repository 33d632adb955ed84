/*
 * A centred confirmation popup that shows a tips message with cancel and OK areas. Both areas
 * close the popup. OK also reports the clicked view to an optional listener. The tips text can be
 * set before the view exists, because it is stored and applied in onCreate, or afterwards, because
 * setTips then writes straight to the message view.
 */
package com.lanvatec.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lanvatec.R;
import com.lanvatec.utils.screen.DensityUtil;
import com.lanvatec.utils.screen.ScreenUtil;

public class DialogTips extends CenterPopupView {

    private String tips = "";
    protected OnPopupViewChildClickListener onPopupViewChildClickListener;
    private LinearLayout linear_cancel;
    private LinearLayout linear_ok;
    private TextView tv_message;

    public DialogTips(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The child views exist only after the layout from getImplLayoutId has been inflated, so
        // they are looked up here rather than in the constructor.
        linear_cancel = (LinearLayout) findViewById(R.id.linear_cancel);
        linear_ok = (LinearLayout) findViewById(R.id.linear_ok);
        tv_message = (TextView) findViewById(R.id.tv_message);
        // This applies text stored by setTips calls made before the popup was created.
        tv_message.setText(tips);

        linear_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTips.this.dismiss();
            }
        });

        linear_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the callback sees a dialog
                // that is already closing.
                DialogTips.this.dismiss();
                if (onPopupViewChildClickListener != null) {
                    onPopupViewChildClickListener.onPopupViewChildClick(v);
                }
            }
        });
    }


    public interface OnPopupViewChildClickListener {
        void onPopupViewChildClick(View v);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        // The width is capped at the screen width less 30dp of margin. If dpToPx(30) gives 90 on a
        // 1080-pixel-wide screen, the cap is 990 pixels.
        return ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(30);
    }


    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
        // Before onCreate tv_message is still null, so the text is only stored and shown later
        // when onCreate runs.
        if (tv_message != null) {
            tv_message.setText(tips);
        }
    }

    public void setOnPopupViewChildClickListener(OnPopupViewChildClickListener onPopupViewChildClickListener) {
        this.onPopupViewChildClickListener = onPopupViewChildClickListener;
    }

}
