/*
 * Shows a text entry screen whose title comes from the "title" intent extra, limiting input to 200
 * characters with a hint. On confirm it posts the text on the event bus inside a MsgBean flagged
 * Common.flag_1, then finishes. Back finishes without posting, so listeners receive nothing in
 * that case.
 */
package com.lanvatec.ui.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.R;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.edittext.FJEditTextCount;
import com.lanvatec.utils.Common;

public class InPutActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView         tvTitle;
    @BindView(R.id.edittext)
    FJEditTextCount  edittext;
    @BindView(R.id.toolbar)
    Toolbar          toolbar;
    @BindView(R.id.linear_back)
    LinearLayout     linearBack;
    @BindView(R.id.linear_add)
    LinearLayout     linearAdd;

    /**
     * init applies the hint and the count limit to the editor; title is overwritten with the
     * intent extra.
     */
    private String hint = "请输入", title = "";
    private int count = 200;

    @Override
    public int getLayoutResId() { return R.layout.activity_input; }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar and turns on keyboard handling, with a white status
        // bar and dark navigation icons.
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false; //禁用滑动返回操作
    }

    @Override
    public void init() {
        title = super.getIntent().getStringExtra("title");
        tvTitle.setText(title);
        edittext.setLength(count)
                .setEtHint(hint)
                .show();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int what, InfoResult t) {

    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    @OnClick({R.id.linear_back, R.id.linear_add})
    public void OnClick(View view) {
        MsgBean msgBean;
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

            case R.id.linear_add:
                // Empty input shows a toast and keeps the screen open; nothing is posted.
                if (TextUtils.isEmpty(edittext.getText())) {
                    showToast("请输入内容...");
                } else {
                    msgBean = new MsgBean();
                    msgBean.setFlag(Common.flag_1);
                    // The message carries the editor's text as getText returns it. Receivers
                    // identify it by flag_1.
                    msgBean.setObject(edittext.getText());
                    getEventBus().post(msgBean);
                    finish();
                }
                break;
        }
    }
}
