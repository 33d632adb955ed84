/*
 * Connects the views of an AddCustomerTailRecordTwo screen to that object's fields and sends their
 * clicks to its OnClick method. The constructor looks up each required id under the source view
 * and casts it to the declared widget type before assigning the field. For seven of these views it
 * also installs a DebouncingOnClickListener that forwards the clicked view to target.OnClick, and
 * keeps the view in a private field. unbind later uses those fields to detach the listeners.
 * unbind may run only once: it clears the target reference first, so a second call throws
 * IllegalStateException, then nulls every bound field and removes the listeners.
 */
package com.lanvatec.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;

public class AddCustomerTailRecordTwo_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value is what unbind treats as already
   * cleared.
   */
  private AddCustomerTailRecordTwo target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it; views bound
   * without a listener are not kept here.
   */
  private View linearBackView;

  private View linearAddView;

  private View tvPhoneView;

  private View tvWeixinView;

  private View tvMessageView;

  private View tvHelloView;

  private View btnVoiceView;

  public AddCustomerTailRecordTwo_ViewBinding(AddCustomerTailRecordTwo target) {
    // Searches from the window's decor view, so every id below must be present somewhere in the
    // screen's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomerTailRecordTwo_ViewBinding(final AddCustomerTailRecordTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error, so a layout missing any id stops binding at that step.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    // castView checks the found view against LinearLayout and fails with the field name if the
    // layout declares a different widget type.
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // All seven listeners pass the tapped view itself, so OnClick can tell them apart by id; the
    // debouncing base class ignores a click that arrives before the previous one has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a plain field with no listener, so nothing for it is stored in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'OnClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'OnClick'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'OnClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hello, "field 'tvHello' and method 'OnClick'");
    target.tvHello = Utils.castView(view, R.id.tv_hello, "field 'tvHello'", TextView.class);
    tvHelloView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edittext2 = Utils.findRequiredViewAsType(source, R.id.edittext2, "field 'edittext2'", EditText.class);
    target.recyclerLable = Utils.findRequiredViewAsType(source, R.id.recycler_lable, "field 'recyclerLable'", RecyclerView.class);
    target.recyclerXiaoguo = Utils.findRequiredViewAsType(source, R.id.recycler_xiaoguo, "field 'recyclerXiaoguo'", RecyclerView.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.edittextPudian = Utils.findRequiredViewAsType(source, R.id.edittext_pudian, "field 'edittextPudian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'OnClick'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled right away, making any repeat call fail the
    // check below.
    AddCustomerTailRecordTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.edittext = null;
    target.tvPhone = null;
    target.tvWeixin = null;
    target.tvMessage = null;
    target.tvHello = null;
    target.recycler = null;
    target.edittext2 = null;
    target.recyclerLable = null;
    target.recyclerXiaoguo = null;
    target.tvLable1 = null;
    target.tvLable2 = null;
    target.edittextPudian = null;
    target.btnVoice = null;

    // Each anonymous listener captures target, so detaching them drops that reference from the
    // views before the view fields are cleared.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvHelloView.setOnClickListener(null);
    tvHelloView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
