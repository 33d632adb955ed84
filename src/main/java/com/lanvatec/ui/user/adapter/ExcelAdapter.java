/*
 * Binds a three-part grid panel: a top header row built from RowTitle items, a left column of
 * ColTitle times, and a body of Cell items. Body cells are addressed by row (vPosition) and column
 * (hPosition), and all three parts are read back through the BaseExcelPanelAdapter getters. Each
 * cell's mark picks its margins and the family of label drawables it uses. Its type then picks the
 * drawable variant and the colours within that family. The header compares the third
 * dash-separated part of each date with the stored day, showing "今日" in red on a match. Every cell
 * tap goes to one shared listener, with the Cell stored as the view tag.
 */
package com.lanvatec.ui.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.user.Cell;
import com.lanvatec.bean.user.ColTitle;
import com.lanvatec.bean.user.RowTitle;
import com.lanvatec.excel.excelpanel.BaseExcelPanelAdapter;
import com.lanvatec.utils.screen.DensityUtil;

/**
 * 室态图的适配器
 */
public class ExcelAdapter extends BaseExcelPanelAdapter<RowTitle, ColTitle, Cell> {

    private Context context;
    /**
     * Shared by every body cell; the tapped Cell can be read back from the clicked view's tag,
     * which is set in onBindCellViewHolder.
     */
    private View.OnClickListener blockListener;

    /**
     * Day-of-month number matched against the header dates; it stays 0 when the two-argument
     * constructor is used.
     */
    private int day;

    //为true时,日期等于day的表头显示为"今日"并高亮
    private boolean xianshi = true;

    /**
     * Leaves day at 0 and xianshi at true, so a header is highlighted only when its date part
     * parses to 0.
     */
    public ExcelAdapter(Context context, View.OnClickListener blockListener) {
        super(context);
        this.context = context;
        this.blockListener = blockListener;
    }

    /**
     * Highlighting stays on by default; day is the day-of-month number that the header marks as
     * today.
     */
    public ExcelAdapter(Context context, int day, View.OnClickListener blockListener) {
        super(context);
        this.context = context;
        this.blockListener = blockListener;
        this.day = day;
    }

    /**
     * Lets the caller turn the today highlight off; when it is false, every header shows its raw
     * dayTime in the dark colour.
     */
    public ExcelAdapter(Context context, boolean xianshi, int day, View.OnClickListener blockListener) {
        super(context);
        this.context = context;
        this.blockListener = blockListener;
        this.day = day;
        this.xianshi = xianshi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the layout params fit the panel while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_normal_cell, parent, false);
        return new CellHolder(view);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int vPosition, int hPosition) {
        // When no Cell is returned for this row and column, the whole bind below is skipped.
        Cell bean = getMajorItem(vPosition, hPosition);
        if (holder != null && holder instanceof CellHolder && bean != null) {
            final CellHolder cellHolder = (CellHolder) holder;
            // The Cell rides on the container's tag, so the single blockListener can tell which
            // cell was tapped.
            cellHolder.cellContainer.setTag(bean);
            cellHolder.cellContainer.setOnClickListener(blockListener);

            // mark selects the margins and drawable family below; a value outside 0 to 4 matches
            // no branch, and the view keeps the styling it already had.
            int mark = bean.getMark();
            // Only marks 1 and 4 show the customer name; otherwise the text is cleared, because
            // the holder may have shown a name before it was recycled.
            if (mark == 1 || mark == 4) {
                cellHolder.customer_name.setText(bean.getCustomerName());
            } else {
                cellHolder.customer_name.setText("");
            }
            // Mark 0 uses no margins and the plain shape_lable_center_normal drawable, and it
            // hides the indicator row.
            if (mark == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
                cellHolder.linear_customer_name.setLayoutParams(layoutParams);
                layoutParams.topMargin = DensityUtil.getInstance().dpToPx(0);
                layoutParams.bottomMargin = DensityUtil.getInstance().dpToPx(0);
                layoutParams.leftMargin = DensityUtil.getInstance().dpToPx(0);
                layoutParams.rightMargin = DensityUtil.getInstance().dpToPx(0);

                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center_normal);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));

                cellHolder.linear_msg.setVisibility(View.GONE);
            } else if (mark == 1) {
                // Mark 1 shows the indicator row. Each indicator is hidden when its colour string
                // is null, empty, a single space or the text "null". Its icon is also reset to
                // #AAAAAA, so a recycled view shows no leftover colour.
                cellHolder.linear_msg.setVisibility(View.VISIBLE);
                String remindColor = bean.getRemindColor();
                if (remindColor == null || remindColor.equals("") || remindColor.equals(" ") || remindColor.equals("null")) {
                    cellHolder.linear_message.setVisibility(View.GONE);
                    cellHolder.iv_message_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
                } else {
                    cellHolder.linear_message.setVisibility(View.VISIBLE);
                    // A usable value goes straight to Color.parseColor, which reads forms such as
                    // "#RRGGBB".
                    cellHolder.iv_message_icon.setBackgroundColor(Color.parseColor(remindColor));
                }

                String birthdayColor = bean.getBirthdayColor();
                if (birthdayColor == null || birthdayColor.equals("") || birthdayColor.equals(" ") || birthdayColor.equals("null")) {
                    cellHolder.linear_birthday.setVisibility(View.GONE);
                    cellHolder.iv_birthday_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
                } else {
                    cellHolder.linear_birthday.setVisibility(View.VISIBLE);
                    cellHolder.iv_birthday_icon.setBackgroundColor(Color.parseColor(birthdayColor));
                }

                // Mark 1 insets the label 5 dp at the top and sides but not at the bottom, and
                // uses the shape_lable_top drawables.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
                layoutParams.topMargin = DensityUtil.getInstance().dpToPx(5);
                layoutParams.bottomMargin = DensityUtil.getInstance().dpToPx(0);
                layoutParams.leftMargin = DensityUtil.getInstance().dpToPx(5);
                layoutParams.rightMargin = DensityUtil.getInstance().dpToPx(5);
                cellHolder.linear_customer_name.setLayoutParams(layoutParams);

                // type picks one of four drawable variants plus a matching strip colour for
                // view_buttom2. Type 1 gets a #AB1F26 strip with white text; the others get dark
                // #1c1c1c text. Any other type leaves the drawable and colours as they were.
                int type = bean.getType();
                if (type == 0) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_top);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#F6E8E9"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                } else if (type == 1) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_top3);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#AB1F26"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#ffffff"));
                } else if (type == 2) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_top2);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#D0E7FF"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                } else if (type == 3) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_top1);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#CBCBCB"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                }
            } else if (mark == 2) {
                cellHolder.linear_msg.setVisibility(View.GONE);

                // Mark 2 keeps only the 5 dp side margins, with no top or bottom inset, and hides
                // the indicator row.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
                layoutParams.topMargin = DensityUtil.getInstance().dpToPx(0);
                layoutParams.bottomMargin = DensityUtil.getInstance().dpToPx(0);
                layoutParams.leftMargin = DensityUtil.getInstance().dpToPx(5);
                layoutParams.rightMargin = DensityUtil.getInstance().dpToPx(5);
                cellHolder.linear_customer_name.setLayoutParams(layoutParams);

                int type = bean.getType();
                if (type == 0) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#F6E8E9"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                } else if (type == 1) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center3);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#AB1F26"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#ffffff"));
                } else if (type == 2) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center2);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#D0E7FF"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                } else if (type == 3) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center1);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#CBCBCB"));
                    // Alpha 168 out of 255 leaves this grey strip about two thirds opaque; it acts
                    // on the background drawable set on the line above.
                    cellHolder.view_buttom2.getBackground().setAlpha(168);
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                }
                // Mark 2 makes view_buttom transparent, while mark 3 gives it the bg_line colour.
                cellHolder.view_buttom.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            } else if (mark == 3) {
                cellHolder.linear_msg.setVisibility(View.GONE);

                // Mark 3 insets the label 5 dp at the bottom and sides but not at the top, and
                // uses the shape_lable_buttom drawables. Its strip is #E7E7E7 whatever the type.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
                layoutParams.topMargin = DensityUtil.getInstance().dpToPx(0);
                layoutParams.bottomMargin = DensityUtil.getInstance().dpToPx(5);
                layoutParams.leftMargin = DensityUtil.getInstance().dpToPx(5);
                layoutParams.rightMargin = DensityUtil.getInstance().dpToPx(5);
                cellHolder.linear_customer_name.setLayoutParams(layoutParams);

                int type = bean.getType();
                if (type == 0) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_buttom);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                } else if (type == 1) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_buttom3);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#ffffff"));
                } else if (type == 2) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_buttom2);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                } else if (type == 3) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_buttom1);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                }
                cellHolder.view_buttom.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_line));
            } else if (mark == 4) {
                // Mark 4 repeats mark 1's name and indicator handling, but insets 5 dp on all four
                // sides and uses the shape_lable_single drawables.
                cellHolder.linear_msg.setVisibility(View.VISIBLE);
                String remindColor = bean.getRemindColor();
                if (remindColor == null || remindColor.equals("") || remindColor.equals(" ") || remindColor.equals("null")) {
                    cellHolder.linear_message.setVisibility(View.GONE);
                    cellHolder.iv_message_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
                } else {
                    cellHolder.linear_message.setVisibility(View.VISIBLE);
                    cellHolder.iv_message_icon.setBackgroundColor(Color.parseColor(remindColor));
                }

                String birthdayColor = bean.getBirthdayColor();
                if (birthdayColor == null || birthdayColor.equals("") || birthdayColor.equals(" ") || birthdayColor.equals("null")) {
                    cellHolder.linear_birthday.setVisibility(View.GONE);
                    cellHolder.iv_birthday_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
                } else {
                    cellHolder.linear_birthday.setVisibility(View.VISIBLE);
                    cellHolder.iv_birthday_icon.setBackgroundColor(Color.parseColor(birthdayColor));
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
                layoutParams.topMargin = DensityUtil.getInstance().dpToPx(5);
                layoutParams.bottomMargin = DensityUtil.getInstance().dpToPx(5);
                layoutParams.leftMargin = DensityUtil.getInstance().dpToPx(5);
                layoutParams.rightMargin = DensityUtil.getInstance().dpToPx(5);
                cellHolder.linear_customer_name.setLayoutParams(layoutParams);

                int type = bean.getType();
                // The strip colours differ from mark 1 here: type 0 gets #CBCBCB and type 3 gets
                // #F6E8E9.
                if (type == 0) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_single);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#CBCBCB"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                } else if (type == 1) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_single3);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#AB1F26"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#ffffff"));
                } else if (type == 2) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_single2);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#D0E7FF"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                } else if (type == 3) {
                    cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_single1);
                    cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#F6E8E9"));
                    cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
                }
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_top_header_item, parent, false);
        return new TopHolder(view);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null RowTitle, or a holder of another type, skips the whole bind.
        RowTitle bean = getTopItem(position);
        if (holder != null && holder instanceof TopHolder && bean != null) {
            TopHolder topHolder = (TopHolder) holder;
            topHolder.week.setText(bean.getWeek());

            // -1 means there is no count, and then week_count's text is cleared in this bind.
            int makeNum = bean.getMakeNum();
            if (makeNum != -1) {
                topHolder.week_count.setText(makeNum + "人预约");
            } else {
                topHolder.week_count.setText("");
            }


            // With highlighting on, dayTime must hold at least three dash-separated parts, the
            // third of them numeric. A third part of "07" parses to 7 and matches day 7. A match
            // replaces the date with "今日" and turns all three labels red.
            if(xianshi){
                String dayTime = bean.getDayTime();
                String[] split = dayTime.split("-");
                // Integer.valueOf boxes the parsed number, and equals compares it with day
                // autoboxed to Integer, so leading zeros in the text do not matter.
                boolean equals = Integer.valueOf(split[2]).equals(day);
                if (equals) {
                    topHolder.dayTime.setText("今日");

                    topHolder.dayTime.setTextColor(Color.parseColor("#C2242B"));
                    topHolder.week.setTextColor(Color.parseColor("#C2242B"));
                    topHolder.week_count.setTextColor(Color.parseColor("#C2242B"));
                } else {
                    // The colours are reset here because a recycled header view may still be red
                    // from an earlier bind.
                    topHolder.dayTime.setText(bean.getDayTime());

                    topHolder.dayTime.setTextColor(Color.parseColor("#212121"));
                    topHolder.week.setTextColor(Color.parseColor("#212121"));
                    topHolder.week_count.setTextColor(Color.parseColor("#212121"));
                }
            }else {
                // With highlighting off, the date text is shown as given and all three colours are
                // reset to the dark #212121.
                topHolder.dayTime.setText(bean.getDayTime());
                topHolder.dayTime.setTextColor(Color.parseColor("#212121"));
                topHolder.week.setTextColor(Color.parseColor("#212121"));
                topHolder.week_count.setTextColor(Color.parseColor("#212121"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_left_header_item, parent, false);
        return new LeftHolder(view);

    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int vPosition) {
        ColTitle bean = getLeftItem(vPosition);
        if (holder != null && holder instanceof LeftHolder && bean != null) {
            LeftHolder leftHolder = (LeftHolder) holder;
            // The left column shows only the ColTitle time text.
            leftHolder.tvTime.setText(bean.getTime());

            ViewGroup.LayoutParams layoutParams = leftHolder.root.getLayoutParams();
            leftHolder.root.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View onCreateTopLeftView() {
        // The top-left corner reuses the body cell layout, inflated with no parent, so no
        // container supplies its layout params.
        return LayoutInflater.from(context).inflate(R.layout.room_status_normal_cell, null);
    }


    /**
     * 第一列数据的viewHolder
     */
    static class LeftHolder extends RecyclerView.ViewHolder {

        public final TextView tvTime;
        public final View root;

        public LeftHolder(View itemView) {
            super(itemView);
            // root and tv_time must exist in room_status_left_header_item, otherwise these fields
            // are null when the holder is bound.
            root = itemView.findViewById(R.id.root);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }


    /**
     * 第一行数据的viewHolder
     */
    static class TopHolder extends RecyclerView.ViewHolder {

        public final TextView week, dayTime, week_count;

        public TopHolder(View itemView) {
            super(itemView);
            // data_label takes the date or "今日", week_label the week text and week_count the "人预约"
            // count text.
            dayTime = itemView.findViewById(R.id.data_label);
            week = itemView.findViewById(R.id.week_label);
            week_count = itemView.findViewById(R.id.week_count);
        }
    }


    /**
     * 中间数据的viewHolder
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        /**
         * Every view that a cell bind may touch is looked up once here, so binding itself calls no
         * findViewById.
         */
        public final TextView customer_name;
        public final LinearLayout cellContainer, linear_customer_name, linear_birthday, linear_message, linear_msg;
        public final ImageView iv_birthday_icon, iv_message_icon;
        public final View view_buttom2, view_buttom;

        public CellHolder(View itemView) {
            super(itemView);
            this.customer_name = itemView.findViewById(R.id.customer_name);
            this.cellContainer = itemView.findViewById(R.id.pms_cell_container);
            this.view_buttom = itemView.findViewById(R.id.view_buttom);
            this.view_buttom2 = itemView.findViewById(R.id.view_buttom2);
            this.linear_customer_name = itemView.findViewById(R.id.linear_customer_name);
            this.linear_birthday = itemView.findViewById(R.id.linear_birthday);
            this.iv_birthday_icon = itemView.findViewById(R.id.iv_birthday_icon);
            this.linear_message = itemView.findViewById(R.id.linear_message);
            this.iv_message_icon = itemView.findViewById(R.id.iv_message_icon);
            this.linear_msg = itemView.findViewById(R.id.linear_msg);
        }
    }



    /**
     * The flag is read only when a header is bound, so a change made through setXianshi shows on
     * headers bound after the call.
     */
    public boolean isXianshi() {
        return xianshi;
    }

    public void setXianshi(boolean xianshi) {
        this.xianshi = xianshi;
    }

}
