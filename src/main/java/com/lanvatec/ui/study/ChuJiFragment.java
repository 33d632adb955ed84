/*
 * Shows a paged list of courses for one course level and opens a course's details when its row is
 * tapped. init builds the adapter and pull-to-refresh wiring. After that, loadData, onRefresh and
 * onLoadMore all end in getCourse, which asks for the adapter's current page of ten items. The
 * reply comes back through onSuccess or onFail, matched by the R.id.course_list request code.
 * onDataState switches the StateLayout between views as list state changes. The course level is
 * read from the arguments set by newInstance(String), so each instance sends its own value.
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

public class ChuJiFragment extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private UserInfo userInfo;
    private CourseListAdapter courseListAdapter;
    private List<CourseBean> courseBeans = new ArrayList<>();
    /**
     * Read from this instance's arguments in onCreate; newInstance() sets no arguments, so it
     * stays null.
     */
    private String courseLevel;

    public static ChuJiFragment newInstance() {
        return new ChuJiFragment();
    }

    public static ChuJiFragment newInstance(String courseLevel_) {
        ChuJiFragment fragment = new ChuJiFragment();
        Bundle args = new Bundle();
        args.putString("courseLevel", courseLevel_);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseLevel = getArguments().getString("courseLevel");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView must run before loadData, onRefresh or onLoadMore, because all of them read the
        // page from courseListAdapter, which is only created there.
        initView();
    }

    @Override
    public void loadData() {
        getCourse();
    }

    @Override
    public void onOptClick(View v, Object extra) {
        switch (v.getId()) {
            case R.id.linear_details:
                // For the details button, extra carries the row position as an Integer; the three
                // ids are read from that row and passed to StudyDetailsActivity as int extras
                // under the keys courseId, tagId and programaId.
                int position = (Integer) extra;
                int courseId = courseListAdapter.getDataSource().get(position).getCourseId();
                int tagId = courseListAdapter.getDataSource().get(position).getTagId();
                int programaId = courseListAdapter.getDataSource().get(position).getProgramaId();
                Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("tagId", tagId);
                intent.putExtra("programaId", programaId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The reset comes first, so the page that getCourse reads from the adapter is the one it
        // holds after resetting.
        courseListAdapter.reset();
        getCourse();
    }

    @Override
    public void onLoadMore() {
        // No reset happens here, so the request uses whatever page the adapter currently reports.
        getCourse();
    }

    @Override
    public void onDataState(int state) {
        // Codes 1 to 4 select the no-network, empty, error and content views in that order; any
        // other value leaves the layout unchanged.
        switch (state) {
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

    @Override
    protected void onSuccess(int requestCode, InfoResult success) {
        if (requestCode == R.id.course_list) {
            // The spinner is stopped only if a pull-to-refresh is showing it, and the null check
            // guards a reply that arrives while the bound view is null.
            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            courseBeans = (List<CourseBean>) success.getT();
            courseListAdapter.addDataSource((List<CourseBean>) success.getT(), success);
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult fail) {
        if (requestCode == R.id.course_list) {
            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A failure only clears the spinner and shows the reply's description; the list the
            // adapter already holds is left as it is.
            showToast(fail.getDesc());
        }
    }

    private void getCourse() {
        OkEntityListRequest<CourseBean> request = new OkEntityListRequest<>(R.id.course_list, Constants.course_list,
                CourseBean.class);
        // Every request sends this instance's course level, the adapter's current page and a fixed page
        // size of ten, with setHeader(true) on the request.
        request.addParams("courseLevel", courseLevel);
        request.addParams("page", courseListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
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
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        courseListAdapter = new CourseListAdapter(getActivity(), R.layout.item_study, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chuji;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
