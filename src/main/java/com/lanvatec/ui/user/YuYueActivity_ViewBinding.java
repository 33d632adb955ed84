/*
 * Connects YuYueActivity's annotated view fields to its layout and sends clicks on the back, date
 * and add areas to the activity's OnClick, which switches on the view id. Each required lookup
 * throws an exception naming the field if the id is missing or the view's type differs. The three
 * clickable views are kept privately so that unbind can remove their listeners. unbind may run
 * only once and leaves the activity's view fields null, so nothing may use them afterwards.
 */
package com.lanvatec.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;
import com.lanvatec.excel.excelpanel.ExcelPanel;

public class YuYueActivity_ViewBinding implements Unbinder {
  private YuYueActivity target;

  private View view7f0a0250;

  private View view7f0a0262;

  private View view7f0a024b;

  /**
   * Searches from the decor view, so the content view must be set first.
   */
  public YuYueActivity_ViewBinding(YuYueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuYueActivity_ViewBinding(final YuYueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0a0250 = view;
    // The debouncing listener drops taps that come too soon after one it has just handled, which
    // helps keep a double tap on the date area from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date, "field 'linearDate' and method 'OnClick'");
    target.linearDate = Utils.castView(view, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    view7f0a0262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    view7f0a024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ExcelPanel.class);
  }

  @Override
  public void unbind() {
    YuYueActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.linearDate = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.contentContainer = null;

    // Removing the listeners drops the anonymous objects that hold a reference to the activity.
    view7f0a0250.setOnClickListener(null);
    view7f0a0250 = null;
    view7f0a0262.setOnClickListener(null);
    view7f0a0262 = null;
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
  }
}
