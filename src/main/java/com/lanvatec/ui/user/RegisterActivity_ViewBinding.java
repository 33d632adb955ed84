/*
 * Connects the register screen's widgets to the fields of a RegisterActivity and sends clicks on
 * six of them to the activity's single OnClick method. The constructor looks up each view by id
 * inside the source view, casts it, and stores it on the target. For each clickable view it also
 * adds a debouncing listener and keeps the view in a field here. unbind() reverses all of this: it
 * nulls the target's fields and removes the listeners from the kept views, and it may run only
 * once per binding.
 */
package com.lanvatec.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means the binding has already been cleared,
   * and unbind checks for that.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view later; the other five View
   * fields below follow the same pattern.
   */
  private View linearBackView;

  private View getCodeView;

  private View registerView;

  private View ivAgreeView;

  private View tv4View;

  private View llProtocolView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Using the window's decor view as the root lets every lookup search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // All six clickable views call the same target.OnClick, so that method must tell them apart by
    // view id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'OnClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.passwors = Utils.findRequiredViewAsType(source, R.id.passwors, "field 'passwors'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'OnClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'OnClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol' and method 'OnClick'");
    target.llProtocol = Utils.castView(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.phone = null;
    target.code = null;
    target.getCode = null;
    target.passwors = null;
    target.register = null;
    target.ivAgree = null;
    target.tv4 = null;
    target.llProtocol = null;

    // Removing each listener drops the anonymous classes' reference to the activity, so the views
    // no longer keep it alive.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
  }
}
