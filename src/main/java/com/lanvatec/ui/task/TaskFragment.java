/*
 * Task tab screen with three non-swipeable task pages under a tab strip, plus the user's points
 * shown at the top. init creates the three fragments and their titles in matching order, then
 * builds the tab strip and the pager adapter from those two lists. A tab click writes the static
 * positionIndex, moves the pager and rebuilds the titles, so only the chosen tab is drawn bold.
 * loadData and the 1200/1201 messages both refetch the points, and onSuccess writes the result to
 * tvJifen.
 */
package com.lanvatec.ui.task;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectMissionIntegralBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.lanvatec.ui.views.CustomViewPager;
import com.lanvatec.ui.views.ScaleTransitionPagerTitleView;
import com.lanvatec.ui.views.magicindicator.MagicIndicator;
import com.lanvatec.ui.views.magicindicator.ViewPagerHelper;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;

import java.util.ArrayList;

public class TaskFragment extends BaseFragment {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * Static, so the selected tab index is shared by every TaskFragment instance and survives
     * recreation of the fragment; getTitleView reads it to decide which title is bold.
     */
    public static int positionIndex = 0;
    /**
     * Index i of titles must name fragment i of fragments, because both lists are handed to the
     * same pager adapter and the tab strip counts titles.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private RiChangTaskFragment riChangTaskFragment;//日常任务
    private YueDuTaskFragment yueDuTaskFragment;//月度任务
    private XianShiTaskFragment xianShiTaskFragment;//限时任务

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // Fragments and titles are filled before initMagicIndicator and initViews, since both
        // build adapters from these lists.
        riChangTaskFragment = new RiChangTaskFragment();
        yueDuTaskFragment=new YueDuTaskFragment();
        xianShiTaskFragment=new XianShiTaskFragment();
        fragments.add(riChangTaskFragment);
        fragments.add(yueDuTaskFragment);
        fragments.add(xianShiTaskFragment);

        titles.add("日常任务");
        titles.add("月度任务");
        titles.add("限时任务");
        initMagicIndicator();
        initViews();
    }

    @Override
    public void loadData() {
        selectMissionIntegral();
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // 收到刷新事件时重新获取积分
        if (msgBean.getFlag() == EventConstants.task_add) {
            selectMissionIntegral();
        }else if(msgBean.getFlag() == EventConstants.task_update){
            selectMissionIntegral();
        }

    }
    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectMissionIntegral) {
            SelectMissionIntegralBean t1 = (SelectMissionIntegralBean) t.getT();
            if(t1!=null){
                // A null bean leaves the previously shown points unchanged; the integral is turned
                // into text by joining it onto an empty string.
                tvJifen.setText(""+t1.getIntegral());
            }
        }
    }
    /**
     * A failed points request leaves the last shown value in place.
     */
    @Override
    protected void onFail(int what, InfoResult t) {

    }

    public void initMagicIndicator() {
        // The pager is set not to scroll on its own, so pages change through the tab strip's click
        // handler.
        viewpager.setScroll(false);
        //设置导航
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Bold or normal styling is fixed when the title view is built, which is why the
                // click handler rebuilds every title with notifyDataSetChanged.
                if (positionIndex == index) {
                    colorTransitionPagerTitleView.setbolo();
                } else {
                    colorTransitionPagerTitleView.setnormal();
                }
                colorTransitionPagerTitleView.setTextSize(18f);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.hint));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is stored before the rebuild, so the rebuilt titles bold the
                        // clicked tab. Example: tapping the third title sets positionIndex to 2,
                        // shows page 2 and redraws "限时任务" in bold.
                        positionIndex = index;
                        viewpager.setCurrentItem(index);
                        commonNavigatorAdapter.notifyDataSetChanged();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.red));
                return linePagerIndicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binds the strip to the pager so the indicator follows the current page.
        ViewPagerHelper.bind(magicIndicator, viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    private void initViews() {
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getChildFragmentManager());
        homeFragmentStatePagerAdapter.setFragments(fragments);
        homeFragmentStatePagerAdapter.setTitles(titles);
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(positionIndex);
        // With three fragments the offscreen limit is 3, so every page is kept alive once created
        // instead of being rebuilt when the user switches tabs.
        if (fragments.size() != 0) {
            viewpager.setOffscreenPageLimit(fragments.size());
        }
    }
    private void selectMissionIntegral() {
        //获取用户积分
        if(AppDroid.getInstance().getUserInfo()!=null) {
            // The response is parsed as one SelectMissionIntegralBean and handled in onSuccess
            // under the selectMissionIntegral id.
            OkEntityRequest request = new OkEntityRequest<>(R.id.selectMissionIntegral, Constants.selectMissionIntegral, SelectMissionIntegralBean.class);
            request.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
            request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
            request.setHeader(true);
            requestOkhttpEntity(request);
        }
    }

}
