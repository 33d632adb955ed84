/*
 * The 我的 tab: shows the logged-in staff member's avatar, phone and shop and the app's version, and
 * routes the rows to their screens: reservations, my courses, the two collection lists, change
 * password and the two agreement pages. tv_exit logs out: the cached user is cleared from MMKV and
 * AppDroid, and the login screen opens with flag 2. linear_out first sends the account deletion
 * request and logs out the same way once it succeeds. The other bound clicks have no target.
 */
package com.lanvatec.ui.user;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.utils.Constants;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;

/**
 * The fragment's network calls report back by request id: the id given to OkSimpleRequest (here
 * only R.id.deletePersonnel) comes back as what in onSuccess and onFail, and each switch there
 * acts only on that id.
 */
public class UserFragment extends BaseFragment {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.linear_update)
    LinearLayout linearUpdate;
    @BindView(R.id.linear_help)
    LinearLayout linearHelp;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.linear_password)
    LinearLayout linearPassword;
    @BindView(R.id.linear_yuyue)
    LinearLayout linearYuyue;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.my_image_view)
    RoundedImageView myImageView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.linear_version)
    LinearLayout linearVersion;
    @BindView(R.id.linear_advice)
    LinearLayout linearAdvice;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.linear_class)
    LinearLayout linearClass;
    @BindView(R.id.linear_out)
    LinearLayout linearOut;
    @BindView(R.id.linear_keqing_collect)
    LinearLayout linearKeqingCollect;
    @BindView(R.id.linear_genjin_collect)
    LinearLayout linearGenjinCollect;
    @BindView(R.id.switch3)
    SwitchCompat switch3;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // No cached user (for example right after logout) skips this block, so phone, shop and
        // avatar keep whatever the layout shows. The avatar URL is
        // Constants.IP_PORT_DEFAULT_PICTURE followed by the user's header path, and head_default
        // shows both while loading and when the load fails.
        UserInfo userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            tvPhone.setText(userInfo.getPhone());
            tvShop.setText(userInfo.getShopName());
            Glide.with(this).load(Constants.IP_PORT_DEFAULT_PICTURE + userInfo.getHeader()).centerCrop()
                    .error(R.drawable.head_default).placeholder(R.drawable.head_default).into(myImageView);
        }
        try {
            // The lookup is for the app's own package; the catch only satisfies the checked
            // exception and leaves both version labels as they were.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            tvVersion.setText(packageInfo.versionName);
            tvVersionCode.setText(String.valueOf(packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_update, R.id.linear_help, R.id.tv_exit, R.id.linear_password, R.id.linear_yuyue,
            R.id.my_image_view, R.id.linear_version, R.id.linear_advice, R.id.tv_yinsi, R.id.tv_xieyi,
            R.id.linear_class, R.id.linear_out, R.id.linear_keqing_collect, R.id.linear_genjin_collect})
    public void OnClick(View view) {
        // The two logout paths differ in timing: tv_exit clears the login at once with no server
        // call, while linear_out clears it only after the server confirms the deletion in
        // onSuccess.
        switch (view.getId()) {
            case R.id.linear_yuyue://我的预约
                switchTo(getActivity(), YuYueActivity.class, false);
                break;
            case R.id.linear_class://我的课程
                switchTo(getActivity(), UserClassActivity.class, false);
                break;
            case R.id.linear_keqing_collect://客情收藏
                switchTo(getActivity(), KeQingCollectActivity.class, false);
                break;
            case R.id.linear_genjin_collect://跟进收藏
                switchTo(getActivity(), KeGenJinCollectActivity.class, false);
                break;
            case R.id.linear_password://修改密码
                switchTo(getActivity(), ForgetPasswordActivity.class, false);
                break;
            case R.id.tv_yinsi:
                switchTo(getActivity(), UserYinSiActivity.class, false);
                break;
            case R.id.tv_xieyi:
                switchTo(getActivity(), UserXieYiActivity.class, false);
                break;
            case R.id.tv_exit://退出登录
                logout();
                break;
            case R.id.linear_out://注销账号
                deletePersonnel();
                break;
        }
    }

    //注销账号
    private void deletePersonnel() {
        // The progress dialog stays up until onSuccess or onFail hides it for this request id.
        showProgress("正在请求...");
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.deletePersonnel, Constants.deletePersonnel);
        // Precondition: a user must be cached in AppDroid, since its personnelId is read here
        // without the null check that init uses.
        request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    //清除缓存的用户,回到登录页
    private void logout() {
        // Both copies of the user are cleared, the persisted one in MMKV and the in-memory one in
        // AppDroid, so neither a later read of the cache nor getUserInfo gives back the old login.
        MMKV.defaultMMKV().encode(Constants.CACHE_SP_USER_INFO, "");
        AppDroid.getInstance().setUserInfo(null);
        Intent intent = new Intent(getActivity(), UserLoginActivity.class);
        intent.putExtra("flag", 2);
        // CLEAR_TOP removes any activities stacked above an existing login screen in its task; the
        // hosting activity is then finished separately through AppDroid.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppDroid.getInstance().finishActivity(getActivity());
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        // The progress is hidden before logout, because logout finishes the hosting activity.
        switch (what) {
            case R.id.deletePersonnel:
                hideProgress();
                logout();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        // On failure the user stays logged in; the server's desc text is shown and the row can be
        // tapped again to retry.
        switch (what) {
            case R.id.deletePersonnel:
                hideProgress();
                showToast(t.getDesc());
                break;
        }
    }
}
