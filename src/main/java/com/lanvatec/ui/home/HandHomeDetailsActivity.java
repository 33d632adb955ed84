/*
 * A bare screen with a toolbar, a state layout and a list bound from hand_home_details_activity.
 * It starts no requests and handles only the back button, so init, loadData, onSuccess and onFail
 * have nothing to do.
 */
package com.lanvatec.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.R;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.statelayout.StateLayout;

public class HandHomeDetailsActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Pins the toolbar under the status bar and turns on keyboard handling, with the same bar
     * colors the other home screens use.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).
                navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();

    }


    @Override
    public int getLayoutResId() {
        return R.layout.hand_home_details_activity;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {

    }


    @Override
    public void loadData() {


    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Plain finish, without going through AppDroid's finishActivity.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult result) {

    }

    @Override
    protected void onFail(int what, InfoResult result) {

    }
}
