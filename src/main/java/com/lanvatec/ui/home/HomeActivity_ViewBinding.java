/*
 * Looks up every view that HomeActivity uses from the activity's window and stores each one in the
 * activity's matching field. Nine of those views also get a click listener, and every listener
 * forwards to the activity's single OnClick method. Each clickable view is also kept in a private
 * field of this binder. The binder lives in two steps: the constructor binds once, and unbind
 * later clears the activity's fields and detaches every listener. Calling unbind a second time is
 * an error.
 */
package com.lanvatec.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;
import com.lanvatec.ui.views.CustomViewPager;

/**
 * Holds the bound activity and the nine clickable views whose listeners it attached, so that
 * unbind can undo exactly what the constructor did.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null here as proof that it has
   * already run.
   */
  private HomeActivity target;

  /**
   * Untyped copies of the clickable views, kept only so unbind can remove their listeners; the
   * plain text, image and pager views need no such copy.
   */
  private View view7f0a0081;

  private View view7f0a0084;

  private View view7f0a0087;

  private View view7f0a02ba;

  private View view7f0a02bc;

  private View view7f0a04bc;

  private View view7f0a04bb;

  private View view7f0a008a;

  private View view7f0a0089;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the whole decor view, so the activity's content must already be set when this runs;
    // otherwise the first required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException if the id is absent or the view has another
    // type, and binding then stops partway, leaving earlier fields of the activity already set.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.bottomBarText1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_1, "field 'bottomBarText1'", TextView.class);
    target.bottomBarImage1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_1, "field 'bottomBarImage1'", ImageView.class);
    // The view is fetched untyped first and then cast, because the same untyped reference is
    // stored in view7f0a0081 for unbind and also gets the listener.
    View view = Utils.findRequiredView(source, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn' and method 'OnClick'");
    target.bottomBar1Btn = Utils.castView(view, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn'", RelativeLayout.class);
    view7f0a0081 = view;
    // The anonymous listener captures target, so this view holds a reference back to the activity
    // until unbind removes the listener; the debouncing base drops clicks that arrive before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button calls the same OnClick, so the View passed in is the only thing that tells
        // the buttons apart.
        target.OnClick(p0);
      }
    });
    target.bottomBarText2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_2, "field 'bottomBarText2'", TextView.class);
    target.bottomBarImage2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_2, "field 'bottomBarImage2'", ImageView.class);
    View view2 = Utils.findRequiredView(source, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn' and method 'OnClick'");
    target.bottomBar2Btn = Utils.castView(view2, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn'", RelativeLayout.class);
    view7f0a0084 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottomBarText3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_3, "field 'bottomBarText3'", TextView.class);
    target.bottomBarImage3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_3, "field 'bottomBarImage3'", ImageView.class);
    View view3 = Utils.findRequiredView(source, R.id.bottom_bar_3_btn, "field 'bottomBar3Btn' and method 'OnClick'");
    target.bottomBar3Btn = Utils.castView(view3, R.id.bottom_bar_3_btn, "field 'bottomBar3Btn'", RelativeLayout.class);
    view7f0a0087 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The toolbar and the title text are only stored, with no listener, so unbind needs no view
    // field for them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The two scan views and the two customer views below follow the same find, cast, store and
    // listen pattern as the bottom-bar buttons.
    View view4 = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'OnClick'");
    target.scan = Utils.castView(view4, R.id.scan, "field 'scan'", LinearLayout.class);
    view7f0a02ba = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.scanTwo, "field 'scanTwo' and method 'OnClick'");
    target.scanTwo = Utils.castView(view5, R.id.scanTwo, "field 'scanTwo'", LinearLayout.class);
    view7f0a02bc = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.shixiao_customer, "field 'shixiaoCustomer' and method 'OnClick'");
    target.shixiaoCustomer = Utils.castView(view6, R.id.shixiao_customer, "field 'shixiaoCustomer'", LinearLayout.class);
    view7f0a04bc = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.tiyan_customer, "field 'tiyanCustomer' and method 'OnClick'");
    target.tiyanCustomer = Utils.castView(view7, R.id.tiyan_customer, "field 'tiyanCustomer'", LinearLayout.class);
    view7f0a04bb = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bottom-bar buttons 4 and 5 are bound last, after the scan and customer views, so a missing
    // scan or customer id also leaves these fields unset.
    target.bottomBarText4 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_4, "field 'bottomBarText4'", TextView.class);
    target.bottomBarImage4 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_4, "field 'bottomBarImage4'", ImageView.class);
    View view8 = Utils.findRequiredView(source, R.id.bottom_bar_4_btn, "field 'bottomBar4Btn' and method 'OnClick'");
    target.bottomBar4Btn = Utils.castView(view8, R.id.bottom_bar_4_btn, "field 'bottomBar4Btn'", RelativeLayout.class);
    view7f0a008a = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottomBarText5 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_5, "field 'bottomBarText5'", TextView.class);
    target.bottomBarImage5 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_5, "field 'bottomBarImage5'", ImageView.class);
    View view9 = Utils.findRequiredView(source, R.id.bottom_bar_5_btn, "field 'bottomBar5Btn' and method 'OnClick'");
    target.bottomBar5Btn = Utils.castView(view9, R.id.bottom_bar_5_btn, "field 'bottomBar5Btn'", RelativeLayout.class);
    view7f0a0089 = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here instead of dereferencing view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is read into a local first, so clearing the field straight away still leaves
    // the reference needed for the nulling below.
    this.target = null;

    // Nulling the activity's fields lets the old view tree be collected even if the activity
    // object outlives it; code that touches these fields after unbind will hit null.
    target.viewPager = null;
    target.bottomBarText1 = null;
    target.bottomBarImage1 = null;
    target.bottomBar1Btn = null;
    target.bottomBarText2 = null;
    target.bottomBarImage2 = null;
    target.bottomBar2Btn = null;
    target.bottomBarText3 = null;
    target.bottomBarImage3 = null;
    target.bottomBar3Btn = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.scan = null;
    target.scanTwo = null;
    target.shixiaoCustomer = null;
    target.tiyanCustomer = null;
    target.bottomBarText4 = null;
    target.bottomBarImage4 = null;
    target.bottomBar4Btn = null;
    target.bottomBarText5 = null;
    target.bottomBarImage5 = null;
    target.bottomBar5Btn = null;

    // Removing each listener drops the view-to-activity reference held by the anonymous listener,
    // and the field is then nulled, so this binder no longer keeps the view either.
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a02bc.setOnClickListener(null);
    view7f0a02bc = null;
    view7f0a04bc.setOnClickListener(null);
    view7f0a04bc = null;
    view7f0a04bb.setOnClickListener(null);
    view7f0a04bb = null;
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
