/*
 * Hosts two swipeable pages, DaKaFragment and TongJiFragment, in a CustomViewPager with a
 * two-button bottom bar. init builds the fragment list and the adapter. Page changes arrive in
 * onPageSelected, which restyles the title and the bottom bar through setSelectStatus, whether
 * they come from swipes or from bottom-bar taps that call setCurrentItem. The activity keeps its
 * own reference to the DaKaFragment so that onDestroy can call its stopTime. The page order in
 * mFragments, index 0 then 1, must match the positions used in OnClick and setSelectStatus.
 */
package com.lanvatec.ui.location;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.R;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.views.CustomViewPager;

import java.util.ArrayList;

public class LocationActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.bottom_bar_text_1)
    TextView bottomBarText1;
    @BindView(R.id.bottom_bar_image_1)
    ImageView bottomBarImage1;
    @BindView(R.id.bottom_bar_1_btn)
    RelativeLayout bottomBar1Btn;
    @BindView(R.id.bottom_bar_text_2)
    TextView bottomBarText2;
    @BindView(R.id.bottom_bar_image_2)
    ImageView bottomBarImage2;
    @BindView(R.id.bottom_bar_2_btn)
    RelativeLayout bottomBar2Btn;

    /**
     * Kept after init so onDestroy can reach it, and it is the same instance the adapter returns
     * for position 0.
     */
    private DaKaFragment daKaFragment;
    private TongJiFragment tongJiFragment;
    /**
     * Backing list for MyAdapter, where a fragment's index is its page position.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar
                .with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Registered before the adapter is set so the listener is already in place for any page
        // selection that follows.
        viewPager.addOnPageChangeListener(this);
        mFragments = new ArrayList<>();
        daKaFragment = new DaKaFragment();
        tongJiFragment = new TongJiFragment();

        mFragments.add(daKaFragment);
        mFragments.add(tongJiFragment);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both fragments alive instead of letting the
        // pager destroy the one that is off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns pages straight from mFragments instead of creating them, and FragmentPagerAdapter
     * keeps added fragments in the FragmentManager and reuses them by position, so getItem is
     * asked only for a page not yet added.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            if (position == 0) {
                daKaFragment = (DaKaFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_location;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * One handler serves the back row and both bottom-bar buttons, and the button cases only move
     * the pager, leaving all restyling to onPageSelected.
     */
    @OnClick({R.id.linear_back,R.id.bottom_bar_1_btn, R.id.bottom_bar_2_btn})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                finish();
                break;
            case R.id.bottom_bar_1_btn:
                viewPager.setCurrentItem(0);
                break;
            case R.id.bottom_bar_2_btn:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setSelectStatus(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onSuccess(int what, InfoResult t) {

    }

    /**
     * For example, position 1 sets the TongJi title, gives button 2 its pressed icon and #AD1F26
     * text, and gives button 1 its normal icon and grey #909090 text. Position 0 does the mirror
     * image, and any other position changes nothing.
     */
    private void setSelectStatus(int position) {
        switch (position) {
            case 0:
                tvTitle.setText("打卡");
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                bottomBarImage1.setImageResource(R.drawable.daka_press);
                bottomBarText1.setTextColor(Color.parseColor("#AD1F26"));
                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarImage2.setImageResource(R.drawable.tongji_normal);
                break;
            case 1:
                tvTitle.setText("统计");
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                bottomBarImage2.setImageResource(R.drawable.tongji_press);
                bottomBarText2.setTextColor(Color.parseColor("#AD1F26"));
                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarImage1.setImageResource(R.drawable.daka_normal);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(daKaFragment!=null){
            daKaFragment.stopTime();
        }
    }
}
