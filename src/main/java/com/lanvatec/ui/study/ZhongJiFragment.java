/*
 * Shows one level's course list in pages of ten, with pull-to-refresh, load-more and state views
 * for error, empty, content and no network. init reads the current user and wires the state
 * layout, the pull loader and CourseListAdapter. loadData, onRefresh and onLoadMore all call
 * getCourse, which reads the page number from the adapter. Replies return to onSuccess or onFail
 * tagged with R.id.course_list, and each successful page is handed to the adapter. Tapping a row's
 * details view opens StudyDetailsActivity with that course's ids.
 */
package com.lanvatec.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.CourseBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.study.adapter.CourseListAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ZhongJiFragment extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    private List<CourseBean> courseBeans = new ArrayList<>();
    private UserInfo userInfo;
    private CourseListAdapter courseListAdapter;
    /**
     * Per instance, read in init from the arguments set by newInstance(String). The no-argument
     * newInstance sets no level.
     */
    private String courseLevel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhongji;
    }
    public static ZhongJiFragment newInstance() {
        return new ZhongJiFragment();
    }
    public static ZhongJiFragment newInstance(String dataBeanValue){
        ZhongJiFragment fragment = new ZhongJiFragment();
        Bundle args = new Bundle();
        args.putString("courseLevel", dataBeanValue);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void init() {
        // initView creates courseListAdapter, and getCourse reads the page from it, so init must
        // run before loadData.
        userInfo = AppDroid.getInstance().getUserInfo();
        if (getArguments() != null) {
            courseLevel = getArguments().getString("courseLevel");
        }
        initView();
    }

    @Override
    public void loadData() {
        getCourse();
    }
    @Override
    public void onOptClick(View v, Object data) {
        switch (v.getId()){
            case R.id.linear_details : //进入详情
                // The adapter passes the row position as data. The three ids are read from its
                // data source at that position and sent as int extras.
                int position = (Integer) data;
                int courseId = courseListAdapter.getDataSource().get(position).getCourseId();
                int tagId = courseListAdapter.getDataSource().get(position).getTagId();
                int programaId = courseListAdapter.getDataSource().get(position).getProgramaId();
                Intent intent = new Intent(getActivity(),StudyDetailsActivity.class);
                intent.putExtra("courseId",courseId);
                intent.putExtra("tagId",tagId);
                intent.putExtra("programaId",programaId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The adapter is reset first, so the page number getCourse reads is the value after reset.
        courseListAdapter.reset();
        getCourse();
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same request as refresh; only the page number taken from the adapter
        // can differ.
        getCourse();
    }

    @Override
    public void onDataState(int what) {
        // Codes map to views as 1 no network, 2 empty, 3 error and 4 content; any other code
        // changes nothing.
        switch (what){
            case 3:
                stateLayout.showErrorView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
        }
    }
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what){
            case R.id.course_list:
                // The refresh spinner is stopped on both the success and failure paths for this
                // request.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    // 结束刷新状态
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<CourseBean> courseBeanList = (List<CourseBean>) t.getT();
                // courseBeans holds only the latest page, not the accumulated list.
                courseBeans = courseBeanList;
                courseListAdapter.addDataSource(courseBeans, t);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what){
            case R.id.course_list:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    // 结束刷新状态
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On failure the list is left as it is, and the reply's description is shown as a
                // toast.
                showToast(t.getDesc());
                break;
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * 获取课程
     */
    private void getCourse() {
        // Sends this instance's courseLevel, the adapter's current page and a fixed page size of 10,
        // tagged so the reply reaches the R.id.course_list cases.
        OkEntityListRequest<CourseBean> request = new OkEntityListRequest<CourseBean>(R.id.course_list, Constants.course_list, CourseBean.class);
        request.addParams("courseLevel", courseLevel);
        request.addParams("page",courseListAdapter.getPage());
        request.addParams("pageSize",10);
        request.setHeader(true);
        requestOkhttpEntityList(request);

    }
    private void initView() {
        // The state layout's refresh action reruns loadData; its login action does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The pull loader gets the recycler and refresh views before the adapter is built. This
        // fragment is passed to the adapter twice, and it implements both DataStateListener and
        // OptListener.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        courseListAdapter = new CourseListAdapter(getActivity(), R.layout.item_study, pullLoadMoreRecyclerView,this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapter);
        // This fragment's onRefresh and onLoadMore handle the pull and load-more gestures.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

}
