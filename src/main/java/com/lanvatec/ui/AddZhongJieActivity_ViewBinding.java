/*
 * Connects the views in AddZhongJieActivity's layout to the activity's fields, and sends clicks on
 * thirteen of those views to the activity's single OnClick method. The constructor finds each view
 * by resource id under a root view, casts it to the field's type and assigns it to the activity.
 * Views that take clicks also get a debounced listener, and the view is kept in a private field
 * here. unbind must run exactly once, when the activity no longer needs its views: it nulls the
 * activity's fields, then detaches the listeners through the views held here, and a second call
 * throws.
 */
package com.lanvatec.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;

public class AddZhongJieActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and clicks. It is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private AddZhongJieActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove its listener. It cannot
   * go through the activity's field, because unbind has already set that to null.
   */
  private View linearBackView;

  private View linearNextView;

  private View linearSelectTimeView;

  private View linearTodayOneView;

  private View linearTodayTwoView;

  private View linearTodayThreeView;

  private View tvOne1View;

  private View tvOne2View;

  private View tvTwo1View;

  private View tvTwo2View;

  private View tvThree1View;

  private View tvThree2View;

  private View tvThree3View;

  /**
   * Searches the whole window's decor view for every id. It must be called after the activity has
   * set its content view, or the required lookups find nothing and fail.
   */
  public AddZhongJieActivity_ViewBinding(AddZhongJieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id or a view of the wrong type makes the
   * lookup fail, and the quoted text names the field and method in the error.
   */
  public AddZhongJieActivity_ViewBinding(final AddZhongJieActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and castView as two separate steps. This keeps the
    // untyped view for the listener field. Plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. A quick double tap therefore reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one OnClick. p0 is the view that was clicked, so OnClick
        // has to tell the sources apart itself, for example by p0.getId().
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_next, "field 'linearNext' and method 'OnClick'");
    target.linearNext = Utils.castView(view, R.id.linear_next, "field 'linearNext'", LinearLayout.class);
    linearNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_time, "field 'linearSelectTime' and method 'OnClick'");
    target.linearSelectTime = Utils.castView(view, R.id.linear_select_time, "field 'linearSelectTime'", LinearLayout.class);
    linearSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayOne = Utils.findRequiredViewAsType(source, R.id.tv_today_one, "field 'tvTodayOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_today_one, "field 'linearTodayOne' and method 'OnClick'");
    target.linearTodayOne = Utils.castView(view, R.id.linear_today_one, "field 'linearTodayOne'", LinearLayout.class);
    linearTodayOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayTwo = Utils.findRequiredViewAsType(source, R.id.tv_today_two, "field 'tvTodayTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_today_two, "field 'linearTodayTwo' and method 'OnClick'");
    target.linearTodayTwo = Utils.castView(view, R.id.linear_today_two, "field 'linearTodayTwo'", LinearLayout.class);
    linearTodayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayThree = Utils.findRequiredViewAsType(source, R.id.tv_today_three, "field 'tvTodayThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_today_three, "field 'linearTodayThree' and method 'OnClick'");
    target.linearTodayThree = Utils.castView(view, R.id.linear_today_three, "field 'linearTodayThree'", LinearLayout.class);
    linearTodayThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These option views are bound as TextView instead of LinearLayout, but they are wired the
    // same way: the field is typed and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_one_1, "field 'tvOne1' and method 'OnClick'");
    target.tvOne1 = Utils.castView(view, R.id.tv_one_1, "field 'tvOne1'", TextView.class);
    tvOne1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_2, "field 'tvOne2' and method 'OnClick'");
    target.tvOne2 = Utils.castView(view, R.id.tv_one_2, "field 'tvOne2'", TextView.class);
    tvOne2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // etone, ettwo and etthree are EditTexts with no listener. unbind only nulls their fields.
    target.etone = Utils.findRequiredViewAsType(source, R.id.etone, "field 'etone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_two_1, "field 'tvTwo1' and method 'OnClick'");
    target.tvTwo1 = Utils.castView(view, R.id.tv_two_1, "field 'tvTwo1'", TextView.class);
    tvTwo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_2, "field 'tvTwo2' and method 'OnClick'");
    target.tvTwo2 = Utils.castView(view, R.id.tv_two_2, "field 'tvTwo2'", TextView.class);
    tvTwo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ettwo = Utils.findRequiredViewAsType(source, R.id.ettwo, "field 'ettwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_three_1, "field 'tvThree1' and method 'OnClick'");
    target.tvThree1 = Utils.castView(view, R.id.tv_three_1, "field 'tvThree1'", TextView.class);
    tvThree1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_2, "field 'tvThree2' and method 'OnClick'");
    target.tvThree2 = Utils.castView(view, R.id.tv_three_2, "field 'tvThree2'", TextView.class);
    tvThree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_3, "field 'tvThree3' and method 'OnClick'");
    target.tvThree3 = Utils.castView(view, R.id.tv_three_3, "field 'tvThree3'", TextView.class);
    tvThree3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etthree = Utils.findRequiredViewAsType(source, R.id.etthree, "field 'etthree'", EditText.class);
    target.tvTodayWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_today_work_time, "field 'tvTodayWorkTime'", TextView.class);
    target.tvTodayWorkKong = Utils.findRequiredViewAsType(source, R.id.tv_today_work_kong, "field 'tvTodayWorkKong'", TextView.class);
    // If any lookup fails, the constructor aborts. Fields assigned and listeners attached before
    // that point stay in place.
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before this.target is cleared. That way the nulling below still
    // reaches the activity, and a later call sees null and throws IllegalStateException.
    AddZhongJieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null and risks a
    // NullPointerException. View access must therefore stop before unbind.
    target.linearBack = null;
    target.tvTitle = null;
    target.linearNext = null;
    target.toolbar = null;
    target.tvDate = null;
    target.linearSelectTime = null;
    target.tvTodayOne = null;
    target.linearTodayOne = null;
    target.tvTodayTwo = null;
    target.linearTodayTwo = null;
    target.tvTodayThree = null;
    target.linearTodayThree = null;
    target.tvOne1 = null;
    target.tvOne2 = null;
    target.etone = null;
    target.tvTwo1 = null;
    target.tvTwo2 = null;
    target.ettwo = null;
    target.tvThree1 = null;
    target.tvThree2 = null;
    target.tvThree3 = null;
    target.etthree = null;
    target.tvTodayWorkTime = null;
    target.tvTodayWorkKong = null;
    target.et2 = null;
    target.et = null;

    // Each anonymous listener captures target. Removing the listeners drops the view tree's
    // reference to the activity, and nulling the fields here drops this object's references to the
    // views.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearNextView.setOnClickListener(null);
    linearNextView = null;
    linearSelectTimeView.setOnClickListener(null);
    linearSelectTimeView = null;
    linearTodayOneView.setOnClickListener(null);
    linearTodayOneView = null;
    linearTodayTwoView.setOnClickListener(null);
    linearTodayTwoView = null;
    linearTodayThreeView.setOnClickListener(null);
    linearTodayThreeView = null;
    tvOne1View.setOnClickListener(null);
    tvOne1View = null;
    tvOne2View.setOnClickListener(null);
    tvOne2View = null;
    tvTwo1View.setOnClickListener(null);
    tvTwo1View = null;
    tvTwo2View.setOnClickListener(null);
    tvTwo2View = null;
    tvThree1View.setOnClickListener(null);
    tvThree1View = null;
    tvThree2View.setOnClickListener(null);
    tvThree2View = null;
    tvThree3View.setOnClickListener(null);
    tvThree3View = null;
  }
}
