/*
 * Shows one customer's profile header and a four-tab pager of customer fragments, all built in
 * init() from the Intent extras and a serialized Customer. init() fills the name, phone, birthday,
 * sex, address and four tag chips from the Customer's fields, then creates the four fragments with
 * the customer and shop IDs and adds them to mFragments in a fixed order before MyAdapter is set.
 * The tab labels tv_one to tv_four map to pager indexes 0 to 3 through OnClick, which restyles the
 * tabs with setSelectStatus before switching pages. mFragments is shared with MyAdapter, so it
 * must be filled before the adapter is attached.
 */
package com.lanvatec.ui.customer;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.customer.view.RoundTextView;
import com.lanvatec.ui.views.CustomViewPager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TiYanCustomerActivityDetails extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;//生日
    @BindView(R.id.tv_male)
    TextView tvMale;//性别
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.tv11)
    RoundTextView tv11;
    @BindView(R.id.tv22)
    RoundTextView tv22;
    @BindView(R.id.tv33)
    RoundTextView tv33;
    @BindView(R.id.tv44)
    RoundTextView tv44;


    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Read by MyAdapter by index, so this order is the tab order: fragmentGenJIn at 0,
     * fragmentProjectDetails at 1, fragmentXiaoFeiRecord at 2 and meiChengJiaoFragment at 3,
     * matching tv_one to tv_four.
     */
    private ArrayList<Fragment> mFragments;

    private FragmentProjectDetails fragmentProjectDetails;
    private FragmentXiaoFeiRecord fragmentXiaoFeiRecord;
    private FragmentGenJIn fragmentGenJIn;
    private MeiChengJiaoFragment meiChengJiaoFragment;
    /**
     * Intent extra "position", -1 when absent; it is only passed on to FragmentGenJIn.
     */
    private int position;
    /**
     * These empty-string defaults are replaced in init() by getStringExtra, which returns null for
     * a missing extra, so after init() any of them may be null.
     */
    private String customerID = "";
    private String remark = "";
    private Customer customer;
    private String shopId = "";
    private String personnelId = "";
    private String name = "";
    private String phone = "";
    private String balance = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tiyan_customer_details_activity;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Must run after the views are bound, because it writes to the header views straight away; it
     * then builds the pager, so the fragments always exist once it returns.
     */
    public void init() {
        position = super.getIntent().getIntExtra("position", -1);
        balance = super.getIntent().getStringExtra("balance");
        customerID = super.getIntent().getStringExtra("customerID");
        shopId = super.getIntent().getStringExtra("shopId");
        name = super.getIntent().getStringExtra("name");
        phone = super.getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle four digits of the first 11-digit run, so "13812345678" becomes
            // "138****5678"; a phone with no such run is left unchanged.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        // When no Customer extra is present, the whole header block is skipped: the labels and
        // chips keep their layout defaults and remark stays "".
        customer = (Customer) super.getIntent().getSerializableExtra("customer");
        if (customer != null) {
            remark = customer.getRemark();
        }
        if (customer != null) {
            if (name != null && !name.equals("") && !name.equals(" ") && !name.equals("null")) {//顾客头像姓名
                // The avatar shows the first character of name, uppercased unless isChinese says
                // it is a CJK ideograph, so "alice" shows "A" and "张三" shows "张".
                String newName = name.substring(0, 1);
                tvHead.setText(newName);
                boolean b = isChinese(newName);
                if (!b) {
                    tvHead.setText(newName.toUpperCase());
                }
            }
            tvName.setText(name);
            tvPhone.setText(phone);

            // Each optional field is treated as missing when it is null, "", a single space or the
            // literal text "null"; missing birthday and sex blank their labels, while a missing
            // address hides its row with GONE.
            String birthday = customer.getBirthday();
            if (birthday != null && !birthday.equals("") && !birthday.equals(" ") && !birthday.equals("null")) {
                tvBirthday.setText(birthday);//生日
            } else {
                tvBirthday.setText("");
            }
            String sex = customer.getSex();
            if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
                tvMale.setText(sex);//性别
            } else {
                tvMale.setText("");
            }
            String address = customer.getAddress();
            if (address != null && !address.equals("") && !address.equals(" ") && !address.equals("null")) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(address);//地址
            } else {
                tvAddress.setVisibility(View.GONE);
            }

            // The visit count is always shown with the "次" suffix, so 3 gives "3次" and 0 gives
            // "0次".
            int experienceNum = customer.getExperienceNum();//到店次数
            if (experienceNum != 0) {
                tv11.setText(experienceNum + "次");
            } else {
                tv11.setText("0" + "次");
            }
            // The tv22 chip's text and background depend on the source value. A referral ('转介绍')
            // shows the referrer's name with a "(转)" suffix, or a blank white chip when that name
            // is missing. Each other known source shows its own text and color, and any unknown
            // source shows its text with the same color as '体验转'.
            String customerSource = customer.getCustomerSource();//顾客来源
            if (customerSource != null && !customerSource.equals("") && !customerSource.equals(" ") && !customerSource.equals("null")) {
                if (customerSource.equals("转介绍")) {//转介绍
                    tv22.setBackgroungColor1(Color.parseColor("#87CEFA"));
                    String referrerCustomerName = customer.getReferrerCustomerName();
                    if (referrerCustomerName != null && !referrerCustomerName.equals("") && !referrerCustomerName.equals(" ") && !referrerCustomerName.equals("null")) {
                        tv22.setText(referrerCustomerName + "(转)");
                    } else {
                        tv22.setText("");
                        tv22.setBackgroungColor1(Color.parseColor("#FFFFFF"));
                    }
                } else if (customerSource.equals("外拓")) {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#4682B4"));
                } else if (customerSource.equals("美团")) {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#FFD700"));
                } else if (customerSource.equals("体验客")) {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#5F9EA0"));
                } else if (customerSource.equals("体验转")) {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#5F9E64"));
                } else {
                    tv22.setText(customerSource);
                    tv22.setBackgroungColor1(Color.parseColor("#5F9E64"));
                }
            } else {
                tv22.setText("");
                tv22.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }

            String expenseSevenDayLabel = customer.getExpenseSevenDayLabel();//顾客标签
            if (expenseSevenDayLabel != null && !expenseSevenDayLabel.equals("") && !expenseSevenDayLabel.equals(" ") && !expenseSevenDayLabel.equals("null")) {
                tv33.setText(expenseSevenDayLabel);

                // The chip color comes from the Customer as a string; Color.parseColor throws
                // IllegalArgumentException for an unparsable value, which would stop init() before
                // the pager is built.
                String expenseSevenDayColor = customer.getExpenseSevenDayColor();
                if (expenseSevenDayColor != null && !expenseSevenDayColor.equals("") && !expenseSevenDayColor.equals(" ") && !expenseSevenDayColor.equals("null")) {
                    tv33.setBackgroungColor1(Color.parseColor(expenseSevenDayColor));
                } else {
                    tv33.setBackgroungColor1(Color.parseColor("#C2242B"));
                }

            } else {
                tv33.setText("");
                tv33.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }
            // When sex is "男" or missing, the chip reads "男" on grey. Any other value shows the
            // menstrual label, or "未设置经期" when there is none. If the label is present but its
            // color is missing, no background is set, and the chip keeps its current one.
            if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
                if (sex.equals("男")) {
                    tv44.setText("男");
                    tv44.setBackgroungColor1(Color.parseColor("#888787"));
                } else {
                    if (customer.getMenstrualLabel() != null && !customer.getMenstrualLabel().equals("") && !customer.getMenstrualLabel().equals(" ") && !customer.getMenstrualLabel().equals("null")) {
                        tv44.setText(customer.getMenstrualLabel());//经期
                        String menstrualColor = customer.getMenstrualColor();
                        if (menstrualColor != null && !menstrualColor.equals("") && !menstrualColor.equals(" ") && !menstrualColor.equals("null")) {
                            tv44.setBackgroungColor1(Color.parseColor(menstrualColor));
                        }
                    } else {
                        tv44.setText("未设置经期");
                        tv44.setBackgroungColor1(Color.parseColor("#888787"));
                    }
                }
            } else {
                tv44.setText("男");
                tv44.setBackgroungColor1(Color.parseColor("#888787"));
            }
        }
        // Registers this activity for page events, but its three callbacks are empty.
        viewPager.addOnPageChangeListener(this);

        mFragments = new ArrayList<>();

        fragmentProjectDetails = FragmentProjectDetails.newInstance(customerID, shopId, balance);
        fragmentXiaoFeiRecord = FragmentXiaoFeiRecord.newInstance(customerID);
        // personnelId is passed as it stands; this class never assigns it after the field
        // initializer.
        fragmentGenJIn = FragmentGenJIn.newInstance(customerID, remark, position, personnelId, shopId);
        meiChengJiaoFragment = MeiChengJiaoFragment.newInstance(customerID);

        // 把Fragment添加到List集合里面
        mFragments.add(fragmentGenJIn);
        mFragments.add(fragmentProjectDetails);
        mFragments.add(fragmentXiaoFeiRecord);
        mFragments.add(meiChengJiaoFragment);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every fragment created and attached, so switching
        // tabs never recreates one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
    }

    /**
     * The page callbacks do nothing, so the tab styling follows only OnClick, not pager movement.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each tab restyles the tab row first and then moves the pager to the same index, so the
     * highlighted tab and the shown page stay paired.
     */
    @OnClick({R.id.linear_back, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_one:
                setSelectStatus(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_two:
                setSelectStatus(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_three:
                setSelectStatus(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_four:
                setSelectStatus(3);

                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * The selected tab gets shape_five with white text and the other three get shape_six with grey
     * text; a pos outside 0 to 3 changes nothing.
     */
    private void setSelectStatus(int pos) {
        switch (pos) {
            case 0:
                tvOne.setBackgroundResource(R.drawable.shape_five);
                tvOne.setTextColor(Color.parseColor("#ffffff"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 1:
                tvTwo.setBackgroundResource(R.drawable.shape_five);
                tvTwo.setTextColor(Color.parseColor("#ffffff"));
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 2:
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_five);
                tvThree.setTextColor(Color.parseColor("#ffffff"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 3:
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_five);
                tvFour.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Back leaves the screen only when fragmentGenJIn exists and its getIwHelper() returns
     * non-null; otherwise the press is consumed and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (fragmentGenJIn != null) {
            if (fragmentGenJIn.getIwHelper() != null) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Tests each character on its own against the CJK range and returns false at the first one
     * outside it, so "张" gives true, "A" gives false and an empty string gives true.
     */
    public boolean isChinese(String str) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        for (int i = 0; i < str.length(); i++) {
            Matcher m = p.matcher(str.substring(i, i + 1));
            if (!m.matches()) {//判断必须是每个都需要匹配到，如果有一个没匹配到，就退出循环并返回false
                return false;
            }
        }
        return true;
    }


    /**
     * Left empty because this screen fills itself from Intent extras and issues no requests of its
     * own.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int what, InfoResult result) {

    }

    @Override
    protected void onFail(int what, InfoResult result) {

    }


    /**
     * Serves pages straight from mFragments, so getCount is 4 after init(), and getItem must only
     * be asked for indexes below that size.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
