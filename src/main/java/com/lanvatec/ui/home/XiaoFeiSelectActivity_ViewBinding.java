/*
 * Binds XiaoFeiSelectActivity's back row, title bar views, confirm text, floating button and two
 * labelled lists from a layout. Clicks on the back row, tvSure and btn are forwarded through
 * debounced listeners to the activity's OnClick. unbind nulls the ten target fields and detaches
 * the three listeners, and it throws if called a second time.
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
import com.lanvatec.ui.home.view.FloatButton;

public class XiaoFeiSelectActivity_ViewBinding implements Unbinder {
  private XiaoFeiSelectActivity target;

  private View linearBackClick;
  private View tvSureClick;
  private View btnClick;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first.
   */
  public XiaoFeiSelectActivity_ViewBinding(XiaoFeiSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is absent or the view
   * has a different class, so the layout must contain all ten ids.
   */
  public XiaoFeiSelectActivity_ViewBinding(final XiaoFeiSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    // btn must be a FloatButton in the layout; castView throws if the view at that id is any other
    // class.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", FloatButton.class);
    btnClick = view;
    // Like the back row and tvSure, btn's clicks go to the shared OnClick, which has to tell the
    // three apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recyclerOne, "field 'recyclerOne'", RecyclerView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recyclerTwo, "field 'recyclerTwo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // this.target is read and then cleared first, so repeat calls fail fast with the exception.
    XiaoFeiSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvSure = null;
    target.btn = null;
    target.tvOne = null;
    target.recyclerOne = null;
    target.tvTwo = null;
    target.recyclerTwo = null;

    // Listener removal follows field clearing; the listeners hold target, so this releases the
    // views' references to the activity.
    linearBackClick.setOnClickListener(null);
    linearBackClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
    btnClick.setOnClickListener(null);
    btnClick = null;
  }
}
