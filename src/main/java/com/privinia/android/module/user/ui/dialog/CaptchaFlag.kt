/*
 * Names the business a captcha belongs to, each flag carrying its string in value.
 */
package com.privinia.android.module.user.ui.dialog

/**
 * 验证码所属业务的flag
 * */
enum class CaptchaFlag(val value: String) {
    LOGIN("login"), // 登录验证码
    LOGIN_MOBILE_QUICK("login_mobile_quick"), // 手机快捷登录
    GET_REWARD("get_reward") // 获取奖励
}
