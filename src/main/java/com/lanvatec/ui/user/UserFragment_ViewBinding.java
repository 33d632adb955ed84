/*
 * Binds the views of a UserFragment's layout into the fragment's fields and sends clicks on
 * fourteen of them to the fragment's single OnClick(View) method. The constructor looks up each
 * view in the source root by resource id and casts it to the field's type. For every clickable
 * view it also keeps its own reference, so the listener can be removed later. unbind() is meant to
 * run once after construction. It nulls all twenty fragment fields, detaches the fourteen
 * listeners and clears its own references, and a second call throws IllegalStateException.
 */
package com.lanvatec.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvatec.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind() and null afterwards; unbind() uses that null to detect
     * a repeated call.
     */
    private UserFragment target;

    /**
     * Each click field keeps the exact View that received a listener, separate from the fragment's
     * field, so unbind() can still reach it after the fragment's references are nulled.
     */
    private View updateClickView;
    private View helpClickView;
    private View exitClickView;
    private View passwordClickView;
    private View yuyueClickView;
    private View imageClickView;
    private View versionClickView;
    private View adviceClickView;
    private View yinsiClickView;
    private View xieyiClickView;
    private View classClickView;
    private View outClickView;
    private View keqingClickView;
    private View genjinClickView;

    /**
     * Each lookup is required: the string passed with an id names the field (and method) and
     * becomes the error text if the view is missing or of the wrong type. Construction stops at
     * the first such failure.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
        // One local is reused for each clickable view. The view is found as a plain View, cast
        // into the fragment field, stored in its click field and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.linear_update, "field 'linearUpdate' and method 'OnClick'");
        target.linearUpdate = Utils.castView(view, R.id.linear_update, "field 'linearUpdate'", LinearLayout.class);
        updateClickView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a double tap does not call OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same OnClick, passing the clicked view so the
                // fragment can tell the fourteen sources apart.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_help, "field 'linearHelp' and method 'OnClick'");
        target.linearHelp = Utils.castView(view, R.id.linear_help, "field 'linearHelp'", LinearLayout.class);
        helpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'OnClick'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        exitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_password, "field 'linearPassword' and method 'OnClick'");
        target.linearPassword = Utils.castView(view, R.id.linear_password, "field 'linearPassword'", LinearLayout.class);
        passwordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_yuyue, "field 'linearYuyue' and method 'OnClick'");
        target.linearYuyue = Utils.castView(view, R.id.linear_yuyue, "field 'linearYuyue'", LinearLayout.class);
        yuyueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tvShop, like tvPhone, tvVersionCode, tvVersion, llProtocol and switch3, is bound without
        // a listener. It has no click field, and unbind() only nulls it.
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_image_view, "field 'myImageView' and method 'OnClick'");
        // The cast checks against RoundedImageView, so a plain ImageView at this id fails here
        // rather than at first use.
        target.myImageView = Utils.castView(view, R.id.my_image_view, "field 'myImageView'", RoundedImageView.class);
        imageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_version, "field 'linearVersion' and method 'OnClick'");
        target.linearVersion = Utils.castView(view, R.id.linear_version, "field 'linearVersion'", LinearLayout.class);
        versionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_advice, "field 'linearAdvice' and method 'OnClick'");
        target.linearAdvice = Utils.castView(view, R.id.linear_advice, "field 'linearAdvice'", LinearLayout.class);
        adviceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'OnClick'");
        target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
        yinsiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'OnClick'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        xieyiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_class, "field 'linearClass' and method 'OnClick'");
        target.linearClass = Utils.castView(view, R.id.linear_class, "field 'linearClass'", LinearLayout.class);
        classClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_out, "field 'linearOut' and method 'OnClick'");
        target.linearOut = Utils.castView(view, R.id.linear_out, "field 'linearOut'", LinearLayout.class);
        outClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_keqing_collect, "field 'linearKeqingCollect' and method 'OnClick'");
        target.linearKeqingCollect = Utils.castView(view, R.id.linear_keqing_collect, "field 'linearKeqingCollect'", LinearLayout.class);
        keqingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_genjin_collect, "field 'linearGenjinCollect' and method 'OnClick'");
        target.linearGenjinCollect = Utils.castView(view, R.id.linear_genjin_collect, "field 'linearGenjinCollect'", LinearLayout.class);
        genjinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // switch3 is only bound, with no listener; any toggle handling lives in the fragment
        // itself.
        target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // The field is read into a local and cleared before anything else. A second unbind()
        // therefore sees null and throws instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its hold on the view tree, so the views can be
        // collected even while the fragment object lives on.
        target.tvPhone = null;
        target.tvVersionCode = null;
        target.linearUpdate = null;
        target.linearHelp = null;
        target.tvExit = null;
        target.linearPassword = null;
        target.linearYuyue = null;
        target.tvShop = null;
        target.myImageView = null;
        target.tvVersion = null;
        target.linearVersion = null;
        target.linearAdvice = null;
        target.tvYinsi = null;
        target.tvXieyi = null;
        target.llProtocol = null;
        target.linearClass = null;
        target.linearOut = null;
        target.linearKeqingCollect = null;
        target.linearGenjinCollect = null;
        target.switch3 = null;

        // Listeners are removed through the saved click fields because the fragment's fields are
        // already null here. Each anonymous listener holds the fragment, so leaving it set would
        // keep the fragment reachable from the view.
        updateClickView.setOnClickListener(null);
        updateClickView = null;
        helpClickView.setOnClickListener(null);
        helpClickView = null;
        exitClickView.setOnClickListener(null);
        exitClickView = null;
        passwordClickView.setOnClickListener(null);
        passwordClickView = null;
        yuyueClickView.setOnClickListener(null);
        yuyueClickView = null;
        imageClickView.setOnClickListener(null);
        imageClickView = null;
        versionClickView.setOnClickListener(null);
        versionClickView = null;
        adviceClickView.setOnClickListener(null);
        adviceClickView = null;
        yinsiClickView.setOnClickListener(null);
        yinsiClickView = null;
        xieyiClickView.setOnClickListener(null);
        xieyiClickView = null;
        classClickView.setOnClickListener(null);
        classClickView = null;
        outClickView.setOnClickListener(null);
        outClickView = null;
        keqingClickView.setOnClickListener(null);
        keqingClickView = null;
        genjinClickView.setOnClickListener(null);
        genjinClickView = null;
    }
}
