/*
 * Binds FanKuaiDetailsActivity's annotated fields to views in its layout and routes clicks on the
 * back, edit and share views into its OnClick method. The constructor looks up each id under the
 * given root, which defaults to the window's decor view. It keeps the three clickable views so
 * that unbind can detach their listeners and drop every reference it set.
 */
package com.lanvatec.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;

public class FanKuaiDetailsActivity_ViewBinding implements Unbinder {
  private FanKuaiDetailsActivity target;

  private View linearBackView;

  private View linearEditView;

  private View linearShareView;

  public FanKuaiDetailsActivity_ViewBinding(FanKuaiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FanKuaiDetailsActivity_ViewBinding(final FanKuaiDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener ignores clicks that follow another too closely, then passes the view
    // to OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_edit, "field 'linearEdit' and method 'OnClick'");
    target.linearEdit = Utils.castView(view, R.id.linear_edit, "field 'linearEdit'", LinearLayout.class);
    linearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'OnClick'");
    target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    linearShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FanKuaiDetailsActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearEdit = null;
    target.linearShare = null;
    target.toolbar = null;
    target.recycler = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearEditView.setOnClickListener(null);
    linearEditView = null;
    linearShareView.setOnClickListener(null);
    linearShareView = null;
  }
}
