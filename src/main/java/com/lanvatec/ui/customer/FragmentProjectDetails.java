/*
 * Shows the details list for one customer and shop, together with a balance line that opens
 * ChuZhiKaListActivity. newInstance puts customerId, shopId and balance in the arguments. init
 * writes the balance text, then initView creates the adapter over a plain RecyclerView. Each
 * loadData fetches the whole list in a single request, with no paging, and onSuccess replaces the
 * adapter's data with the reply. Tapping a row reaches onOptClick, which reads that row from the
 * adapter's data source and opens ProjectXiaoFeiRecordDetailsActivity for it.
 */
package com.lanvatec.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.ProjectDetails;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.CustomerProjectDetailsAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentProjectDetails extends BaseFragment implements DataStateListener, OptListener {
    private UserInfo userInfo;
    /**
     * The value -1 means the approveStatus parameter is left out of the request.
     */
    private int approveStatus = -1;

    @BindView(R.id.linear_balance)
    LinearLayout linearBalance;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;


    private List<ProjectDetails> projectDetailsList = new ArrayList<>();
    private CustomerProjectDetailsAdapter customerProjectDetailsAdapter;
    /**
     * These three values belong to each instance and are kept in its arguments bundle, so a
     * recreated instance gets them back.
     */
    private String customerId;
    private String shopId = "";
    private String balance = "";

    /**
     * The three arguments are stored in order as customerId, shopId and balance in the arguments
     * bundle, which init reads.
     */
    public static FragmentProjectDetails newInstance(String info1, String info2,String info3) {
        FragmentProjectDetails newFragment = new FragmentProjectDetails();
        Bundle args = new Bundle();
        args.putString("customerId", info1);
        args.putString("shopId", info2);
        args.putString("balance", info3);
        newFragment.setArguments(args);
        return newFragment;
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        Bundle args = getArguments();
        if (args != null) {
            customerId = args.getString("customerId");
            shopId = args.getString("shopId");
            balance = args.getString("balance");
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either shows the fixed
        // placeholder text; any other value is shown followed by a unit suffix.
        if (TextUtils.isEmpty(balance)) {
            tvBalance.setText("暂无金额");
        } else {
            tvBalance.setText(balance + "元");

        }
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
    }

    @Override
    public void loadData() {
        customerProjectDetailsList();
    }

    /**
     * Only the balance row is handled. It passes the same customerId and shopId this fragment
     * queries with, so the opened activity works on the same customer and shop.
     */
    @OnClick({R.id.linear_balance})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_balance:
                Intent intent = new Intent(getActivity(), ChuZhiKaListActivity.class);
                intent.putExtra("customerId",customerId);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
                break;
        }
    }

    private void customerProjectDetailsList() {
        // The list is requested without page or pageSize parameters, so each call fetches the full
        // list for the customer and shop.
        OkEntityListRequest<ProjectDetails> request = new OkEntityListRequest<>(R.id.customerProjectDetailsList, Constants.customerProjectDetailsList, ProjectDetails.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", shopId);
        // The parameter is sent only when approveStatus is not -1; nothing in this class assigns
        // it any other value.
        if (approveStatus != -1)
            request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public int getLayoutResId() {

        return R.layout.fragment_project_details;
    }

    @Override
    public void onDataState(int dataState) {
    }


    @Override
    public void onOptClick(View v, Object position) {
        // Only clicks on the R.id.linear view are acted on; clicks on any other view id are
        // ignored.
        switch (v.getId()) {
            case R.id.linear:
                // The opt-click position arrives as an Object and is unboxed to int, then used as
                // an index into the adapter's current data source.
                int pos = (int) position;
                Intent intent = new Intent(getActivity(), ProjectXiaoFeiRecordDetailsActivity.class);
                // The same row is read three times from getDataSource(), each time cast to
                // ProjectDetails; its ids and name go into the extras below together with
                // customerId.
                int id = ((ProjectDetails) customerProjectDetailsAdapter.getDataSource().get(pos)).getCustomerExpenseId();//消耗记录id
                int idS = ((ProjectDetails) customerProjectDetailsAdapter.getDataSource().get(pos)).getCommodityId();//项目id
                intent.putExtra("customerId",customerId);
                intent.putExtra("commodityId",idS);
                intent.putExtra("name",((ProjectDetails) customerProjectDetailsAdapter.getDataSource().get(pos)).getCommodityName());
                intent.putExtra("customerExpenseId", id);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        // The adapter is created over the fragment's initial empty list and is given this fragment
        // as both listeners, which is how row clicks reach onOptClick.
        customerProjectDetailsAdapter = new CustomerProjectDetailsAdapter(getActivity(), projectDetailsList, R.layout.fragment_project_details_item, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(customerProjectDetailsAdapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }

        });

        ItemClickSupport.addTo(recyclerView).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {

                return false;
            }
        });
        // Pull-to-refresh calls loadData, which refetches the whole list; no adapter reset is
        // needed because onSuccess replaces the data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();

            }
        });
    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.customerProjectDetailsList:
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The reply list replaces both the field and the adapter's data via setDataSource,
                // unlike the paged fragments, which append.
                projectDetailsList = (List<ProjectDetails>) result.getT();
                customerProjectDetailsAdapter.setDataSource(projectDetailsList, result);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.customerProjectDetailsList:
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On failure the rows already shown stay in place and only the result's
                // description is toasted.
                showToast(result.getDesc());
                break;

        }
    }
}
