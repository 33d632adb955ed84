/*
 * Builds a tabbed course screen whose tabs come from a server dictionary. loadData sends a
 * dictionary request of type STUDY_LEVEL, and the reply returns to onSuccess tagged with
 * R.id.dataDictionary. Each entry's value picks which child fragment to create, and its label
 * becomes the tab title, kept at the same index in two parallel lists. Once the lists are filled,
 * initMagicIndicator builds the title strip and initViews attaches the pager adapter, so both read
 * the same lists. The static positionIndex records which title is drawn in the bold style.
 */
package com.lanvatec.ui.study;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.R;
import com.lanvatec.bean.DataBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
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

import java.util.ArrayList;
import java.util.List;

/*模块的碎片*/
public class StudyFragment extends BaseFragment{
    /**
     * Replaced wholesale by each dictionary reply and read only inside onSuccess to build the
     * tabs.
     */
    private List<DataBean> dataBeans = new ArrayList<>();

    /**
     * Tab titles and their child fragments are filled together so that titles.get(i) always labels
     * fragments.get(i); both the title strip and the pager adapter read these lists.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    /**
     * 线性布局单击事件
     */
    @OnClick({R.id.linear_search})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_search: //搜索
                switchTo(getActivity(), SearchClassActivity.class, false);
                break;
        }
    }

    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Static, so it is shared by every instance of this fragment; getTitleView compares it with
     * each index to choose between setbolo and setnormal.
     */
    public static int positionIndex = 0;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study;
    }
    @Override
    public void init() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void loadData() {
        // Tabs are built only when this request succeeds; onFail does nothing, so a failed request
        // leaves the strip and pager empty.
        getDataDictionary();
    };
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.dataDictionary:
                // Unchecked cast: the request was built as an entity list of DataBean, so the
                // result is expected to be that list.
                List<DataBean> l = (List<DataBean>) t.getT();
                dataBeans = l;
                // A null or empty reply skips both view setup calls, leaving the pager without an
                // adapter.
                if (null != dataBeans && dataBeans.size() > 0) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        // The value string picks the page type. For example, values "0", "2" and
                        // "5" give their labels as titles and DianGuiFragment, ZhongJiFragment and
                        // FragmentKeQing at indexes 0 to 2. A value that matches no branch adds
                        // neither a title nor a fragment, so the two lists stay aligned.
                        String value = dataBeans.get(i).getValue();
                        if (value.equals("0")) {
                            titles.add(dataBeans.get(i).getLabel());
                            // Level pages receive the entry's value through newInstance; the pages
                            // for "4" and "5" are created without it.
                            fragments.add(DianGuiFragment.newInstance(dataBeans.get(i).getValue()));
                        }else if (value.equals("1")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(ChuJiFragment.newInstance(dataBeans.get(i).getValue()));
                        }else if (value.equals("2")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(ZhongJiFragment.newInstance(dataBeans.get(i).getValue()));
                        }else if (value.equals("3")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(GaoJiFragment.newInstance(dataBeans.get(i).getValue()));
                        }else if (value.equals("4")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(FragmentNiceGenJIn.newInstance());
                        }else if (value.equals("4")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(FragmentNiceGenJIn.newInstance());
                        }else if (value.equals("5")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(FragmentKeQing.newInstance());
                        }
                    }
                    // The strip is set up before the pager gets its adapter, and by this point
                    // both lists are complete.
                    initMagicIndicator();
                    initViews();
                }
                break;

            default:
        }
    }
    @Override
    protected void onFail(int what, InfoResult t) {
    }
    public void initMagicIndicator() {
        viewpager.setScroll(false);
        positionIndex = 0;
        commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Only the title at positionIndex gets setbolo. Because positionIndex is reset to 0
                // when the strip is built and otherwise changes only on a title tap, the style
                // follows the last tapped tab.
                if (positionIndex == index) {
                    simplePagerTitleView.setbolo();
                }else {
                    simplePagerTitleView.setnormal();
                }
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(),R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(),R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is recorded before the pager moves. notifyDataSetChanged then
                        // makes the navigator ask for title views again, so the bold style moves
                        // to the tapped index.
                        positionIndex = index;
                        viewpager.setCurrentItem(index);
                        commonNavigatorAdapter.notifyDataSetChanged();
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single line indicator in wrap-content mode, drawn in the red colour resource.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(getActivity(),R.color.red));
                return indicator;
            }

        };

        // The navigator takes the adapter, the indicator shows the navigator, and
        // ViewPagerHelper.bind connects the indicator to viewpager.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);

        // Every listener method is empty, so swiping the pager never updates positionIndex or the
        // title styles.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
    private void initViews() {
        // The child fragment manager is used because the pages live inside this fragment.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getChildFragmentManager());

        homeFragmentStatePagerAdapter.setFragments(fragments);
        homeFragmentStatePagerAdapter.setTitles(titles);
        // The adapter holds the same list objects as the title strip, so pager page i matches
        // title i.
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // The limit is set only for a non-empty list. When it equals the page count, every page
        // stays alive once created instead of being destroyed after it leaves the adjacent range.
        if (fragments.size() != 0) {
            viewpager.setOffscreenPageLimit(fragments.size());
        }
    }
    /**
     * 课程等级字典
     */
    private void getDataDictionary(){
        // The id R.id.dataDictionary is what routes the reply to the matching case in onSuccess.
        OkEntityListRequest<DataBean> request = new OkEntityListRequest<DataBean>(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        request.addParams("type","STUDY_LEVEL");
        requestOkhttpEntityList(request);
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

}
