/*
 * Connects XiaoHaoQueRenActivity's annotated fields to views of its layout and routes five
 * clickable views to its OnClick method; unbind undoes both. Every lookup is required and fails if
 * the id is missing or of the wrong type, so construction must follow setting the layout. Each
 * handler is a DebouncingOnClickListener, which drops repeat clicks arriving in the same frame.
 * The View references kept in this class exist so unbind can remove those listeners.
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

public class XiaoHaoQueRenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private XiaoHaoQueRenActivity target;

  private View linearBackView;

  private View linearView;

  private View btnView;

  private View tvTimeView;

  private View tvTime2View;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public XiaoHaoQueRenActivity_ViewBinding(XiaoHaoQueRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiaoHaoQueRenActivity_ViewBinding(final XiaoHaoQueRenActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the view is missing or
    // mistyped.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // Every listener forwards the clicked view to target.OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recyclerOne, "field 'recyclerOne'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear, "field 'linear' and method 'OnClick'");
    target.linear = Utils.castView(view, R.id.linear, "field 'linear'", LinearLayout.class);
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recyclerTwo, "field 'recyclerTwo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'OnClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'OnClick'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  /**
   * Throws IllegalStateException on a second call; otherwise clears every bound field and listener
   * so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    XiaoHaoQueRenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvOne = null;
    target.recyclerOne = null;
    target.linear = null;
    target.btn = null;
    target.iv = null;
    target.tvTwo = null;
    target.recyclerTwo = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.etRemark = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearView.setOnClickListener(null);
    linearView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
  }
}
