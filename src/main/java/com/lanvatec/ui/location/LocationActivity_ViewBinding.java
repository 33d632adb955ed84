/*
 * Binds LocationActivity's fields to views in its window and releases them again. The one-argument
 * constructor uses the activity's decor view as the search root. The two-argument constructor
 * looks up each required id, stores the cast view in the activity, and attaches debounced click
 * listeners to the back row and both bottom-bar buttons, all forwarding to the activity's single
 * OnClick. Those three views are also held here so unbind can detach their listeners after nulling
 * the activity fields, and unbind works only once.
 */
package com.lanvatec.ui.location;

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

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and null marks the binding as released.
   */
  private LocationActivity target;

  private View viewLinearBack;

  private View viewBottomBar1Btn;

  private View viewBottomBar2Btn;

  public LocationActivity_ViewBinding(LocationActivity target) {
    // The decor view contains the whole window content, so the ids in the activity's layout are
    // found from it, but only once that content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws while binding, and the description string names both the field and the
    // OnClick method that needed it.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.bottomBarText1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_1, "field 'bottomBarText1'", TextView.class);
    target.bottomBarImage1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_1, "field 'bottomBarImage1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn' and method 'OnClick'");
    target.bottomBar1Btn = Utils.castView(view, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn'", RelativeLayout.class);
    viewBottomBar1Btn = view;
    // The listener passes the tapped view itself, so OnClick sees the id bottom_bar_1_btn and
    // moves the pager to page 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottomBarText2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_2, "field 'bottomBarText2'", TextView.class);
    target.bottomBarImage2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_2, "field 'bottomBarImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn' and method 'OnClick'");
    target.bottomBar2Btn = Utils.castView(view, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn'", RelativeLayout.class);
    viewBottomBar2Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.viewPager = null;
    target.bottomBarText1 = null;
    target.bottomBarImage1 = null;
    target.bottomBar1Btn = null;
    target.bottomBarText2 = null;
    target.bottomBarImage2 = null;
    target.bottomBar2Btn = null;

    // The saved view references are used here because the activity's fields were set to null just
    // above.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewBottomBar1Btn.setOnClickListener(null);
    viewBottomBar1Btn = null;
    viewBottomBar2Btn.setOnClickListener(null);
    viewBottomBar2Btn = null;
  }
}
