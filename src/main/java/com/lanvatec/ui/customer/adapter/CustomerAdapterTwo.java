/*
 * Binds one Customer record to a row of a recycler list: it fills the initial badge, name, masked
 * phone, follow-up text and a row of five RoundTextView tags, and colours or hides the reminder,
 * birthday and phone icons. Most fields come from the server as strings, and the same blank test
 * runs on each one: null, "", a single space, or the literal text "null" all count as missing.
 * Colour strings from the record go straight into Color.parseColor, so they must be parseable
 * colours. Every clickable view sends its view and row position to one shared OptListener, and the
 * receiver tells the actions apart by view id.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.view.RoundTextView;

import java.util.List;
import java.util.regex.Pattern;

public class CustomerAdapterTwo extends RecyclerviewBasicAdapter<Customer> {
    /**
     * Receives every click from a bound row. convert reads this field when a click fires, not when
     * the row is bound.
     */
    private OptListener optListener;

    /**
     * Leaves the base adapter's dataStateListener unset. Only the five-argument constructor
     * assigns it.
     */
    public CustomerAdapterTwo(Context context, List<Customer> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    public CustomerAdapterTwo(Context context, List<Customer> list, int layoutId, OptListener optListener,DataStateListener dataStateListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
        this.dataStateListener=dataStateListener;
    }

    /**
     * Called once each time a row is bound. Every widget is looked up again from the holder, and
     * each block sets both text and colour or visibility in both of its branches, so values left
     * over from a previously bound customer are replaced.
     */
    @Override
    public void convert(ViewHolder holder, final Customer customer, final int position) {
        final RoundTextView tv1 = holder.getView(R.id.tv1);
        final RoundTextView tv2 = holder.getView(R.id.tv2);
        final RoundTextView tv3 = holder.getView(R.id.tv3);
        final RoundTextView tv4 = holder.getView(R.id.tv4);
        final RoundTextView tv5 = holder.getView(R.id.tv5);
       TextView tvHead=holder.getView(R.id.tv_head);
        final TextView tvGenJinTxt=holder.getView(R.id.tv_genjin_txt);
        TextView tvName=holder.getView(R.id.tv_name);
        ImageView ivGenJin=holder.getView(R.id.iv_genjin);
        ImageView ivPhone=holder.getView(R.id.iv_phone);
        TextView tvPhone=holder.getView(R.id.tv_phone);
        LinearLayout linearBirthday=holder.getView(R.id.linear_birthday);
        LinearLayout linearMessage=holder.getView(R.id.linear_message);
        ImageView ivershengRi=holder.getView(R.id.iv_birthday_icon);
        ImageView ivshouxinmsg=holder.getView(R.id.iv_message_icon);


        //  跟进
        String customerTailRecordRemark = customer.getCustomerTailRecordRemark();
        // The text depends only on whether a tail-record remark exists; the remark text itself is
        // never shown.
        if (customerTailRecordRemark==null||customerTailRecordRemark.equals("")||customerTailRecordRemark.equals(" ")||customerTailRecordRemark.equals("null")){
            tvGenJinTxt.setTextColor(Color.parseColor("#888787"));
            tvGenJinTxt.setText("未跟进");

        }else {
            tvGenJinTxt.setTextColor(Color.parseColor("#C2242B"));
            tvGenJinTxt.setText("已跟进");
        }


        //顾客名字以及头像
        String customerName = customer.getName();
        if (customerName==null||customerName.equals("")||customerName.equals(" ")||customerName.equals("null")){
            tvHead.setText("");
            tvName.setText("");
        }else {
            tvHead.setText(customerName);
            // The badge shows only the first UTF-16 unit of the name. For "alice" the badge
            // becomes "a" and then "A" because 'a' is not in the range isChinese accepts. A
            // Chinese first character is left as it is, and toUpperCase does not change digits or
            // symbols.
            String substring = customerName.substring(0, 1);
            tvHead.setText(substring);
            if (!isChinese(substring)){
                tvHead.setText(substring.toUpperCase());
            }
            tvName.setText(customerName);
        }
        //  手机号
        String customerPhone = customer.getPhone();
        if (customerPhone==null||customerPhone.equals("")||customerPhone.equals(" ")||customerPhone.equals("null")){
            tvPhone.setText("");
        }else {
            // Masks the middle four digits of the first run of eleven digits. "12345678901"
            // becomes "123****8901". A string with no eleven-digit run is shown unchanged.
            customerPhone=customerPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhone.setText(customerPhone);
        }

        // The badge background is picked in this order. A non-zero makeStatus always gives
        // shape14. With makeStatus 0, customerStatus 0 gives shape15 and 1 gives shape13. Any
        // other customerStatus leaves the background unchanged.
        int makeStatus = customer.getMakeStatus();
        if (makeStatus==0){
            int customerStatus = customer.getCustomerStatus();
            if (customerStatus == 0) {
                tvHead.setBackgroundResource(R.drawable.shape15);
            } else if (customerStatus == 1) {
                tvHead.setBackgroundResource(R.drawable.shape13);
            }

        }else {
            tvHead.setBackgroundResource(R.drawable.shape14);
        }



        //提醒图标的颜色
        String remindColor = customer.getRemindColor();
        // A missing reminder colour hides the icon but keeps its space in the layout, because
        // INVISIBLE is used. Setting the grey background first still gives the view a defined
        // colour.
        if (remindColor==null||remindColor.equals("")||remindColor.equals(" ")||remindColor.equals("null")){
            ivshouxinmsg.setBackgroundColor(Color.parseColor("#AAAAAA"));
            ivshouxinmsg.setVisibility(View.INVISIBLE);
        }else {
            ivshouxinmsg.setBackgroundColor(Color.parseColor(remindColor));
            ivshouxinmsg.setVisibility(View.VISIBLE);
        }


        //顾客贺生的颜色转变

        String birthdayColor = customer.getBirthdayColor();

        // Uses the same rule as the reminder icon. The birthday colour from the record is applied
        // as is, and a blank value hides the icon.
        if (birthdayColor==null||birthdayColor.equals("")||birthdayColor.equals(" ")||birthdayColor.equals("null")){
            ivershengRi.setBackgroundColor(Color.parseColor("#AAAAAA"));
            ivershengRi.setVisibility(View.INVISIBLE);
        }else {
            ivershengRi.setBackgroundColor(Color.parseColor(birthdayColor));
            ivershengRi.setVisibility(View.VISIBLE);
        }



        //隐藏手机号状态
        int exprieTime1 = customer.getHidePhoneStatus();
        // Any non-zero status shows the phone icon. Only 0 hides it.
        if (exprieTime1!= 0) {
            ivPhone.setVisibility(View.VISIBLE);
        } else {
            ivPhone.setVisibility(View.INVISIBLE);
        }



        //7 日消费
       String expenseSevenDayLabel = customer.getExpenseSevenDayLabel();
        // Tag slot 1. A blank label clears the text and paints the tag white, so the slot takes up
        // room but shows nothing.
        if (expenseSevenDayLabel==null||expenseSevenDayLabel.equals("")||expenseSevenDayLabel.equals(" ")||expenseSevenDayLabel.equals("null")){
            tv1.setText("");
            tv1.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }else {

            String expenseSevenDayColor = customer.getExpenseSevenDayColor();
            tv1.setText(expenseSevenDayLabel);

            // A label with no colour of its own falls back to the same red used for the
            // followed-up text.
            if (expenseSevenDayColor==null||expenseSevenDayColor.equals("")||expenseSevenDayColor.equals(" ")||expenseSevenDayColor.equals("null")){

                tv1.setBackgroungColor1(Color.parseColor("#C2242B"));
            }else {

                tv1.setBackgroungColor1(Color.parseColor(expenseSevenDayColor));
            }
        }


        //30 日内到店

        String payThirtyDayLabel = customer.getPayThirtyDayLabel();

        // Tag slot 2 follows the same label-then-colour fallback as slot 1, using the thirty-day
        // fields.
        if (payThirtyDayLabel==null||payThirtyDayLabel.equals("")||payThirtyDayLabel.equals(" ")||payThirtyDayLabel.equals("null")){
            tv2.setText("");
            tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }else {

            String payThirtyDayColor = customer.getPayThirtyDayColor();
            tv2.setText(payThirtyDayLabel);
            if (payThirtyDayColor==null||payThirtyDayColor.equals("")||payThirtyDayColor.equals(" ")||payThirtyDayColor.equals("null")){

                tv2.setBackgroungColor1(Color.parseColor("#C2242B"));
            }else {

                tv2.setBackgroungColor1(Color.parseColor(payThirtyDayColor));
            }
        }



        //性别


        String sex = customer.getSex();
        // Tag slot 3 has three outcomes. A blank sex and "男" both show "男" on grey. Any other
        // value reads the menstrual label instead.
        if (sex==null||sex.equals("")||sex.equals(" ")||sex.equals("null")){
            tv3.setText("男");
            tv3.setBackgroungColor1(Color.parseColor("#888787"));
        }else if (sex.equals("男")){
            tv3.setText("男");
            tv3.setBackgroungColor1(Color.parseColor("#888787"));
        }else {
            //经期时间
            String menstrualLabel = customer.getMenstrualLabel();
            // With no menstrual label the tag shows a fixed "not set" text on grey. This is the
            // only branch of slot 3 that shows neither the sex nor a label from the record.
            if (menstrualLabel==null||menstrualLabel.equals("")||menstrualLabel.equals(" ")||menstrualLabel.equals("null")){
                tv3.setText("未设置经期");  //女
                tv3.setBackgroungColor1(Color.parseColor("#888787"));
            }else {
                tv3.setText(menstrualLabel);
                String menstrualColor = customer.getMenstrualColor();
                // If the label is present but its colour is blank, the tag gets back the colour
                // its layout gave it, as on a row shown for the first time.
                if (menstrualColor==null||menstrualColor.equals("")||menstrualColor.equals(" ")||menstrualColor.equals("null")){
                    //   空  不展示
                    tv3.setBackgroungColor1(tv3.getRtvBgColor());
                }else {
                    tv3.setBackgroungColor1(Color.parseColor(menstrualColor));
                }
            }
        }


        // 会员
        String memberDuration = customer.getMemberDuration();
        // Tag slot 4 puts the fixed prefix "入会" before the duration. A duration of "3个月" shows as
        // "入会3个月" on a fixed brown-toned colour.
        if (memberDuration==null||memberDuration.equals("")||memberDuration.equals(" ")||memberDuration.equals("null")){
            tv4.setText("");
            tv4.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }else {
            tv4.setText("入会"+memberDuration);
            tv4.setBackgroungColor1(Color.parseColor("#795548"));
        }


        //用户到店次数
        String ExperienceNumLabel = customer.getExperienceNumLabel();
        // Tag slot 5 shows the visit-count label from the record unchanged, always on one fixed
        // colour.
        if (ExperienceNumLabel==null||ExperienceNumLabel.equals("")||ExperienceNumLabel.equals(" ")||ExperienceNumLabel.equals("null")){

            tv5.setText("");
            tv5.setBackgroungColor1(Color.parseColor("#FFFFFF"));

        }else {

            tv5.setText(ExperienceNumLabel);
            tv5.setBackgroungColor1(Color.parseColor("#5E35B1"));
        }


        //当日消费状态："1" 显示 add_yes2，其余显示 add_no2
        String dayExpenseStatus = customer.getDayExpenseStatus();
        // Only the exact string "1" gives add_yes2. Blank, "0" and every other value give add_no2.
        // This decides the icon for ivGenJin, while the follow-up text above is decided by the
        // remark.
        if (dayExpenseStatus==null||dayExpenseStatus.equals("")||dayExpenseStatus.equals(" ")||dayExpenseStatus.equals("null")){

            ivGenJin.setBackgroundResource(R.drawable.add_no2);
        }else {

            if (dayExpenseStatus.equals("0")){
                ivGenJin.setBackgroundResource(R.drawable.add_no2);
            }else if (dayExpenseStatus.equals("1")){
                ivGenJin.setBackgroundResource(R.drawable.add_yes2);
            }else {
                ivGenJin.setBackgroundResource(R.drawable.add_no2);


            }
        }


        // Each listener captures the position passed to this bind. A click reports the index the
        // row had when it was last bound, together with the clicked view.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        linearBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        linearMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });


        ivGenJin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);

            }
        });

        tvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);

            }
        });

    }


    /**
     * Returns true only if every character is in U+4E00–U+9FA5. It returns false at the first
     * character outside that range, and an empty string returns true because the loop never runs.
     * convert always passes a single character.
     */
    public boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            boolean isChinese = Pattern.matches("[\u4E00-\u9FA5]", str.substring(i, i + 1));
            if (!isChinese) {
                return isChinese;
            }
        }
        return true;
    }
}
