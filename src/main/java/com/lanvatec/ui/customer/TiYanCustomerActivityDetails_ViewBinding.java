/*
 * Connects TiYanCustomerActivityDetails's bound fields and its OnClick method to the views of a
 * layout. The constructor finds every required view by ID, casts it to the field's type and stores
 * it on the target. For the back button and the four tabs, it also attaches a click listener that
 * forwards to target.OnClick. unbind() reverses this: it nulls every field, detaches the five
 * listeners and drops its own references, so it may run only once.
 */
package com.lanvatec.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;
import com.lanvatec.ui.customer.view.RoundTextView;
import com.lanvatec.ui.views.CustomViewPager;

/**
 * Keeps the five clickable views only so unbind() can remove their listeners later.
 */
public class TiYanCustomerActivityDetails_ViewBinding implements Unbinder {
  private TiYanCustomerActivityDetails target;

  private View linearBackView;

  private View tvOneView;

  private View tvThreeView;

  private View tvTwoView;

  private View tvFourView;

  /**
   * Binds against the activity's decor view, so the content layout must already be set when this
   * runs.
   */
  public TiYanCustomerActivityDetails_ViewBinding(TiYanCustomerActivityDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiYanCustomerActivityDetails_ViewBinding(final TiYanCustomerActivityDetails target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the ID is not in source, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are found and type-checked in one call, and a wrong view type
    // also throws here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", RoundTextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", RoundTextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", RoundTextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'OnClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'OnClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'OnClick'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'OnClick'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    TiYanCustomerActivityDetails target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBirthday = null;
    target.tvMale = null;
    target.tvAddress = null;
    target.tv11 = null;
    target.tv22 = null;
    target.tv33 = null;
    target.tv44 = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.viewPager = null;

    // Detaching the listeners stops the views from keeping the target reachable through the
    // anonymous click classes after unbinding.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
  }
}
