/*
 * Connects an EditZhongJieActivity to the views of its layout using ButterKnife. The constructor
 * looks up each required view by id, casts it and stores it in a field of the activity. For twelve
 * of those views it also installs a click listener that forwards to the activity's single OnClick
 * method. It keeps its own references to those twelve clickable views so that unbind can later
 * remove their listeners. unbind may run only once after construction: it clears the activity's
 * view fields and the listeners, then refuses any further call.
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

public class EditZhongJieActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EditZhongJieActivity target;

  /**
   * This and the following View fields hold only the clickable views, one per installed listener,
   * so unbind can detach each listener without looking the views up again.
   */
  private View view7f0a0250;

  private View view7f0a024b;

  private View view7f0a029c;

  private View view7f0a055c;

  private View view7f0a055d;

  private View view7f0a05c0;

  private View view7f0a05c1;

  private View view7f0a0598;

  private View view7f0a0599;

  private View view7f0a0523;

  private View view7f0a0524;

  private View view7f0a0525;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's whole view tree; call it only after the content view is set, or the lookups fail.
   */
  public EditZhongJieActivity_ViewBinding(EditZhongJieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run in a fixed order and stop at the first missing or mistyped view, because the
   * ButterKnife lookups throw instead of returning null; fields bound before the failure stay set.
   */
  public EditZhongJieActivity_ViewBinding(final EditZhongJieActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first so the same View can be cast into the activity's
    // field and also kept here for unbind; the description string is used only in the error
    // message.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0a0250 = view;
    // Every listener captures target and calls the same OnClick, so the activity must tell the
    // twelve sources apart by view id; the debouncing base class drops a click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so unbind has nothing
    // to detach for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // linearSelectTime is bound without a listener; of the time-related views, only linearTime
    // below forwards clicks.
    target.linearSelectTime = Utils.findRequiredViewAsType(source, R.id.linear_select_time, "field 'linearSelectTime'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_time, "field 'linearTime' and method 'OnClick'");
    target.linearTime = Utils.castView(view, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    view7f0a029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The option views come in groups, each followed by its EditText: One, Two and Three each have
    // two clickable TextViews and Four has three, which gives nine of the twelve forwarded clicks.
    view = Utils.findRequiredView(source, R.id.tv_one1, "field 'tvOne1' and method 'OnClick'");
    target.tvOne1 = Utils.castView(view, R.id.tv_one1, "field 'tvOne1'", TextView.class);
    view7f0a055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one2, "field 'tvOne2' and method 'OnClick'");
    target.tvOne2 = Utils.castView(view, R.id.tv_one2, "field 'tvOne2'", TextView.class);
    view7f0a055d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etOne = Utils.findRequiredViewAsType(source, R.id.etOne, "field 'etOne'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_two1, "field 'tvTwo1' and method 'OnClick'");
    target.tvTwo1 = Utils.castView(view, R.id.tv_two1, "field 'tvTwo1'", TextView.class);
    view7f0a05c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two2, "field 'tvTwo2' and method 'OnClick'");
    target.tvTwo2 = Utils.castView(view, R.id.tv_two2, "field 'tvTwo2'", TextView.class);
    view7f0a05c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.etTwo, "field 'etTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_three1, "field 'tvThree1' and method 'OnClick'");
    target.tvThree1 = Utils.castView(view, R.id.tv_three1, "field 'tvThree1'", TextView.class);
    view7f0a0598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three2, "field 'tvThree2' and method 'OnClick'");
    target.tvThree2 = Utils.castView(view, R.id.tv_three2, "field 'tvThree2'", TextView.class);
    view7f0a0599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etThree = Utils.findRequiredViewAsType(source, R.id.etThree, "field 'etThree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_four1, "field 'tvFour1' and method 'OnClick'");
    target.tvFour1 = Utils.castView(view, R.id.tv_four1, "field 'tvFour1'", TextView.class);
    view7f0a0523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four2, "field 'tvFour2' and method 'OnClick'");
    target.tvFour2 = Utils.castView(view, R.id.tv_four2, "field 'tvFour2'", TextView.class);
    view7f0a0524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four3, "field 'tvFour3' and method 'OnClick'");
    target.tvFour3 = Utils.castView(view, R.id.tv_four3, "field 'tvFour3'", TextView.class);
    view7f0a0525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // etfour is the last binding; unlike etOne to etThree it is lower-case, and it must match the
    // activity's field name exactly.
    target.etfour = Utils.findRequiredViewAsType(source, R.id.etfour, "field 'etfour'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null the activity's fields.
    EditZhongJieActivity target = this.target;
    // A second call fails fast here instead of touching views whose listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding; any later use of
    // them in the activity will meet null.
    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvDate = null;
    target.linearSelectTime = null;
    target.et = null;
    target.tvTime = null;
    target.linearTime = null;
    target.tvOne1 = null;
    target.tvOne2 = null;
    target.etOne = null;
    target.tvTwo1 = null;
    target.tvTwo2 = null;
    target.etTwo = null;
    target.tvThree1 = null;
    target.tvThree2 = null;
    target.etThree = null;
    target.tvFour1 = null;
    target.tvFour2 = null;
    target.tvFour3 = null;
    target.etfour = null;

    // Each listener must be removed because the anonymous listeners hold the activity; a view that
    // outlives the activity would otherwise keep it reachable.
    view7f0a0250.setOnClickListener(null);
    view7f0a0250 = null;
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
    view7f0a029c.setOnClickListener(null);
    view7f0a029c = null;
    view7f0a055c.setOnClickListener(null);
    view7f0a055c = null;
    view7f0a055d.setOnClickListener(null);
    view7f0a055d = null;
    view7f0a05c0.setOnClickListener(null);
    view7f0a05c0 = null;
    view7f0a05c1.setOnClickListener(null);
    view7f0a05c1 = null;
    view7f0a0598.setOnClickListener(null);
    view7f0a0598 = null;
    view7f0a0599.setOnClickListener(null);
    view7f0a0599 = null;
    view7f0a0523.setOnClickListener(null);
    view7f0a0523 = null;
    view7f0a0524.setOnClickListener(null);
    view7f0a0524 = null;
    view7f0a0525.setOnClickListener(null);
    view7f0a0525 = null;
  }
}
