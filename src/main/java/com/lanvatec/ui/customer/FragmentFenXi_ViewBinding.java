/*
 * Binds FragmentFenXi's views from a root View into its fields and sends clicks on the three
 * LinearLayouts to target.OnClick. The constructor looks up every view at once, and unbind undoes
 * it. Each View that has a listener is also kept in this object, so unbind can still detach the
 * listener after the target's fields are nulled. unbind may run only once per binding.
 */
package com.lanvatec.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;

public class FragmentFenXi_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target marks the bindings as already cleared.
   */
  private FragmentFenXi target;

  private View linearYearView;
  private View linearYear3View;
  private View linearBodyView;

  public FragmentFenXi_ViewBinding(final FragmentFenXi target, View source) {
    this.target = target;

    target.tvTotalYuan = Utils.findRequiredViewAsType(source, R.id.tv_total_yuan, "field 'tvTotalYuan'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and the quoted description goes into
    // that error message. The view is then cast to LinearLayout for the field and also kept for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.linear_year, "field 'linearYear' and method 'OnClick'");
    target.linearYear = Utils.castView(view, R.id.linear_year, "field 'linearYear'", LinearLayout.class);
    linearYearView = view;
    // The debouncing listener lets a burst of rapid taps reach OnClick only once. All three rows
    // share the same target.OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvZhuanjieshao = Utils.findRequiredViewAsType(source, R.id.tv_zhuanjieshao, "field 'tvZhuanjieshao'", TextView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.tvYear3 = Utils.findRequiredViewAsType(source, R.id.tv_year3, "field 'tvYear3'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.linear_year3, "field 'linearYear3' and method 'OnClick'");
    target.linearYear3 = Utils.castView(view2, R.id.linear_year3, "field 'linearYear3'", LinearLayout.class);
    linearYear3View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.linear_body, "field 'linearBody' and method 'OnClick'");
    target.linearBody = Utils.castView(view3, R.id.linear_body, "field 'linearBody'", LinearLayout.class);
    linearBodyView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFenXi target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalYuan = null;
    target.tvYear = null;
    target.linearYear = null;
    target.tvCount = null;
    target.recycler = null;
    target.tvZhuanjieshao = null;
    target.recycler2 = null;
    target.recycler3 = null;
    target.tvYear3 = null;
    target.linearYear3 = null;
    target.linearBody = null;

    // Removing the listeners means the views no longer reference the target fragment through the
    // anonymous listeners.
    linearYearView.setOnClickListener(null);
    linearYearView = null;
    linearYear3View.setOnClickListener(null);
    linearYear3View = null;
    linearBodyView.setOnClickListener(null);
    linearBodyView = null;
  }
}
