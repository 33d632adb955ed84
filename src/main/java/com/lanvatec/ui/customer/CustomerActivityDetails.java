/*
 * Shows one customer's profile header (name initial, masked phone, birthday, sex, address and
 * coloured tag chips) and hosts seven customer pages in a swipeable pager. The launch intent
 * supplies the ids, display strings and a serialized Customer; init turns those into header text
 * and chip colours, then builds the fragments in a fixed order that matches the tab buttons. Tab
 * clicks call setSelectStatus to restyle the seven tab views and then move the pager to the same
 * index. A detail request for the same customer can be sent, and its result arrives in onSuccess
 * keyed by the request id.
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

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.customer.view.RoundTextView;
import com.lanvatec.ui.views.CustomViewPager;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Implements ViewPager.OnPageChangeListener and registers itself in init, but all three callbacks
 * are empty, so only tab clicks change the highlight.
 */
public class CustomerActivityDetails extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * The RoundTextView chips tv11 to tv55, tv221 and tv222 are filled in init; each one gets a
     * white background whenever its value is missing.
     */
    @BindView(R.id.tv11)
    RoundTextView tv11;
    @BindView(R.id.tv22)
    RoundTextView tv22;
    @BindView(R.id.tv33)
    RoundTextView tv33;
    @BindView(R.id.tv44)
    RoundTextView tv44;
    @BindView(R.id.tv55)
    RoundTextView tv55;
    @BindView(R.id.tv22_1)
    RoundTextView tv221;
    @BindView(R.id.tv22_2)
    RoundTextView tv222;
    @BindView(R.id.tv22_3)
    RoundTextView tv223;
    @BindView(R.id.tv22_4)
    RoundTextView tv224;
    @BindView(R.id.tv22_5)
    RoundTextView tv225;
    /**
     * Receives the raw sex string from the Customer, or blank text when it is absent.
     */
    @BindView(R.id.tv_male)
    TextView tvMale;
    /**
     * tvOne to tvSeven are the tab buttons; setSelectStatus gives the chosen one shape_five with
     * white text and the rest shape_six with grey text.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Taken from the intent's "position" extra, -1 when absent, and only passed on to
     * FragmentGenJIn.
     */
    private int position;
    /**
     * The "" defaults are replaced in init by getStringExtra, which returns null for any key the
     * intent lacks.
     */
    private String customerID = "", customerName = "", remark = "", shopId = "", personnelId = "", name = "", phone = "", balance = "";
    /**
     * Holds the pages in pager order; MyAdapter reads this list, so its order decides which page
     * each tab index opens.
     */
    private ArrayList<Fragment> mFragments;
    private FragmentGenJIn fragmentGenJIn;
    private TipsFragment tipsFragment;
    private FragmentXiaoFeiRecord fragmentXiaoFeiRecord;
    private FragmentProjectDetails fragmentProjectDetails;
    private FragmentFenXi fragmentFenXi;
    private FragmentQianKuan fragmentQianKuan;
    /**
     * First set from the intent in init and replaced in onSuccess when a detail response comes
     * back.
     */
    private Customer customer;

    /**
     * Colours the status and navigation bars and uses the toolbar as the title bar, so the header
     * sits below the status bar.
     */
    @Override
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

    @Override
    public void init() {
        // Every extra is read before any view is filled, because both the header and the fragment
        // factories below use these fields.
        position = super.getIntent().getIntExtra("position", -1);
        customerID = super.getIntent().getStringExtra("customerID");
        customerName = super.getIntent().getStringExtra("customerName");
        shopId = super.getIntent().getStringExtra("shopId");
        personnelId = super.getIntent().getStringExtra("personnelId");
        name = super.getIntent().getStringExtra("name");
        phone = super.getIntent().getStringExtra("phone");
        balance = super.getIntent().getStringExtra("balance");
        // Masks the middle four digits of the first 11-digit run, e.g. "12345678901" becomes
        // "123****8901"; a shorter number has no match and is shown unchanged.
        if (!TextUtils.isEmpty(phone)){
            phone=phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }

        // The header fields are all read from this serialized Customer, while name and phone come
        // from their own extras.
        customer=(Customer) super.getIntent().getSerializableExtra("customer");
        remark = customer != null ? customer.getRemark() : remark;
        if (customer != null) {
            if (!customer.getName().equals("") && !TextUtils.isEmpty(name) && !name.equals(" ") && !name.equals("null")) {
                // The avatar text is the first character of name, not of customer.getName().
                String s_head = name.substring(0, 1);//截取出第一个字
                tvHead.setText(s_head);//设置头像
                // A Latin first letter is upper-cased, e.g. "a" shows as "A"; a character in the
                // CJK range passes isChinese and is shown as is.
                if (!isChinese(s_head)) {
                    tvHead.setText(s_head.toUpperCase());
                }

            }
            tvName.setText(name);
            tvPhone.setText(phone);


            // In every field below, null, "", a single space and the literal text "null" all count
            // as no value.
            String birthday = customer.getBirthday();
            if (birthday != null && !birthday.equals("") && !birthday.equals(" ") && !birthday.equals("null")) {
                tvBirthday.setText(birthday);
            } else {
                tvBirthday.setText("");
            }


            String sex = customer.getSex();
            if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
                tvMale.setText(sex);
            } else {
                tvMale.setText("");
            }


            // Unlike birthday and sex, a missing address hides its view with GONE so the row takes
            // no space.
            String address = customer.getAddress();
            if (address != null && !address.equals("") && !address.equals(" ") && !address.equals("null")) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(address);
            } else {
                tvAddress.setVisibility(View.GONE);
            }

            String customerSource = customer.getCustomerSource();
            if (customerSource != null && !customerSource.equals("") && !customerSource.equals(" ") && !customerSource.equals("null")) {
                // Each known source label picks a fixed colour; the referral label shows the
                // referrer's name with a suffix instead of the source text.
                if (customerSource.equals("转介绍")) {
                    tv11.setBackgroungColor1(Color.parseColor("#87CEFA"));
                    String referrerCustomerName = customer.getReferrerCustomerName();
                    if (referrerCustomerName != null && !referrerCustomerName.equals("") && !referrerCustomerName.equals(" ") && !referrerCustomerName.equals("null")) {
                        tv11.setText(referrerCustomerName + "(转)");
                    } else {
                        // A referral with no referrer name ends up blank on white, the same look
                        // as having no source.
                        tv11.setText("");
                        tv11.setBackgroungColor1(Color.parseColor("#FFFFFF"));
                    }

                } else if (customerSource.equals("外拓")) {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#4682B4"));

                } else if (customerSource.equals("美团")) {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#FFD700"));

                } else if (customerSource.equals("体验客")) {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#5F9EA0"));

                } else if (customerSource.equals("体验转")) {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#5F9E64"));

                } else {
                    tv11.setText(customerSource);
                    tv11.setBackgroungColor1(Color.parseColor("#5F9E64"));
                }
            } else {
                tv11.setText("");
                tv11.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }

            // The label and its colour come from the server; the colour string goes to
            // Color.parseColor, which throws IllegalArgumentException on a format it cannot read.
            String expenseSevenDayLabel = customer.getExpenseSevenDayLabel();
            if (expenseSevenDayLabel != null && !expenseSevenDayLabel.equals("") && !expenseSevenDayLabel.equals(" ") && !expenseSevenDayLabel.equals("null")) {
                tv22.setText(expenseSevenDayLabel);
                String expenseSevenDayColor = customer.getExpenseSevenDayColor();
                if (expenseSevenDayColor != null && !expenseSevenDayColor.equals("") && !expenseSevenDayColor.equals(" ") && !expenseSevenDayColor.equals("null")) {
                    tv22.setBackgroungColor1(Color.parseColor(expenseSevenDayColor));
                } else {
                    // A label with no colour falls back to one fixed red-toned hex value.
                    tv22.setBackgroungColor1(Color.parseColor("#C2242B"));
                }
            } else {
                tv22.setText("");
                tv22.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }

            // Same rule as the seven-day chip: text from the label, colour from the server string
            // or the fixed fallback.
            String payThirtyDayLabel = customer.getPayThirtyDayLabel();
            if (payThirtyDayLabel != null && !payThirtyDayLabel.equals("") && !payThirtyDayLabel.equals(" ") && !payThirtyDayLabel.equals("null")) {
                String payThirtyDayColor = customer.getPayThirtyDayColor();
                tv33.setText(payThirtyDayLabel);
                if (payThirtyDayColor != null && !payThirtyDayColor.equals("") && !payThirtyDayColor.equals(" ") && !payThirtyDayColor.equals("null")) {
                    tv33.setBackgroungColor1(Color.parseColor(payThirtyDayColor));
                } else {
                    tv33.setBackgroungColor1(Color.parseColor("#C2242B"));
                }

            } else {
                tv33.setText("");
                tv33.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }

            // Only "1" and "2" show this chip, each with fixed text and colour; any other value
            // hides it.
            String experienceStatus = customer.getExperienceStatus();
            if (experienceStatus != null && !experienceStatus.equals("") && !experienceStatus.equals(" ") && !experienceStatus.equals("null")) {
                if (experienceStatus.equals("1")) {
                    tv44.setVisibility(View.VISIBLE);
                    tv44.setText("体验");
                    tv44.setBackgroungColor1(Color.parseColor("#5F9EA0"));
                } else if (experienceStatus.equals("2")) {
                    tv44.setVisibility(View.VISIBLE);
                    tv44.setText("体验转");
                    tv44.setBackgroungColor1(Color.parseColor("#5F9E64"));
                } else {
                    // INVISIBLE rather than GONE, so the chip keeps its place and the chips after
                    // it do not shift.
                    tv44.setVisibility(View.INVISIBLE);
                    tv44.setText("");
                }
            } else {
                tv44.setVisibility(View.INVISIBLE);
                tv44.setText("");
            }

            // This chip reuses sex. The male literal, or a missing sex, shows the male text on
            // grey; any other sex shows the menstrual label instead.
            if (sex != null && !sex.equals("") && !sex.equals(" ") && !sex.equals("null")) {
                if (sex.equals("男")) {
                    tv55.setText("男");
                    tv55.setBackgroungColor1(Color.parseColor("#888787"));
                } else {
                    // With a label but no usable colour, the chip keeps whatever background it
                    // already had, since no colour is set in that case.
                    String menstrualLabel = customer.getMenstrualLabel();
                    if (menstrualLabel != null && !menstrualLabel.equals("") && !menstrualLabel.equals(" ") && !menstrualLabel.equals("null")) {
                        tv55.setText(customer.getMenstrualLabel());
                        String menstrualColor = customer.getMenstrualColor();
                        if (menstrualColor != null && !menstrualColor.equals("") && !menstrualColor.equals(" ") && !menstrualColor.equals("null")) {
                            tv55.setBackgroungColor1(Color.parseColor(menstrualColor));
                        }


                    } else {
                        tv55.setText("未设置经期");
                        tv55.setBackgroungColor1(Color.parseColor("#888787"));
                    }
                }
            } else {
                tv55.setText("男");
                tv55.setBackgroungColor1(Color.parseColor("#888787"));
            }


            // Prefixes the duration text with a fixed word; the duration is shown as received,
            // with no parsing.
            String memberDuration = customer.getMemberDuration();
            if (memberDuration != null && !memberDuration.equals("") && !memberDuration.equals(" ") && !memberDuration.equals("null")) {
                tv221.setText("入会" + memberDuration);
                tv221.setBackgroungColor1(Color.parseColor("#795548"));
            } else {
                tv221.setText("");
                tv221.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }


            // Reads the getter up to four times; the chip gets a fixed purple-toned colour
            // whenever the label is present.
            if (customer.getExperienceNumLabel() != null && !customer.getExperienceNumLabel().equals("") && !customer.getExperienceNumLabel().equals(" ") && !customer.getExperienceNumLabel().equals("null")) {
                tv222.setText(customer.getExperienceNumLabel());
                tv222.setBackgroungColor1(Color.parseColor("#5E35B1"));
            } else {
                tv222.setText("");
                tv222.setBackgroungColor1(Color.parseColor("#FFFFFF"));
            }
        }
        // Runs whether or not customer was present, so the pager is always built.
        viewPager.addOnPageChangeListener(this);

        // Each factory gets only the ids and strings it needs; remark comes from the Customer and
        // balance from the intent.
        mFragments = new ArrayList<>();
        fragmentProjectDetails = FragmentProjectDetails.newInstance(customerID, shopId, balance);
        fragmentXiaoFeiRecord = FragmentXiaoFeiRecord.newInstance(customerID);
        tipsFragment = TipsFragment.newInstance(customerID, shopId);
        fragmentFenXi = FragmentFenXi.newInstance(customerID, customerName);
        fragmentGenJIn = FragmentGenJIn.newInstance(customerID, remark, position, personnelId, shopId);
        fragmentQianKuan = FragmentQianKuan.newInstance(customerID);
        // Index order is GenJIn, Tips, XiaoFei record, project details, FenXi, QianKuan, i.e.
        // pages 0 to 5 for tabs tv_one to tv_six, then ZhenDuanKui as page 6 for tv_seven.
        mFragments.add(fragmentGenJIn);
        mFragments.add(tipsFragment);
        mFragments.add(fragmentXiaoFeiRecord);
        mFragments.add(fragmentProjectDetails);
        mFragments.add(fragmentFenXi);
        mFragments.add(fragmentQianKuan);
        mFragments.add(FragmentZhenDuanKui.newInstance(customerID, shopId));
        // The adapter hands back the instances built here, so the fields above refer to the pages
        // the pager first shows.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 6 covers every page either side of any position, so no page is torn down
        // while swiping.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setCurrentItem(0);


    }

    /**
     * One handler for the back button and the seven tabs; each tab restyles first and then moves
     * the pager to the same index.
     */
    @OnClick({R.id.linear_back, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // AppDroid is told about this activity before finish() closes it.
                AppDroid.getInstance().finishActivity(this);
                finish();
                break;
            // Tab n maps to status n and page n, counting from 0.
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
            case R.id.tv_five:
                setSelectStatus(4);
                viewPager.setCurrentItem(4);
                break;
            case R.id.tv_six:
                setSelectStatus(5);
                viewPager.setCurrentItem(5);
                break;
            case R.id.tv_seven:
                setSelectStatus(6);
                viewPager.setCurrentItem(6);
                break;
        }
    }

    /**
     * Responses are matched on the id passed to OkEntityRequest in selectCustomerDetail.
     */
    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.selectCustomerDetail: {
                // Only the field is replaced; the header views are written in init and are not
                // redrawn here.
                customer = (Customer) result.getT();

            }
            break;
        }
    }

    /**
     * A failed request is ignored here, so the header keeps the data from the intent.
     */
    @Override
    protected void onFail(int what, InfoResult result) {


    }

    /**
     * Left empty, so swiping pages does not restyle the tab buttons.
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
     * Does nothing; the header data comes from the intent, not from a load step here.
     */
    @Override
    public void loadData() {

    }

    /**
     * Serves the pre-built fragments by index from mFragments; the count is its size, seven as
     * built in init.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored instance rather than making a new one, so position must be below
         * mFragments.size().
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    /**
     * Repaints all seven tabs each time, so the previous highlight never lingers; a status outside
     * 0 to 6 changes nothing.
     */
    private void setSelectStatus(int status) {
        switch (status) {
            case 0:
                tvOne.setBackgroundResource(R.drawable.shape_five);
                tvOne.setTextColor(Color.parseColor("#ffffff"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 1:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_five);
                tvTwo.setTextColor(Color.parseColor("#ffffff"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 2:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_five);
                tvThree.setTextColor(Color.parseColor("#ffffff"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 3:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_five);
                tvFour.setTextColor(Color.parseColor("#ffffff"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 4:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_five);
                tvFive.setTextColor(Color.parseColor("#ffffff"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 5:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_five);
                tvSix.setTextColor(Color.parseColor("#ffffff"));
                tvSeven.setBackgroundResource(R.drawable.shape_six);
                tvSeven.setTextColor(Color.parseColor("#8d8d8d"));

                break;
            case 6:
                tvOne.setBackgroundResource(R.drawable.shape_six);
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setBackgroundResource(R.drawable.shape_six);
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvThree.setBackgroundResource(R.drawable.shape_six);
                tvThree.setTextColor(Color.parseColor("#8d8d8d"));
                tvFour.setBackgroundResource(R.drawable.shape_six);
                tvFour.setTextColor(Color.parseColor("#8d8d8d"));
                tvFive.setBackgroundResource(R.drawable.shape_six);
                tvFive.setTextColor(Color.parseColor("#8d8d8d"));
                tvSix.setBackgroundResource(R.drawable.shape_six);
                tvSix.setTextColor(Color.parseColor("#8d8d8d"));
                tvSeven.setBackgroundResource(R.drawable.shape_five);
                tvSeven.setTextColor(Color.parseColor("#ffffff"));

                break;
        }
    }


    /**
     * System back closes the screen only when fragmentGenJIn exists and its getIwHelper() is not
     * null; in every other case the press is consumed and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if (fragmentGenJIn != null && fragmentGenJIn.getIwHelper() != null) {
            super.onBackPressed();
        }
    }


    /**
     * Returns true only if every character is in U+4E00 to U+9FA5 and stops at the first one
     * outside it; an empty string returns true.
     */
    public boolean isChinese(String text) {

        for (int i = 0; i < text.length(); i++) {

            String index = text.substring(i, i + 1);

            // Checks one character at a time, so a mixed string such as "王a" fails on its second
            // character.
            boolean isCh = Pattern.matches("[\u4E00-\u9FA5]", index);

            if (!isCh) {

                return isCh;
            }
        }
        // Reached only when no character failed the check.
        return true;
    }


    /**
     * Builds a request tagged with R.id.selectCustomerDetail so its response is routed to the
     * matching case in onSuccess.
     */
    private void selectCustomerDetail() {
        final OkEntityRequest mReq = new OkEntityRequest<>(
                R.id.selectCustomerDetail,
                Constants.selectCustomerDetail,
                Customer.class);
        // The shop id comes from the logged-in user, not from the shopId extra this activity
        // received.
        mReq.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
        mReq.addParams("customerId", customerID);
        mReq.setHeader(true);

        // Sending and response routing are handled by BaseActivity, which calls back onSuccess or
        // onFail with the same id.
        requestOkhttpEntity(mReq);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_details_activity;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Swipe-back is turned off, so leaving the screen goes through the back button or
     * onBackPressed.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
