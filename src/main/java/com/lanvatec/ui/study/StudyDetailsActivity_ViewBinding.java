/*
 * Connects StudyDetailsActivity's view fields and click handling to its layout with ButterKnife.
 * The constructor looks up each view by id under the given root, casts it to the field's type and
 * stores it on the activity. Nine of those views also get a debouncing click listener that
 * forwards every click to the activity's single OnClick(View) method, which must tell them apart
 * by view id. unbind reverses all of this once and must not be called a second time.
 */
package com.lanvatec.ui.study;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatec.R;
import com.lanvatec.ui.views.CustomJzvd.MyJzvdStd;
import com.lanvatec.ui.views.CustomRoundAngleImageView;
import com.youth.banner.Banner;

public class StudyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private StudyDetailsActivity target;

  /**
   * Each view* field keeps a clickable view only so that unbind can remove its listener after the
   * activity's own field has been cleared.
   */
  private View viewLinearBack;

  private View viewLinearLookVideo;

  private View viewLinearDetailClass;

  private View viewLinearDetailDir;

  private View viewIvBofang;

  private View viewLinearSpeed;

  private View viewLinearHoutui;

  private View viewLinearQianjin;

  private View viewTvDingyue;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise the required lookups below fail.
   */
  public StudyDetailsActivity_ViewBinding(StudyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into it.
   */
  public StudyDetailsActivity_ViewBinding(final StudyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view has a different type. A layout change that drops or retypes one
    // of these ids therefore breaks the whole screen at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched untyped first, cast separately, then kept in a view* field. The
    // description names both the field and OnClick, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view straight to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that are not clickable need only a typed lookup and assignment; unbind clears them
    // through the activity's fields alone.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.linearVideo = Utils.findRequiredViewAsType(source, R.id.linear_video, "field 'linearVideo'", LinearLayout.class);
    target.ivLecturer = Utils.findRequiredViewAsType(source, R.id.iv_lecturer, "field 'ivLecturer'", CustomRoundAngleImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.linearVoice = Utils.findRequiredViewAsType(source, R.id.linear_voice, "field 'linearVoice'", LinearLayout.class);
    // Same sequence as the back button: lookup, cast, keep the reference, then attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_look_video, "field 'linearLookVideo' and method 'OnClick'");
    target.linearLookVideo = Utils.castView(view, R.id.linear_look_video, "field 'linearLookVideo'", LinearLayout.class);
    viewLinearLookVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDetailClass = Utils.findRequiredViewAsType(source, R.id.tv_detail_class, "field 'tvDetailClass'", TextView.class);
    target.ivDetailClass = Utils.findRequiredViewAsType(source, R.id.iv_detail_class, "field 'ivDetailClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_detail_class, "field 'linearDetailClass' and method 'OnClick'");
    target.linearDetailClass = Utils.castView(view, R.id.linear_detail_class, "field 'linearDetailClass'", LinearLayout.class);
    viewLinearDetailClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDetailDir = Utils.findRequiredViewAsType(source, R.id.tv_detail_dir, "field 'tvDetailDir'", TextView.class);
    target.ivDetailDir = Utils.findRequiredViewAsType(source, R.id.iv_detail_dir, "field 'ivDetailDir'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_detail_dir, "field 'linearDetailDir' and method 'OnClick'");
    target.linearDetailDir = Utils.castView(view, R.id.linear_detail_dir, "field 'linearDetailDir'", LinearLayout.class);
    viewLinearDetailDir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each cast succeeds only if the layout element is of that class or a subclass, for example a
    // Banner for this field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.linearClassJinhua = Utils.findRequiredViewAsType(source, R.id.linear_class_jinhua, "field 'linearClassJinhua'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.linearClassContent = Utils.findRequiredViewAsType(source, R.id.linear_class_content, "field 'linearClassContent'", LinearLayout.class);
    target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    // This and the following clickable views share the one OnClick entry point with all the
    // others, so the activity can distinguish them only by view id.
    view = Utils.findRequiredView(source, R.id.iv_bofang, "field 'ivBofang' and method 'OnClick'");
    target.ivBofang = Utils.castView(view, R.id.iv_bofang, "field 'ivBofang'", ImageView.class);
    viewIvBofang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_speed, "field 'linearSpeed' and method 'OnClick'");
    target.linearSpeed = Utils.castView(view, R.id.linear_speed, "field 'linearSpeed'", LinearLayout.class);
    viewLinearSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivShipBofang = Utils.findRequiredViewAsType(source, R.id.iv_ship_bofang, "field 'ivShipBofang'", ImageView.class);
    target.tvShipBofang = Utils.findRequiredViewAsType(source, R.id.tv_ship_bofang, "field 'tvShipBofang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_houtui, "field 'linearHoutui' and method 'OnClick'");
    target.linearHoutui = Utils.castView(view, R.id.linear_houtui, "field 'linearHoutui'", LinearLayout.class);
    viewLinearHoutui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qianjin, "field 'linearQianjin' and method 'OnClick'");
    target.linearQianjin = Utils.castView(view, R.id.linear_qianjin, "field 'linearQianjin'", LinearLayout.class);
    viewLinearQianjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.linearLayDingyue = Utils.findRequiredViewAsType(source, R.id.linear_lay_dingyue, "field 'linearLayDingyue'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tvDingyue is the last clickable view; the remaining lookups are plain field assignments.
    view = Utils.findRequiredView(source, R.id.tv_dingyue, "field 'tvDingyue' and method 'OnClick'");
    target.tvDingyue = Utils.castView(view, R.id.tv_dingyue, "field 'tvDingyue'", TextView.class);
    viewTvDingyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMianfei = Utils.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'tvMianfei'", TextView.class);
    // jzVideo is bound last. If a lookup throws partway, views bound before it stay assigned on
    // the activity, because nothing here rolls them back.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the activity's fields are
    // nulled.
    StudyDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer references views from its layout; code
    // that reads these fields after unbind gets null.
    target.tvTitle = null;
    target.linearBack = null;
    target.linearTop = null;
    target.linearVideo = null;
    target.ivLecturer = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvName = null;
    target.progressSb = null;
    target.durationTv = null;
    target.progressTv = null;
    target.linearVoice = null;
    target.linearLookVideo = null;
    target.tvDetailClass = null;
    target.ivDetailClass = null;
    target.linearDetailClass = null;
    target.tvDetailDir = null;
    target.ivDetailDir = null;
    target.linearDetailDir = null;
    target.banner = null;
    target.relativeLayout = null;
    target.linearClassJinhua = null;
    target.webView = null;
    target.linearClassContent = null;
    target.linearOne = null;
    target.recyclerView = null;
    target.linearTwo = null;
    target.ivBofang = null;
    target.tvSpeed = null;
    target.linearSpeed = null;
    target.ivShipBofang = null;
    target.tvShipBofang = null;
    target.linearHoutui = null;
    target.linearQianjin = null;
    target.tvNumbers = null;
    target.linearLayDingyue = null;
    target.tvPrice = null;
    target.tvDingyue = null;
    target.tvMianfei = null;
    target.jzVideo = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captured
    // the activity; the view* references are then dropped as well.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewLinearLookVideo.setOnClickListener(null);
    viewLinearLookVideo = null;
    viewLinearDetailClass.setOnClickListener(null);
    viewLinearDetailClass = null;
    viewLinearDetailDir.setOnClickListener(null);
    viewLinearDetailDir = null;
    viewIvBofang.setOnClickListener(null);
    viewIvBofang = null;
    viewLinearSpeed.setOnClickListener(null);
    viewLinearSpeed = null;
    viewLinearHoutui.setOnClickListener(null);
    viewLinearHoutui = null;
    viewLinearQianjin.setOnClickListener(null);
    viewLinearQianjin = null;
    viewTvDingyue.setOnClickListener(null);
    viewTvDingyue = null;
  }
}
