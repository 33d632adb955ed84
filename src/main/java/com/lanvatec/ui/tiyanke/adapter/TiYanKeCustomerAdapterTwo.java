/*
 * Renders the same customer cards on a paged base adapter that works with a
 * PullLoadMoreRecyclerView and a DataStateListener, and takes no data list in its constructor.
 * Each card shows a first-letter avatar, the name, a masked phone and four tags. Each card also
 * gets two nested lists of order and unpaid records, built on every bind. Phone, iv_genjin and
 * fourth-tag taps go to the stored OptListener with the row position. The nested leaf adapters
 * report to this class's empty onOptClick.
 */
package com.lanvatec.ui.tiyanke.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.bean.customer.NoPayRecordDtosBean;
import com.lanvatec.bean.customer.OrderDtosBean;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.view.RoundTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 体验客(展示其叶子节点)
public class TiYanKeCustomerAdapterTwo extends RecyclerviewBasicPageAdapterTwo<Customer> implements OptListener {

    /**
     * Receives row taps; only the five-argument constructor sets it.
     */
    private OptListener optListener;

    /**
     * Passes only context and layout to the base. optListener stays null, and no pull-load view or
     * state listener is given.
     */
    public TiYanKeCustomerAdapterTwo(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * The pull-load view and state listener go to the paged base; only the listener is kept here.
     */
    public TiYanKeCustomerAdapterTwo(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    /**
     * Listener for the nested leaf lists; its body is empty, so nothing they report goes further.
     */
    @Override
    public void onOptClick(View view, Object o) {
    }

    /**
     * Binds one Customer; the context used below is inherited from the base adapter. Strings that
     * are null, empty, one space or the literal null are treated as absent throughout.
     */
    @Override
    public void convert(ViewHolder holder, final Customer customer, final int position) {
        RecyclerView recycler_one = holder.getView(R.id.recycler_one);
        RecyclerView recycler_two = holder.getView(R.id.recycler_two);
        RoundTextView tv1 = holder.getView(R.id.tv1);
        RoundTextView tv2 = holder.getView(R.id.tv2);
        RoundTextView tv3 = holder.getView(R.id.tv3);
        RoundTextView tv4 = holder.getView(R.id.tv4);

        TextView tv_head = holder.getView(R.id.tv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_genjin = holder.getView(R.id.iv_genjin);
        ImageView iv_phone = holder.getView(R.id.iv_phone);
        TextView tv_phone = holder.getView(R.id.tv_phone);

        String name = customer.getName();
        if (name != null && !name.equals("") && !name.equals(" ") && !name.equals("null")) {
            tv_head.setText(name);
            // The avatar ends up with just the first UTF-16 char, which overwrites the full name
            // set just before. When that char is not CJK it is upper-cased, so bob shows B.
            String substring = name.substring(0, 1);
            tv_head.setText(substring);
            boolean chinese = isChinese(substring);
            if (!chinese) {
                String s = substring.toUpperCase();// 大写
                tv_head.setText(s);
            }
            tv_name.setText(name);
        } else {
            tv_head.setText("");
            tv_name.setText("");
        }

        String phone = customer.getPhone();
        if (phone != null && !phone.equals("") && !phone.equals(" ") && !phone.equals("null")) {
            // The regex replaces the middle four of eleven consecutive digits with stars, so
            // 98765432101 turns into 987****2101. With fewer digits nothing matches, and the text
            // is left as it is.
            String t = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_phone.setText(t);
        } else {
            tv_phone.setText("");
        }

        int experienceNum = customer.getExperienceNum();// 体验次数
        // Zero takes the else branch but reads the same, 0次; 7 reads 7次.
        if (experienceNum != 0) {
            tv1.setText(experienceNum + "次");
        } else {
            tv1.setText("0次");
        }

        int hidePhoneStatus = customer.getHidePhoneStatus();
        // A nonzero status shows the icon; zero hides it with INVISIBLE, which keeps its place in
        // the layout.
        if (hidePhoneStatus != 0) {
            iv_phone.setVisibility(View.VISIBLE);
        } else {
            iv_phone.setVisibility(View.INVISIBLE);
        }

        String customerSource = customer.getCustomerSource();
        if (customerSource != null && !customerSource.equals("") && !customerSource.equals(" ") && !customerSource.equals("null")) {
            // 转介绍 colors the tag first, then shows the referrer name plus (转); a missing referrer
            // resets the tag to blank on #FFFFFF. Unlisted sources share the 体验转 color.
            if (customerSource.equals("转介绍")) {
                tv2.setBackgroungColor1(Color.parseColor("#87CEFA"));
                String ry = customer.getReferrerCustomerName();
                if (ry != null && !ry.equals("") && !ry.equals(" ") && !ry.equals("null")) {
                    tv2.setText(ry + "(转)");
                } else {
                    tv2.setText("");
                    tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
                }
            } else if (customerSource.equals("外拓")) {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#4682B4"));
            } else if (customerSource.equals("美团")) {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#FFD700"));
            } else if (customerSource.equals("体验客")) {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#5F9EA0"));
            } else if (customerSource.equals("体验转")) {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#5F9E64"));
            } else {
                tv2.setText(customerSource);
                tv2.setBackgroungColor1(Color.parseColor("#5F9E64"));
            }
        } else {
            tv2.setText("");
            tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }


        String expenseSevenDayLabel = customer.getExpenseSevenDayLabel();
        if (expenseSevenDayLabel != null && !expenseSevenDayLabel.equals("") && !expenseSevenDayLabel.equals(" ") && !expenseSevenDayLabel.equals("null")) {
            tv3.setText(expenseSevenDayLabel);
            // The color string from the data is parsed directly, and Color.parseColor throws
            // IllegalArgumentException on a format it does not know. An absent color uses #C2242B.
            String expenseSevenDayColor = customer.getExpenseSevenDayColor();
            if (expenseSevenDayColor != null && !expenseSevenDayColor.equals("") && !expenseSevenDayColor.equals(" ") && !expenseSevenDayColor.equals("null")) {
                tv3.setBackgroungColor1(Color.parseColor(expenseSevenDayColor));
            } else {
                tv3.setBackgroungColor1(Color.parseColor("#C2242B"));
            }
        } else {
            tv3.setText("");
            tv3.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });

        iv_genjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });

        List<OrderDtosBean> orderDtos = customer.getOrderDtos();
        // Each bind makes a fresh layout manager and leaf adapter for the orders. With no orders
        // the list is set GONE and takes no room.
        if (orderDtos != null && orderDtos.size() > 0) {
            recycler_one.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            TiYanKeCustomerLeafAdapterTwo tiYanKeCustomerLeafAdapterTwo = new TiYanKeCustomerLeafAdapterTwo(context, orderDtos, R.layout.fragment_tiyanke_customer_item_leaf_two, this);
            recycler_one.setLayoutManager(linearLayoutManager);
            recycler_one.setAdapter(tiYanKeCustomerLeafAdapterTwo);
        } else {
            recycler_one.setVisibility(View.GONE);
        }

        List<NoPayRecordDtosBean> noPayRecordDtos = customer.getNoPayRecordDtos();
        // Unpaid records use TiYanKeCustomerLeafAdapter in the second list, under the same
        // null-or-empty rule.
        if (noPayRecordDtos != null && noPayRecordDtos.size() > 0) {
            recycler_two.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            TiYanKeCustomerLeafAdapter tiYanKeCustomerLeafAdapter = new TiYanKeCustomerLeafAdapter(context, noPayRecordDtos, R.layout.fragment_tiyanke_customer_item_leaf, this);
            recycler_two.setLayoutManager(linearLayoutManager);
            recycler_two.setAdapter(tiYanKeCustomerLeafAdapter);
        } else {
            recycler_two.setVisibility(View.GONE);
        }

        String sex = customer.getSex();
        // An absent sex shows 男, the same as the exact value 男. Every other value switches to the
        // menstrual label, falling back to 未设置经期.
        if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
            if (sex.equals("男")) {
                tv4.setText("男");
                tv4.setBackgroungColor1(Color.parseColor("#888787"));
            } else {
                if (customer.getMenstrualLabel() != null && !customer.getMenstrualLabel().equals("") && !customer.getMenstrualLabel().equals(" ") && !customer.getMenstrualLabel().equals("null")) {
                    tv4.setText(customer.getMenstrualLabel());
                    String menstrualColor = customer.getMenstrualColor();
                    // Without a menstrual color the background falls back to the grey of the other tv4 states.
                    if (menstrualColor != null && !menstrualColor.equals("") && !menstrualColor.equals(" ") && !menstrualColor.equals("null")) {
                        tv4.setBackgroungColor1(Color.parseColor(menstrualColor));
                    } else {
                        tv4.setBackgroungColor1(Color.parseColor("#888787"));
                    }
                } else {
                    tv4.setText("未设置经期");
                    tv4.setBackgroungColor1(Color.parseColor("#888787"));
                }
            }
        } else {
            tv4.setText("男");
            tv4.setBackgroungColor1(Color.parseColor("#888787"));
        }

        // The fourth tag reports taps like the phone icon and iv_genjin, all three with the same
        // position.
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }

    //判断是否全为中文字符 ,true是中文
    public boolean isChinese(String arg) {
        // Checks each char against the range U+4E00 to U+9FA5 and stops at the first miss; an
        // empty argument returns true. Here it only ever gets one char.
        for (int i = 0; i < arg.length(); i++) {
            String a = arg.substring(i, i + 1);
            String regEx = "[\u4e00-\u9fa5]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(a);
            if (m.matches() == false) {
                return false;
            }
        }
        return true;
    }

}
