/*
 * Renders each Customer as a card with a first-letter avatar, the name, a masked phone and four
 * tags: visit count, customer source, a seven-day spending label, and either sex or menstrual
 * label. Every card builds two nested vertical lists, one for order records and one for unpaid
 * records. Each list gets a fresh leaf adapter that has this adapter as its listener. Taps on the
 * phone icon, iv_genjin and the fourth tag go out through the OptListener from the constructor
 * with the row position. Whatever the nested lists report reaches the empty onOptClick here and
 * stops.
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
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.view.RoundTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 体验客
public class TiYanKeCustomerAdapter extends RecyclerviewBasicAdapter<Customer> implements OptListener {
    /**
     * Kept to build the nested lists' layout managers and leaf adapters on each bind.
     */
    private Context context;
    private OptListener optListener;

    public TiYanKeCustomerAdapter(Context context, List<Customer> datas, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
        // dataStateListener is not declared in this class, so this fills a field of the base
        // adapter.
        this.dataStateListener = dataStateListener;
    }

    /**
     * Fills one card from one Customer. A text field counts as missing when it is null, empty, a
     * single space or the literal text null, and the same test guards each field below.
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
            // Only the first char is kept for the avatar. A non-CJK char is upper-cased, so amy
            // gives A, while a CJK first char stays as it is. substring takes one UTF-16 unit.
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
            // Masks the middle four digits of an eleven-digit run, so 12345678901 becomes
            // 123****8901. With fewer than eleven digits there is no match, and the phone shows
            // unchanged.
            String t = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_phone.setText(t);
        } else {
            tv_phone.setText("");
        }

        int experienceNum = customer.getExperienceNum();// 体验次数
        // Both branches yield the count plus 次, so 0 gives 0次 and 4 gives 4次.
        if (experienceNum != 0) {
            tv1.setText(experienceNum + "次");
        } else {
            tv1.setText("0次");
        }

        int hidePhoneStatus = customer.getHidePhoneStatus();
        // Any nonzero status shows the icon. INVISIBLE keeps the icon's space, so the row layout
        // does not shift when it is hidden.
        if (hidePhoneStatus != 0) {
            iv_phone.setVisibility(View.VISIBLE);
        } else {
            iv_phone.setVisibility(View.INVISIBLE);
        }

        String customerSource = customer.getCustomerSource();
        if (customerSource != null && !customerSource.equals("") && !customerSource.equals(" ") && !customerSource.equals("null")) {
            // A 转介绍 source shows the referrer's name plus (转), or a blank white tag when that name
            // is missing. Each other listed source has its own color, and any unlisted source is
            // drawn with the 体验转 color.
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
            String expenseSevenDayColor = customer.getExpenseSevenDayColor();
            // The color string comes straight from the data and goes to Color.parseColor, which
            // throws IllegalArgumentException for text it cannot parse. A missing color falls back
            // to #C2242B.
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
        // A new layout manager and TiYanKeCustomerLeafAdapterTwo are created on every bind, and
        // whatever the leaf reports goes to the empty onOptClick. A null or empty list hides the
        // view with GONE, so it takes no space.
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
        // Unpaid records follow the same path into the second nested list, using
        // TiYanKeCustomerLeafAdapter.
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
        if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
            // Only the exact value 男 gives the 男 tag, and a missing sex gives the same tag. Any
            // other value shows the menstrual label, or 未设置经期 when that label is missing.
            if (sex.equals("男")) {
                tv4.setText("男");
                tv4.setBackgroungColor1(Color.parseColor("#888787"));
            } else {
                if (customer.getMenstrualLabel() != null && !customer.getMenstrualLabel().equals("") && !customer.getMenstrualLabel().equals(" ") && !customer.getMenstrualLabel().equals("null")) {
                    tv4.setText(customer.getMenstrualLabel());
                    String menstrualColor = customer.getMenstrualColor();
                    // A menstrual label without a color gets the gray tag background.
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

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }

    /**
     * Listener handed to the nested leaf adapters; its empty body drops whatever they report.
     */
    @Override
    public void onOptClick(View view, Object o) {

    }

    //判断是否全为中文字符 ,true是中文
    public boolean isChinese(String arg) {
        // Returns true only when every char lies in U+4E00 to U+9FA5, and returns false at the
        // first char that does not. An empty string gives true because the loop never runs.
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
