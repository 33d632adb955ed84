/*
 * Searches courses by keyword and shows the results in a paged, pull-to-refresh list. A tap on the
 * search button stores the trimmed input in keywords and calls getCourse, which sends the
 * adapter's current page, a page size of 10 and the keywords under request id R.id.course_list.
 * onSuccess and onFail match that id, stop the refresh spinner, and then either add the page to
 * CourseListAdapter or show the error text. Pull-to-refresh resets the adapter before fetching,
 * load-more fetches with the adapter's current page, emptying the input clears the list, and
 * tapping a result opens StudyDetailsActivity and closes this screen.
 */
package com.lanvatec.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.CourseBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.study.adapter.CourseListAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SearchClassActivity extends BaseActivity implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener{

    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Search term sent with every page request. It is set only by a search tap, so refresh and
     * load-more repeat the last submitted term even if the input has changed since.
     */
    private String keywords = "";
    private CourseListAdapter courseListAdapter;
    private UserInfo userInfo;
    /**
     * Holds the list from the most recent successful response, not everything shown. The text
     * watcher clears this list and hands it back to the adapter when the input is emptied.
     */
    private List<CourseBean> courseBeans = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true).navigationBarColor(R.color.statebar).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_class;
    }

    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void init() {
        userInfo= AppDroid.getInstance().getUserInfo();
        initView();
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty string or a single space counts as cleared input; two or more
                // spaces leave the list unchanged. The size check skips the redraw when there is
                // nothing to clear.
                if((s.toString().equals("") || s.toString().equals(" ")) && courseListAdapter.getDataSource()!=null && courseListAdapter.getDataSource().size()>0){
                    // Replaces the last response list with an empty one, then passes that empty
                    // list to the adapter through setDataSource and redraws.
                    courseBeans = new ArrayList<>();
                    courseListAdapter.setDataSource(courseBeans);
                    courseListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.tv_search})
    public void OnClick(android.view.View view) {
        switch (view.getId()){
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.tv_search:
                // The emptiness test runs on the untrimmed text, so input made only of spaces
                // passes it and is sent as an empty keyword after trim.
                if(!TextUtils.isEmpty(edittext.getText().toString())){
                    keywords=edittext.getText().toString().trim();
                    // The adapter is reset first, as in onRefresh, so a new search starts from
                    // the first page; the footer is put back, as a pull does, so it can load more.
                    courseListAdapter.reset();
                    pullLoadMoreRecyclerView.setFooterState(1);
                    courseListAdapter.setShowFooter(false);
                    getCourse();
                }else {
                    showToast("请输入搜索关键字");
                }
                break;
        }
    }

    @Override
    public void onOptClick(android.view.View view, Object o) {
        switch (view.getId()) {
            case R.id.linear_details:
                // The Object is cast to int, so the caller must pass the clicked row's position as
                // an Integer; it indexes the adapter's data source.
                int position = (int) o;
                int courseId= courseListAdapter.getDataSource().get(position).getCourseId();
                int tagId=courseListAdapter.getDataSource().get(position).getTagId();
                int programaId=courseListAdapter.getDataSource().get(position).getProgramaId();
                Intent intent = new Intent(SearchClassActivity.this, StudyDetailsActivity.class);
                intent.putExtra("courseId",courseId);
                intent.putExtra("tagId",tagId);
                intent.putExtra("programaId",programaId);
                startActivity(intent);
                // The search screen is finished right after the details screen starts, so going
                // back from details skips it.
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting first means getCourse reads the adapter's page after the reset, not the page
        // reached by earlier loads.
        courseListAdapter.reset();
        getCourse();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the request uses the adapter's current page and the keywords from the
        // last search.
        getCourse();
    }

    /**
     * 根据数据状态切换布局视图
     */
    @Override
    public void onDataState(int flag) {
        // Flags other than 1 to 4 leave the current view unchanged.
        switch (flag) {
            case 1://无网络
                stateLayout.showNoNetworkView();
                break;
            case 2://空视图
                stateLayout.showEmptyView();
                break;
            case 3://错误视图
                stateLayout.showErrorView();
                break;
            case 4://内容视图
                stateLayout.showContentView();
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what){
            case R.id.course_list:
                // Stops the pull-to-refresh spinner only if it is showing; the null check guards
                // the bound view field.
                if(null!=swipeRefreshLayout && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The unchecked cast relies on the request having been built with
                // CourseBean.class. The list also replaces courseBeans so the text watcher can
                // clear it later, and addDataSource receives the whole result as well.
                courseBeans= (List<CourseBean>) t.getT();
                courseListAdapter.addDataSource(courseBeans, t);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what){
            case R.id.course_list:
                if(null!=swipeRefreshLayout && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                showToast(t.getDesc());
                break;
            default:
                break;
        }
    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });

        // The recycler and refresh layout are handed to the wrapper first. The adapter is then
        // built with the wrapper and with this activity passed twice, and is attached through
        // setAdapterTwo.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        courseListAdapter = new CourseListAdapter(this, R.layout.item_study, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapter);

        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }


    /**
     * 搜索课程
     **/
    private void getCourse() {
        // CourseBean.class sets the element type of the returned list, which onSuccess casts to
        // without checking.
        OkEntityListRequest entityRequest = new OkEntityListRequest(R.id.course_list, Constants.course_list, CourseBean.class);
        entityRequest.addParams("page",courseListAdapter.getPage());
        entityRequest.addParams("pageSize",10);
        entityRequest.addParams("keywords",keywords);
        entityRequest.setHeader(true);
        requestOkhttpEntityList(entityRequest);
    }

}
