/*
 * Binds a QianMingActivity's layout views to its fields and sends taps on the back, clear and ok
 * views to the activity's single OnClick method. The constructor looks up each required view by id
 * under a root view and casts it to the field's type. It keeps the three clickable views so that
 * unbind can later detach their listeners. unbind clears every field and listener, and it may be
 * called only once.
 */
package com.lanvatec.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;
import com.lanvatec.ui.home.view.LinePathView;

public class QianMingActivity_ViewBinding implements Unbinder {
  private QianMingActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the next two fields do the same for the
   * clear and ok buttons.
   */
  private View view7f0900ae;

  private View view7f0900d9;

  private View view7f0900da;

  public QianMingActivity_ViewBinding(QianMingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QianMingActivity_ViewBinding(final QianMingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, the lookup fails and its error uses this description
    // string.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0900ae = view;
    // A debouncing listener drops a tap that arrives too soon after a previous one, so a double
    // tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linePathView = Utils.findRequiredViewAsType(source, R.id.linePathView, "field 'linePathView'", LinePathView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'OnClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'OnClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QianMingActivity target = this.target;
    // target is cleared on the first call, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.linePathView = null;
    target.linear = null;
    target.btnClear = null;
    target.btnOk = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
