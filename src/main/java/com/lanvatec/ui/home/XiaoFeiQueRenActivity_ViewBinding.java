/*
 * Wires XiaoFeiQueRenActivity's fields to views in a layout and sends clicks on seven of them to
 * the activity's OnClick method. The constructor looks up each id in the source view, casts it and
 * stores it on the target. Clickable views are also kept in the *Click fields. unbind clears the
 * target's fields, then detaches those listeners. It may run only once per binding.
 */
package com.lanvatec.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;

public class XiaoFeiQueRenActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private XiaoFeiQueRenActivity target;

  /**
   * These keep the views that got listeners so unbind can detach the listeners after the target's
   * own fields are nulled.
   */
  private View linearBackClick;
  private View linearYouhuiClick;
  private View btnClick;
  private View tvTimeClick;
  private View tvTime2Click;
  private View linearOneClick;
  private View linearTwoClick;

  /**
   * Binds against the whole window decor view, so the activity's content view must already be set
   * or the required lookups will fail.
   */
  public XiaoFeiQueRenActivity_ViewBinding(XiaoFeiQueRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id missing from source, or a view of the wrong class, throws, and
   * the quoted string names the field and method in that error.
   */
  public XiaoFeiQueRenActivity_ViewBinding(final XiaoFeiQueRenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClick = view;
    // A DebouncingOnClickListener suppresses rapid repeated clicks. All seven clickable views
    // forward to the same target.OnClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The target field is named linear_youhui, unlike the camel-case names around it, and the
    // lookup must use that exact name.
    view = Utils.findRequiredView(source, R.id.linear_youhui, "field 'linear_youhui' and method 'OnClick'");
    target.linear_youhui = Utils.castView(view, R.id.linear_youhui, "field 'linear_youhui'", LinearLayout.class);
    linearYouhuiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recyclerOne, "field 'recyclerOne'", RecyclerView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recyclerTwo, "field 'recyclerTwo'", RecyclerView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recyclerPay'", RecyclerView.class);
    // The submit-style btn is bound as a plain Button here and also routes to OnClick.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'OnClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'OnClick'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    tvTime2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // etRemark is bound for reading only and gets no listener.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    linearOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    linearTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The views from here on are only assigned. They have no click handling, and no *Click field
    // tracks them.
    target.recyclerPay2 = Utils.findRequiredViewAsType(source, R.id.recycler_pay2, "field 'recyclerPay2'", RecyclerView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.linearOneOne = Utils.findRequiredViewAsType(source, R.id.linear_one_one, "field 'linearOneOne'", LinearLayout.class);
    target.linearTwoTwo = Utils.findRequiredViewAsType(source, R.id.linear_two_two, "field 'linearTwoTwo'", LinearLayout.class);
    target.tvOneOne = Utils.findRequiredViewAsType(source, R.id.tv_one_one, "field 'tvOneOne'", TextView.class);
    target.tvTwoTwo = Utils.findRequiredViewAsType(source, R.id.tv_two_two, "field 'tvTwoTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is copied and then nulled before any other work, so a second unbind call hits
    // the exception instead of clearing things twice.
    XiaoFeiQueRenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.linearBack = null;
    target.tvTitle = null;
    target.linear_youhui = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvOne = null;
    target.recyclerOne = null;
    target.tvTwo = null;
    target.recyclerTwo = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.recyclerPay = null;
    target.btn = null;
    target.tvMoney3 = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.etRemark = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.recyclerPay2 = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.linearOneOne = null;
    target.linearTwoTwo = null;
    target.tvOneOne = null;
    target.tvTwoTwo = null;

    // The anonymous listeners capture target, so removing them also drops each view's reference
    // back to the activity.
    linearBackClick.setOnClickListener(null);
    linearBackClick = null;
    linearYouhuiClick.setOnClickListener(null);
    linearYouhuiClick = null;
    btnClick.setOnClickListener(null);
    btnClick = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    tvTime2Click.setOnClickListener(null);
    tvTime2Click = null;
    linearOneClick.setOnClickListener(null);
    linearOneClick = null;
    linearTwoClick.setOnClickListener(null);
    linearTwoClick = null;
  }
}
