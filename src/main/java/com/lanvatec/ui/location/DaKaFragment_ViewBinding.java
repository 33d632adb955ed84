/*
 * Wires a DaKaFragment to the views of an already inflated layout and later releases them. The
 * constructor looks up each required view by id inside the given source view, casts it, and stores
 * it in the matching fragment field. Two of those views also get debounced click listeners that
 * forward to the fragment's OnClick. The binding keeps its own references to those two clickable
 * views so that unbind can detach their listeners after the fragment fields have been cleared, and
 * unbind may run only once per instance.
 */
package com.lanvatec.ui.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvatec.R;

public class DaKaFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a second unbind call is
   * detected.
   */
  private DaKaFragment target;

  /**
   * Kept apart from target.linearDaka because unbind nulls the fragment field before it removes
   * this view's listener.
   */
  private View viewLinearDaka;

  private View viewLinearRule;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws while binding,
   * and the quoted field description names the failing field in the message.
   */
  public DaKaFragment_ViewBinding(final DaKaFragment target, View source) {
    this.target = target;

    View view;
    target.myImageView = Utils.findRequiredViewAsType(source, R.id.my_image_view, "field 'myImageView'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGuizhe = Utils.findRequiredViewAsType(source, R.id.tv_guizhe, "field 'tvGuizhe'", TextView.class);
    target.tvTimeDaka = Utils.findRequiredViewAsType(source, R.id.tv_time_daka, "field 'tvTimeDaka'", TextView.class);
    target.ivTimeDakaStatus = Utils.findRequiredViewAsType(source, R.id.iv_time_daka_status, "field 'ivTimeDakaStatus'", ImageView.class);
    target.tvTimeDakaStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_daka_status, "field 'tvTimeDakaStatus'", TextView.class);
    target.tvTimeDaka2 = Utils.findRequiredViewAsType(source, R.id.tv_time_daka2, "field 'tvTimeDaka2'", TextView.class);
    target.ivTimeDakaStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_time_daka_status2, "field 'ivTimeDakaStatus2'", ImageView.class);
    target.tvTimeDakaStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_time_daka_status2, "field 'tvTimeDakaStatus2'", TextView.class);
    // This view both fills a field and receives a click handler, so it is found once with
    // findRequiredView and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.linear_daka, "field 'linearDaka' and method 'OnClick'");
    target.linearDaka = Utils.castView(view, R.id.linear_daka, "field 'linearDaka'", LinearLayout.class);
    viewLinearDaka = view;
    // Both clickable rows share the fragment's single OnClick, which must tell them apart by the
    // view passed in, and DebouncingOnClickListener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivKaoqin = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin, "field 'ivKaoqin'", ImageView.class);
    target.tvKaoqin = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin, "field 'tvKaoqin'", TextView.class);
    target.tvKa = Utils.findRequiredViewAsType(source, R.id.tv_ka, "field 'tvKa'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_rule, "field 'linearRule' and method 'OnClick'");
    target.linearRule = Utils.castView(view, R.id.linear_rule, "field 'linearRule'", LinearLayout.class);
    viewLinearRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvBanciName = Utils.findRequiredViewAsType(source, R.id.tv_banci_name, "field 'tvBanciName'", TextView.class);
    target.tvBanciDesc = Utils.findRequiredViewAsType(source, R.id.tv_banci_desc, "field 'tvBanciDesc'", TextView.class);
    target.linearBanci = Utils.findRequiredViewAsType(source, R.id.linear_banci, "field 'linearBanci'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DaKaFragment target = this.target;
    // A second unbind throws instead of silently succeeding, so callers must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myImageView = null;
    target.tvPhone = null;
    target.tvGuizhe = null;
    target.tvTimeDaka = null;
    target.ivTimeDakaStatus = null;
    target.tvTimeDakaStatus = null;
    target.tvTimeDaka2 = null;
    target.ivTimeDakaStatus2 = null;
    target.tvTimeDakaStatus2 = null;
    target.linearDaka = null;
    target.tvAddress = null;
    target.ivKaoqin = null;
    target.tvKaoqin = null;
    target.tvKa = null;
    target.tvCurrentTime = null;
    target.linearRule = null;
    target.tvBanciName = null;
    target.tvBanciDesc = null;
    target.linearBanci = null;

    // Listeners are removed through the saved view references, not the fragment fields, because
    // those fields are already null by this point.
    viewLinearDaka.setOnClickListener(null);
    viewLinearDaka = null;
    viewLinearRule.setOnClickListener(null);
    viewLinearRule = null;
  }
}
