/*
 * The user agreement page: the privacy policy page of UserYinSiActivity with the agreement's
 * title and text.
 */
package com.lanvatec.ui.user;

public class UserXieYiActivity extends UserYinSiActivity {

    @Override
    public void init() {
        tvTitle.setText("用户协议");
        tvContent.setText("欢迎使用本应用。请您在使用前仔细阅读本协议。\n\n"
                + "一、账号\n账号由您所在门店开通,仅供本人用于门店工作。请妥善保管您的密码,因密码泄露造成的后果由您自行承担。\n\n"
                + "二、使用规范\n您应如实录入顾客、消费、跟进、预约等工作数据,不得录入虚假信息,不得将顾客信息用于工作以外的用途。\n\n"
                + "三、服务变更\n我们可能对功能进行调整,调整后的内容会在应用内告知。\n\n"
                + "四、账号注销\n您可以在\"我的\"页面注销账号,注销后账号将不能再登录。\n\n"
                + "五、其他\n本协议未尽事宜,以您与所在门店的约定为准。");
    }
}
