/*
 * Shows a paged list of courses filtered by a course level and opens a detail screen when a course
 * is tapped. init reads the user and builds the adapter in initView. loadData, pull-to-refresh and
 * load-more all call getCourse, which sends the level and the adapter's page. The list reply goes
 * to the adapter through onSuccess, the adapter reports list state back through onDataState, and a
 * tap on a row's details area starts StudyDetailsActivity with that course's ids.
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

public class GaoJiFragment extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener,
        OptListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initView; getCourse reads its page and onOptClick reads its rows, so it must
     * exist before any load or tap.
     */
    private CourseListAdapter courseListAdapter;
    private UserInfo userInfo;
    private List<CourseBean> courseBeans = new ArrayList<>();
    /**
     * Level sent with every course request. Each instance reads its own value from its arguments
     * in init; newInstance() without an argument leaves it unset.
     */
    private  String courseLevel;
    public static GaoJiFragment newInstance() {
        GaoJiFragment gaoJiFragment = new GaoJiFragment();
        return gaoJiFragment;
    }
    /**
     * Stores the level in the fragment's arguments, so the first getCourse already sends it.
     */
    public static GaoJiFragment newInstance(String courseLevels) {
        GaoJiFragment gaoJiFragment = new GaoJiFragment();
        Bundle args = new Bundle();
        args.putString("courseLevel", courseLevels);
        gaoJiFragment.setArguments(args);
        return gaoJiFragment;
    }

    @Override
    public void init() {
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
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_details:
                int position = (int) object;
                int courseId=courseListAdapter.getDataSource().get(position).getCourseId();
                int tagId=courseListAdapter.getDataSource().get(position).getTagId();
                int programaId=courseListAdapter.getDataSource().get(position).getProgramaId();
                Intent intent2 = new Intent(getActivity(), StudyDetailsActivity.class);
                intent2.putExtra("courseId",courseId);
                intent2.putExtra("tagId",tagId);
                intent2.putExtra("programaId",programaId);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.course_list:
                // Stops the refresh spinner if one is running and hands the page and the whole
                // result to addDataSource.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                courseBeans = (List<CourseBean>) result.getT();
                courseListAdapter.addDataSource(courseBeans, result);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.course_list:
                // On failure the spinner stops and the server's description is shown as a toast;
                // the adapter is not given the result.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    public void onRefresh() {
        courseListAdapter.reset();
        getCourse();
    }

    @Override
    public void onLoadMore() {
        getCourse();
    }

    @Override
    public void onDataState(int flag) {
        switch (flag) {
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    /**
     * Requests one page of 10 courses for courseLevel, with the page number taken from the
     * adapter.
     */
    private void getCourse() {
        OkEntityListRequest<CourseBean> request = new OkEntityListRequest<CourseBean>(R.id.course_list, Constants.course_list, CourseBean.class);
        request.addParams("courseLevel", courseLevel);
        request.addParams("page", courseListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void initView() {
        // The StateLayout retry button reloads through loadData, which calls getCourse.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The adapter is built after the pull view is initialised and is then attached with this
        // fragment as the pull and load-more listener.
        courseListAdapter = new CourseListAdapter(getActivity(), R.layout.item_study, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

    }


    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gaoji;
    }

}
