/*
 * Finds the views of HomeFragment's layout inside a root view that the caller supplies, and stores
 * them in the fragment's fields. These are mostly text and progress pairs, two bar charts, a
 * swipe-refresh container and a set of tappable rows and labels. Thirteen of the views get a click
 * listener, and every listener forwards to the fragment's single OnClick. The clickable views are
 * also kept in this binder's fields. unbind nulls the fragment's fields, detaches every listener
 * and may run only once. A fragment usually outlives its view hierarchy, so unbind is how the
 * fragment drops references to views it no longer shows.
 */
package com.lanvatec.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.lanvatec.R;

/**
 * Holds the bound fragment and the thirteen clickable views whose listeners it attached.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to reject a repeat call.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can remove the listener from the exact view that received it, whatever the
   * fragment's own field holds by then.
   */
  private View view7f0a02ba;

  private View view7f0a016c;

  private View view7f0a05e7;

  private View view7f0a05f7;

  private View view7f0a0158;

  private View view7f0a0189;

  private View view7f0a049f;

  private View view7f0a0156;

  private View view7f0a0868;

  private View view7f0a0685;

  private View view7f0a0688;

  private View view7f0a0260;

  private View view7f0a017e;

  /**
   * Unlike the activity binder there is no one-argument form, so the caller must pass the inflated
   * root view; every id below must be found within that root, or the constructor throws partway
   * through.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A required lookup fails with IllegalStateException when the id is missing or the view has
    // another class, and any fields set before that point stay set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched untyped, stored in a view field for unbind, then cast into the
    // fragment's typed field, with both referring to the same object.
    View view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'OnClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", LinearLayout.class);
    view7f0a02ba = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same OnClick, so that method can only tell them apart by
        // the View it receives.
        target.OnClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.linear_add_metric, "field 'linearAddMetric' and method 'OnClick'");
    target.linearAddMetric = Utils.castView(view2, R.id.linear_add_metric, "field 'linearAddMetric'", LinearLayout.class);
    view7f0a016c = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A TextView can receive clicks as well; tvYear4, tvYear, tvYear2 and tvDetails are bound as
    // text views and still get listeners.
    View view3 = Utils.findRequiredView(source, R.id.tv_year4, "field 'tvYear4' and method 'OnClick'");
    target.tvYear4 = Utils.castView(view3, R.id.tv_year4, "field 'tvYear4'", TextView.class);
    view7f0a05e7 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views such as tvTwoOne are found with a typed lookup directly and have no view
    // field, since they carry no listener to remove.
    target.tvTwoOne = Utils.findRequiredViewAsType(source, R.id.tv_two_one, "field 'tvTwoOne'", TextView.class);
    View view4 = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
    target.linear2 = Utils.castView(view4, R.id.linear2, "field 'linear2'", LinearLayout.class);
    view7f0a0189 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayYeji = Utils.findRequiredViewAsType(source, R.id.tv_today_yeji, "field 'tvTodayYeji'", TextView.class);
    target.tvTwoTwo = Utils.findRequiredViewAsType(source, R.id.tv_two_two, "field 'tvTwoTwo'", TextView.class);
    target.tvTwoThree = Utils.findRequiredViewAsType(source, R.id.tv_two_three, "field 'tvTwoThree'", TextView.class);
    // pbTwo and pbTwoToday must be ProgressBar instances in the layout, or the typed lookup
    // throws.
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
    target.pbTwoToday = Utils.findRequiredViewAsType(source, R.id.pb_two_today, "field 'pbTwoToday'", ProgressBar.class);
    target.tvOneOne = Utils.findRequiredViewAsType(source, R.id.tv_one_one, "field 'tvOneOne'", TextView.class);
    View view5 = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'OnClick'");
    target.linear1 = Utils.castView(view5, R.id.linear1, "field 'linear1'", LinearLayout.class);
    view7f0a0158 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayNewCustomer = Utils.findRequiredViewAsType(source, R.id.tv_today_new_customer, "field 'tvTodayNewCustomer'", TextView.class);
    target.tvOneTwo = Utils.findRequiredViewAsType(source, R.id.tv_one_two, "field 'tvOneTwo'", TextView.class);
    target.tvOneThree = Utils.findRequiredViewAsType(source, R.id.tv_one_three, "field 'tvOneThree'", TextView.class);
    target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
    target.pbOneToday = Utils.findRequiredViewAsType(source, R.id.pb_one_today, "field 'pbOneToday'", ProgressBar.class);
    target.tvThreeOne = Utils.findRequiredViewAsType(source, R.id.tv_three_one, "field 'tvThreeOne'", TextView.class);
    View view6 = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view6, R.id.linear3, "field 'linear3'", LinearLayout.class);
    view7f0a0156 = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayHand = Utils.findRequiredViewAsType(source, R.id.tv_today_hand, "field 'tvTodayHand'", TextView.class);
    target.tvThreeTwo = Utils.findRequiredViewAsType(source, R.id.tv_three_two, "field 'tvThreeTwo'", TextView.class);
    target.tvThreeThree = Utils.findRequiredViewAsType(source, R.id.tv_three_three, "field 'tvThreeThree'", TextView.class);
    target.pbThree = Utils.findRequiredViewAsType(source, R.id.pb_three, "field 'pbThree'", ProgressBar.class);
    target.pbThreeToday = Utils.findRequiredViewAsType(source, R.id.pb_three_today, "field 'pbThreeToday'", ProgressBar.class);
    // view7f0a0868 holds tvDetails; the field names follow no order, so pair each view field with
    // its id by the assignment here rather than by position.
    View view7 = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'OnClick'");
    target.tvDetails = Utils.castView(view7, R.id.tv_details, "field 'tvDetails'", TextView.class);
    view7f0a0868 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View view8 = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view8, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    view7f0a049f = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKongTime = Utils.findRequiredViewAsType(source, R.id.tv_kong_time, "field 'tvKongTime'", TextView.class);
    target.tvCaozuoTime = Utils.findRequiredViewAsType(source, R.id.tv_caozuo_time, "field 'tvCaozuoTime'", TextView.class);
    // view7f0a05f7 is declared fourth among the view fields but assigned here, ninth; the order of
    // declaration has no effect.
    View view9 = Utils.findRequiredView(source, R.id.linear_time_more, "field 'linearTimeMore' and method 'OnClick'");
    target.linearTimeMore = Utils.castView(view9, R.id.linear_time_more, "field 'linearTimeMore'", LinearLayout.class);
    view7f0a05f7 = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayGenjin = Utils.findRequiredViewAsType(source, R.id.tv_today_genjin, "field 'tvTodayGenjin'", TextView.class);
    View view10 = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'OnClick'");
    target.tvYear = Utils.castView(view10, R.id.tv_year, "field 'tvYear'", TextView.class);
    view7f0a0685 = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTotalYeji = Utils.findRequiredViewAsType(source, R.id.tv_total_yeji, "field 'tvTotalYeji'", TextView.class);
    // chart1 and chart2 must be the chart library's BarChart, or the cast in the lookup fails.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    View view11 = Utils.findRequiredView(source, R.id.tv_year2, "field 'tvYear2' and method 'OnClick'");
    target.tvYear2 = Utils.castView(view11, R.id.tv_year2, "field 'tvYear2'", TextView.class);
    view7f0a0688 = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTotalHand = Utils.findRequiredViewAsType(source, R.id.tv_total_hand, "field 'tvTotalHand'", TextView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", BarChart.class);
    // The refresh container is only stored; any refresh listener on it has to be set up elsewhere.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view12 = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'OnClick'");
    target.location = Utils.castView(view12, R.id.location, "field 'location'", LinearLayout.class);
    view7f0a0260 = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // linearRight is bound without a listener, so tapping it does not reach OnClick.
    target.linearRight = Utils.findRequiredViewAsType(source, R.id.linear_right, "field 'linearRight'", LinearLayout.class);
    // This is the last lookup, so every other view has to be found before this one is tried.
    View view13 = Utils.findRequiredView(source, R.id.linear_today_genjin, "field 'linearTodayGenjin' and method 'OnClick'");
    target.linearTodayGenjin = Utils.castView(view13, R.id.linear_today_genjin, "field 'linearTodayGenjin'", LinearLayout.class);
    view7f0a017e = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Rejects a repeat unbind before any field is touched, so the view fields below are non-null
    // whenever they are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the nulling below even though the binder has
    // already let go of it.
    this.target = null;

    // After this block every bound field of the fragment is null; fragment code running after
    // unbind must check for that or it will throw NullPointerException.
    target.tvTitle = null;
    target.scan = null;
    target.linearAddMetric = null;
    target.tvYear4 = null;
    target.tvTwoOne = null;
    target.linear2 = null;
    target.tvTodayYeji = null;
    target.tvTwoTwo = null;
    target.tvTwoThree = null;
    target.pbTwo = null;
    target.pbTwoToday = null;
    target.tvOneOne = null;
    target.linear1 = null;
    target.tvTodayNewCustomer = null;
    target.tvOneTwo = null;
    target.tvOneThree = null;
    target.pbOne = null;
    target.pbOneToday = null;
    target.tvThreeOne = null;
    target.linear3 = null;
    target.tvTodayHand = null;
    target.tvThreeTwo = null;
    target.tvThreeThree = null;
    target.pbThree = null;
    target.pbThreeToday = null;
    target.tvDetails = null;
    target.linearAdd = null;
    target.tvTime = null;
    target.tvKongTime = null;
    target.tvCaozuoTime = null;
    target.linearTimeMore = null;
    target.tvTodayGenjin = null;
    target.tvYear = null;
    target.tvTotalYeji = null;
    target.chart1 = null;
    target.tvYear2 = null;
    target.tvTotalHand = null;
    target.chart2 = null;
    target.swipeRefreshLayout = null;
    target.location = null;
    target.linearRight = null;
    target.linearTodayGenjin = null;

    // The listeners are cleared in a different order from the one used to attach them; each pair
    // is independent, so the order does not matter.
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a016c.setOnClickListener(null);
    view7f0a016c = null;
    view7f0a05e7.setOnClickListener(null);
    view7f0a05e7 = null;
    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
    view7f0a0156.setOnClickListener(null);
    view7f0a0156 = null;
    view7f0a0868.setOnClickListener(null);
    view7f0a0868 = null;
    view7f0a049f.setOnClickListener(null);
    view7f0a049f = null;
    view7f0a05f7.setOnClickListener(null);
    view7f0a05f7 = null;
    view7f0a0685.setOnClickListener(null);
    view7f0a0685 = null;
    view7f0a0688.setOnClickListener(null);
    view7f0a0688 = null;
    view7f0a0260.setOnClickListener(null);
    view7f0a0260 = null;
    // Once the last listener is gone, none of these views holds a reference back to the fragment
    // through this binder.
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
  }
}
