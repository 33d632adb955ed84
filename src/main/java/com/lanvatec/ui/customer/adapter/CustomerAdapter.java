/*
 * Fills one customer list row from a Customer: a follow-up status text, a one-letter avatar, a
 * masked phone number, reminder and birthday color dots, five colored RoundTextView tags and a
 * daily follow-up icon. Each value goes through the same blank test (null, empty, a single space
 * or the literal text "null"), and blank values get fallback text and colors. Every clickable view
 * forwards the clicked view and the row position to the OptListener from the five-argument
 * constructor, which tells the actions apart by view id.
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
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.view.RoundTextView;

import java.util.regex.Pattern;

public class CustomerAdapter extends RecyclerviewBasicPageAdapterTwo<Customer> {

    /**
     * Receiver of every click in a row; only the five-argument constructor sets it.
     */
    private OptListener optListener;

    public CustomerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * The list view and DataStateListener go to the base class; the OptListener is kept here for
     * the click handlers set in convert.
     */
    public CustomerAdapter(Context context, int layoutId, PullLoadMoreRecyclerView listview,
                           DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, listview, dataStateListener);
        this.optListener = optListener;

    }


    /**
     * Runs on every bind of a possibly recycled holder, which is why most blank branches reset
     * text to empty and background to white instead of leaving the views alone.
     */
    @Override
    public void convert(ViewHolder holder, Customer data, final int position) {

        RoundTextView tv1 = (RoundTextView) holder.getView(R.id.tv1);
        RoundTextView tv2 = (RoundTextView) holder.getView(R.id.tv2);
        RoundTextView tv3 = (RoundTextView) holder.getView(R.id.tv3);
        RoundTextView tv4 = (RoundTextView) holder.getView(R.id.tv4);

        RoundTextView tv5 = (RoundTextView) holder.getView(R.id.tv5);
        TextView tv_head = (TextView) holder.getView(R.id.tv_head);
        final TextView tv_genjin_txt = (TextView) holder.getView(R.id.tv_genjin_txt);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);

        ImageView iv_genjin = (ImageView) holder.getView(R.id.iv_genjin);
        ImageView iv_phone = (ImageView) holder.getView(R.id.iv_phone);
        ImageView iv_duanxin = (ImageView) holder.getView(R.id.iv_duanxin);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);

        LinearLayout linear_birthday = (LinearLayout) holder.getView(R.id.linear_birthday);
        LinearLayout linear_message = (LinearLayout) holder.getView(R.id.linear_message);
        ImageView iv_birthday_icon = (ImageView) holder.getView(R.id.iv_birthday_icon);
        ImageView iv_message_icon = (ImageView) holder.getView(R.id.iv_message_icon);

        String customerTailRecordRemark = data.getCustomerTailRecordRemark();
        // A non-blank tail record remark means a follow-up exists and is shown in red as "followed
        // up"; otherwise grey "not followed up" is shown.
        if (customerTailRecordRemark != null && customerTailRecordRemark.equals("") == false && customerTailRecordRemark.equals(" ") == false &&
                customerTailRecordRemark.equals("null") == false) {
            tv_genjin_txt.setTextColor(Color.parseColor("#C2242B"));
            tv_genjin_txt.setText("已跟进");
        } else {
            tv_genjin_txt.setTextColor(Color.parseColor("#888787"));
            tv_genjin_txt.setText("未跟进");
        }

        String name = data.getName();
        if (name != null && name.equals("") == false && name.equals(" ") == false &&
                name.equals("null") == false) {
            tv_head.setText(name);
            // The avatar shows only the first character of the name; the full name set on the line
            // above is overwritten.
            String substring = name.substring(0, 1);
            tv_head.setText(substring);

            //判断是否是中文
            boolean chinese = isChinese(substring);
            // isChinese is true only for characters in U+4E00..U+9FA5; anything else is
            // upper-cased, e.g. "alice" gives "A", while a Chinese first character is kept as is.
            if (chinese == false) {
                tv_head.setText(substring.toUpperCase());
            }

            tv_name.setText(name);
        } else {
            tv_head.setText("");
            tv_name.setText("");
        }

        String phone = data.getPhone();
        if (phone != null && phone.equals("") == false && phone.equals(" ") == false &&
                phone.equals("null") == false) {
            // Keeps the first three and last four of eleven consecutive digits: "12345678901"
            // becomes "123****8901"; a number with no run of eleven digits is shown unchanged.
            String reg = "(\\d{3})\\d{4}(\\d{4})";
            String nuber = phone.replaceAll(reg, "$1****$2");
            tv_phone.setText(nuber);
        } else {
            tv_phone.setText("");
        }


        //设置颜色
        //头像
        if (data.getMakeStatus() == 0) { //新客户
            //未消费还是消费过
            int customerStatus = data.getCustomerStatus();
            if (customerStatus == 0) {//消费过
                tv_head.setBackgroundResource(R.drawable.shape15);
            } else if (customerStatus == 1) {
                tv_head.setBackgroundResource(R.drawable.shape13);
            }
        } else {
            tv_head.setBackgroundResource(R.drawable.shape14);
        }


        //提醒的颜色
        String remindColor = data.getRemindColor();
        // A non-blank remindColor goes straight to Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse; a blank value hides the dot with
        // INVISIBLE, so it still takes its space in the layout.
        if (remindColor != null && remindColor.equals("") == false && remindColor.equals(" ") == false &&
                remindColor.equals("null") == false) {
            iv_message_icon.setBackgroundColor(Color.parseColor(remindColor));
            iv_message_icon.setVisibility(View.VISIBLE);
        } else {
            iv_message_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
            iv_message_icon.setVisibility(View.INVISIBLE);
        }


        //生日的颜色
        String birthdayColor = data.getBirthdayColor();
        // Same rule as the reminder dot: only the blank test guards parseColor, and a blank value
        // hides the dot without removing its space.
        if (birthdayColor != null && birthdayColor.equals("") == false && birthdayColor.equals(" ") == false &&
                birthdayColor.equals("null") == false) {
            iv_birthday_icon.setBackgroundColor(Color.parseColor(birthdayColor));
            iv_birthday_icon.setVisibility(View.VISIBLE);
        } else {
            iv_birthday_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
            iv_birthday_icon.setVisibility(View.INVISIBLE);
        }


        //电话和短信的显示
        int hidePhoneStatus = data.getHidePhoneStatus();


        // Any non-zero hidePhoneStatus shows the call icon; the SMS icon is invisible in both
        // branches.
        if (hidePhoneStatus != 0) {
            iv_phone.setVisibility(View.VISIBLE);
            iv_duanxin.setVisibility(View.INVISIBLE);
        } else {
            iv_phone.setVisibility(View.INVISIBLE);
            iv_duanxin.setVisibility(View.INVISIBLE);
        }

        //最近7天消费
        String expenseSevenDayLabel = data.getExpenseSevenDayLabel();
        // Tag tv1: a label without its own color falls back to a fixed red, and no label means
        // empty text on white.
        if (expenseSevenDayLabel != null && expenseSevenDayLabel.equals("") == false && expenseSevenDayLabel.equals(" ") == false &&
                expenseSevenDayLabel.equals("null") == false) {
            tv1.setText(expenseSevenDayLabel);
            String expenseSevenDayColor = data.getExpenseSevenDayColor();
            if (expenseSevenDayColor != null && expenseSevenDayColor.equals("") == false && expenseSevenDayColor.equals(" ") == false &&
                    expenseSevenDayColor.equals("null") == false) {
                int parseColor = Color.parseColor(expenseSevenDayColor);
                tv1.setBackgroungColor1(parseColor);
            } else {
                tv1.setBackgroungColor1(Color.parseColor("#C2242B"));
            }
        } else {
            tv1.setText("");
            tv1.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        //最近1个月消费
        String payThirtyDayLabel = data.getPayThirtyDayLabel();
        // Tag tv2 follows the same label-then-color fallback as tv1.
        if (payThirtyDayLabel != null && payThirtyDayLabel.equals("") == false && payThirtyDayLabel.equals(" ") == false &&
                payThirtyDayLabel.equals("null") == false) {

            String payThirtyDayColor = data.getPayThirtyDayColor();
            tv2.setText(payThirtyDayLabel);
            if (payThirtyDayColor != null && payThirtyDayColor.equals("") == false && payThirtyDayColor.equals(" ") == false &&
                    payThirtyDayColor.equals("null") == false) {
                int parseColor = Color.parseColor(payThirtyDayColor);
                tv2.setBackgroungColor1(parseColor);
            } else {
                tv2.setBackgroungColor1(Color.parseColor("#C2242B"));
            }
        } else {
            tv2.setText("");
            tv2.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }

        //性别及颜色
        String sex = data.getSex();
        // A blank sex or "男" shows "男" on grey; any other value shows the menstrual label with its
        // color, or "未设置经期" on grey when no label is set.
        if (sex != null && sex.equals("") == false && sex.equals(" ") == false &&
                sex.equals("null") == false) {


            if (sex.equals("男")) {
                tv3.setText("男");
                tv3.setBackgroungColor1(Color.parseColor("#888787"));
            } else {
                // For any value other than "男" this tag becomes the menstrual tag, and tv3 is also
                // one of the views whose click is forwarded below.
                String menstrualLabel = data.getMenstrualLabel();
                if (menstrualLabel != null && menstrualLabel.equals("") == false &&
                        menstrualLabel.equals(" ") == false && menstrualLabel.equals("null") == false) {
                    tv3.setText(data.getMenstrualLabel());

                    String menstrualColor = data.getMenstrualColor();
                    if (menstrualColor != null && menstrualColor.equals("") == false &&
                            menstrualColor.equals(" ") == false && menstrualColor.equals("null") == false) {
                        int parseColor = Color.parseColor(menstrualColor);
                        tv3.setBackgroungColor1(parseColor);
                    } else {
                        tv3.setBackgroungColor1(tv3.getRtvBgColor());
                    }
                } else {
                    tv3.setText("未设置经期");
                    tv3.setBackgroungColor1(Color.parseColor("#888787"));
                }
            }
        } else {
            tv3.setText("男");
            tv3.setBackgroungColor1(Color.parseColor("#888787"));
        }


        //入会日期
        String memberDuration = data.getMemberDuration();
        // Tag tv4 shows the duration after the fixed prefix "入会" on a fixed color; a blank
        // duration gives empty text on white.
        if (memberDuration != null && memberDuration.equals("") == false && memberDuration.equals(" ") == false &&
                memberDuration.equals("null") == false) {
            tv4.setText("入会" + memberDuration);
            tv4.setBackgroungColor1(Color.parseColor("#795548"));
        } else {
            tv4.setText("");
            tv4.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }
        //体验标签


        String experienceNumLabel = data.getExperienceNumLabel();
        // Tag tv5 shows the experience label on a fixed color, or empty text on white when blank.
        if (experienceNumLabel != null && experienceNumLabel.equals("") == false && experienceNumLabel.equals(" ") == false &&
                experienceNumLabel.equals("null") == false) {
            tv5.setText(data.getExperienceNumLabel());
            tv5.setBackgroungColor1(Color.parseColor("#5E35B1"));
        } else {
            tv5.setText("");
            tv5.setBackgroungColor1(Color.parseColor("#FFFFFF"));
        }


        //今日已加跟进,未加跟进
        String dayExpenseStatus = data.getDayExpenseStatus();

        // Only the exact string "1" selects add_yes2; "0", blank and any other value all show
        // add_no2.
        if (dayExpenseStatus != null && dayExpenseStatus.equals("") == false && dayExpenseStatus.equals(" ") == false &&
                dayExpenseStatus.equals("null") == false) {
            if (dayExpenseStatus.equals("0")) {
                iv_genjin.setBackgroundResource(R.drawable.add_no2);
            } else if (dayExpenseStatus.equals("1")) {
                iv_genjin.setBackgroundResource(R.drawable.add_yes2);
            } else {
                iv_genjin.setBackgroundResource(R.drawable.add_no2);
            }
        } else {
            iv_genjin.setBackgroundResource(R.drawable.add_no2);
        }


        //设置点击事件
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        iv_duanxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        linear_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        linear_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        iv_genjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        tv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });


    }


    /**
     * Checks one UTF-16 char at a time against U+4E00..U+9FA5 and returns false at the first char
     * outside it; an empty string returns true because the loop never runs.
     */
    public boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            String s = str.substring(i, i + 1);
            boolean chinese = Pattern.matches("[\u4e00-\u9fa5]", s);
            if (chinese == false) {
                return chinese;
            }
        }
        return true;
    }


}
