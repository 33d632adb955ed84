/*
 * Binds each TargetCustomerListBean to an expandable card. A tick icon toggles through the
 * OptListener, and when the bean is selected the detail area opens with editable price and remark
 * fields and a nested list of the customer's expense records. Labels for shop visits and
 * consumption are shown with colours taken from the bean, and a status tag appears only while
 * targetConcludeStatus is 0. Text watchers write edits in the two fields straight back into the
 * bound bean, so the data list holds what the user typed and the caller reads it from there.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.CustomerExpenseListBean;
import com.lanvatec.bean.TargetCustomerListBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.views.BorderTextView;

import java.util.List;

public class PersonnelTargetCustomerListAdapter extends RecyclerviewBasicAdapter<TargetCustomerListBean> implements OptListener {
    private OptListener optListener;

    public PersonnelTargetCustomerListAdapter(Context context, List<TargetCustomerListBean> dataSource, int layoutItemId, OptListener optListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
    }

    public PersonnelTargetCustomerListAdapter(Context context, List<TargetCustomerListBean> dataSource, int layoutItemId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, dataSource, layoutItemId);
        this.optListener = optListener;
        // The listener is stored in the inherited field after the three-argument super constructor
        // runs, rather than handed to the four-argument super constructor.
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, final TargetCustomerListBean targetCustomerListBean, final int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_info);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_select);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);//目标标签
        TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
        EditText editText = (EditText) holder.getView(R.id.et);
        EditText editText_remark = (EditText) holder.getView(R.id.et_remark);
        BorderTextView borderTextView = (BorderTextView) holder.getView(R.id.tv1);
        BorderTextView borderTextView2 = (BorderTextView) holder.getView(R.id.tv2);
        BorderTextView borderTextView3 = (BorderTextView) holder.getView(R.id.tv3);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        // Expansion follows isSelect only, and the adapter never flips it itself. The OptListener
        // must update the bean and refresh the list for a tap on the icon to open or close the
        // card.
        if (targetCustomerListBean.isSelect()) {
            imageView.setBackgroundResource(R.drawable.select_yes_2);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            imageView.setBackgroundResource(R.drawable.select_no_2);
            linearLayout.setVisibility(View.GONE);
        }
        if (targetCustomerListBean.getTargetConcludeStatus() == 0) {
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_status.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(targetCustomerListBean.getCustomerName())) {
            tv_name.setText(targetCustomerListBean.getCustomerName());
        } else {
            tv_name.setText("");
        }
        tvNumber.setText("转介绍:  " + targetCustomerListBean.getReferralNum() + "人");
        String IntoShopLabel = targetCustomerListBean.getIntoShopLabel();
        if (!TextUtils.isEmpty(IntoShopLabel)) {
            borderTextView.setVisibility(View.VISIBLE);
            borderTextView.setText(IntoShopLabel);
            if (!TextUtils.isEmpty(targetCustomerListBean.getIntoShopColor())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as an unknown colour name or a hex value without its leading #.
                borderTextView.setContent(Color.parseColor(targetCustomerListBean.getIntoShopColor()));
            }
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the views
            // around it do not shift.
            borderTextView.setVisibility(View.INVISIBLE);
        }
        borderTextView2.setText("上月进店" + targetCustomerListBean.getUpMonthIntoShopNum() + "次");
        String Consumelabel = targetCustomerListBean.getConsumeLabel();
        if (!TextUtils.isEmpty(Consumelabel)) {
            borderTextView3.setVisibility(View.VISIBLE);
            borderTextView3.setText(Consumelabel);
            if (!TextUtils.isEmpty(targetCustomerListBean.getConsumeColor())) {
                borderTextView3.setContent(Color.parseColor(targetCustomerListBean.getConsumeColor()));
            }
        } else {
            borderTextView3.setVisibility(View.INVISIBLE);
        }
        List<CustomerExpenseListBean> customerExpenseList = targetCustomerListBean.getCustomerExpenseList();
        if (customerExpenseList != null && customerExpenseList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and CustomerExpenseListAdapter are created on every bind, so
            // the nested list always shows the current bean's records even when this row view is
            // reused.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            CustomerExpenseListAdapter customerExpenseListAdapter = new CustomerExpenseListAdapter(context, customerExpenseList, R.layout.item_add_zhibiao_2);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(customerExpenseListAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        TextWatcher oldPriceWatcher = (TextWatcher) editText.getTag(R.id.et);
        if (oldPriceWatcher != null) {
            editText.removeTextChangedListener(oldPriceWatcher);
        }
        TextWatcher oldRemarkWatcher = (TextWatcher) editText_remark.getTag(R.id.et_remark);
        if (oldRemarkWatcher != null) {
            editText_remark.removeTextChangedListener(oldRemarkWatcher);
        }
        String price = targetCustomerListBean.getPrice();
        if (!TextUtils.isEmpty(price)) {
            // Any fractional part is cut off, not rounded: a price of "199.80" shows as "199", and
            // a price of ".5" shows as an empty field.
            if (targetCustomerListBean.getPrice().contains(".")) {
                price = targetCustomerListBean.getPrice().substring(0, targetCustomerListBean.getPrice().indexOf("."));
                editText.setText("" + price);
            }
            editText.setText("" + price);
        } else {
            editText.setText("");
        }
        String remark = targetCustomerListBean.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            editText_remark.setText("" + remark);
        } else {
            editText_remark.setText("");
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optListener != null) {
                    optListener.onOptClick(view, position);
                }
            }
        });
        // Writes the typed text back to this row's bean. Empty text is ignored, so clearing the
        // field leaves the previous price in the bean.
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    targetCustomerListBean.setPrice(editable.toString());
                }
            }
        };
        editText.setTag(R.id.et, priceWatcher);
        editText.addTextChangedListener(priceWatcher);
        // Same write-back for the remark, with the same rule: an emptied field leaves the old
        // remark in place.
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    targetCustomerListBean.setRemark(editable.toString());
                }
            }
        };
        editText_remark.setTag(R.id.et_remark, remarkWatcher);
        editText_remark.addTextChangedListener(remarkWatcher);
    }

    /**
     * Required by the OptListener interface the class declares. Clicks on this adapter's rows go
     * to the optListener field instead, so this body does nothing.
     */
    @Override
    public void onOptClick(View view, Object o) {

    }
}
