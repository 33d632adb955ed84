/*
 * Connects the activity's fields to views in its layout and routes taps on the back view to the
 * activity's OnClick. The constructor looks up every required view and casts it to the field's
 * type. unbind later clears those fields, detaches the click listener and forgets the target, so a
 * second unbind throws.
 */
package com.lanvatec.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;
import com.lanvatec.frame.ui.statelayout.StateLayout;

public class NewCustomerDetailsActivity_ViewBinding implements Unbinder {
  private NewCustomerDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the target.
   */
  private View linearBackView;

  public NewCustomerDetailsActivity_ViewBinding(NewCustomerDetailsActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewCustomerDetailsActivity_ViewBinding(final NewCustomerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type fails here, with the quoted description, rather than leaving a
    // null field to fail later.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call OnClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLeftOne = Utils.findRequiredViewAsType(source, R.id.tv_left_one, "field 'tvLeftOne'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tv_right_one, "field 'tvRightOne'", TextView.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_left_1, "field 'tvLeft1'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tvRight1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    NewCustomerDetailsActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvLeftOne = null;
    target.tvRightOne = null;
    target.tvLeft1 = null;
    target.tvRight1 = null;
    target.recyclerView = null;
    target.stateLayout = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
