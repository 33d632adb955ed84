/*
 * Connects YuYueDetailsActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's matching field, and gives the five clickable views listeners that forward to
 * the activity's OnClick. unbind undoes both steps and may be called only once.
 */
package com.lanvatec.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;

public class YuYueDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private YuYueDetailsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View linearBackView;

  private View tvEditView;

  private View tvDeleteView;

  private View linearBirthdayView;

  private View linearMessageView;

  @UiThread
  public YuYueDetailsActivity_ViewBinding(YuYueDetailsActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueDetailsActivity_ViewBinding(final YuYueDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap cannot, for example, start the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, with no listener attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'OnClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'OnClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivBirthdayIcon = Utils.findRequiredViewAsType(source, R.id.iv_birthday_icon, "field 'ivBirthdayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_birthday, "field 'linearBirthday' and method 'OnClick'");
    target.linearBirthday = Utils.castView(view, R.id.linear_birthday, "field 'linearBirthday'", LinearLayout.class);
    linearBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "field 'linearMessage' and method 'OnClick'");
    target.linearMessage = Utils.castView(view, R.id.linear_message, "field 'linearMessage'", LinearLayout.class);
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customer_price, "field 'tvCustomerPrice'", TextView.class);
    target.tvCustomerYueyueRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_yueyue_remark, "field 'tvCustomerYueyueRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tvRemark2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.toolbar = null;
    target.tvCustomerName = null;
    target.tvStaffName = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.recycler = null;
    target.ivBirthdayIcon = null;
    target.linearBirthday = null;
    target.ivMessageIcon = null;
    target.linearMessage = null;
    target.tvCustomerPrice = null;
    target.tvCustomerYueyueRemark = null;
    target.tvRemark2 = null;

    // Removing each listener breaks the link from the view back to the target activity that the
    // anonymous listener held.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    linearBirthdayView.setOnClickListener(null);
    linearBirthdayView = null;
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
  }
}
