/*
 * HomeActivity's first-run agreement popup, the popup form of HomeActivity.showXieYiDialog. It
 * shows the agreement text with two links, 《隐私协议》 to UserYinSiActivity and 《用户协议》 to
 * UserXieYiActivity. Either button closes the popup; agreeing then posts flag 304 on the event bus
 * given by setEventBus, refusing posts flag 305, and HomeActivity then ends the app.
 */
package com.lanvatec.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanvatec.R;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.ui.user.UserXieYiActivity;
import com.lanvatec.ui.user.UserYinSiActivity;

import org.greenrobot.eventbus.EventBus;

public class DialogAgreement extends CenterPopupView {

    /**
     * Must be set through setEventBus before either button is tapped, because post uses it
     * directly.
     */
    private EventBus eventBus;
    private LinearLayout linear_cancle;
    private LinearLayout linear_ok;
    private TextView tv_agreement;

    /**
     * The five parts are joined in this order and their lengths give the link ranges, so any part
     * can be reworded as long as the order stays the same.
     */
    private String partOne = "感谢您信任并使用本应用,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre = "和";
    private String partFour = "《用户协议》";
    private String partFive = " (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.";

    public DialogAgreement(Context context) {
        super(context);
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views exist only after super.onCreate has inflated the layout from getImplLayoutId.
        linear_cancle = (LinearLayout) findViewById(R.id.linear_cancle);
        linear_ok = (LinearLayout) findViewById(R.id.linear_ok);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);

        SpannableStringBuilder builder = new SpannableStringBuilder(partOne + partTwo + partThre + partFour + partFive);
        // Worked numbers for the current text: partOne has 26 chars and each bracketed title has
        // 6, so oneStart=26, oneEnd=32, twoStart=32+1=33 and twoEnd=39, with the end index
        // exclusive.
        int oneStart = partOne.length();
        int oneEnd = oneStart + partTwo.length();
        int twoStart = oneEnd + partThre.length();
        int twoEnd = twoStart + partFour.length();
        // Each link gets two spans on the same range, LinkSpan for the tap and ForegroundColorSpan
        // for the colour, because LinkSpan.updateDrawState does not apply the default link colour.
        builder.setSpan(new LinkSpan(UserYinSiActivity.class), oneStart, oneEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), oneStart, oneEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new LinkSpan(UserXieYiActivity.class), twoStart, twoEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), twoStart, twoEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(builder);
        // LinkMovementMethod sends taps on the text to its ClickableSpans; without it the links
        // would not react. The transparent highlight hides the tap background.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));

        linear_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                post(305);
            }
        });
        linear_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                post(304);
            }
        });
    }

    /**
     * Builds a new MsgBean that carries only the flag and no object; EventBus delivers it to every
     * registered subscriber for MsgBean.
     */
    private void post(int flag) {
        MsgBean msgBean = new MsgBean();
        msgBean.setFlag(flag);
        eventBus.post(msgBean);
    }

    /**
     * A link in the agreement text that opens one agreement page, drawn without an underline.
     */
    private class LinkSpan extends ClickableSpan {
        /**
         * The activity class this link opens, fixed when the span is created.
         */
        private final Class<?> page;

        LinkSpan(Class<?> page) {
            this.page = page;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opening a page does not dismiss the popup; only the two buttons close it.
            getContext().startActivity(new Intent(getContext(), page));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so the text keeps the colour from ForegroundColorSpan and no
            // underline is drawn.
            ds.setUnderlineText(false);
        }
    }
}
