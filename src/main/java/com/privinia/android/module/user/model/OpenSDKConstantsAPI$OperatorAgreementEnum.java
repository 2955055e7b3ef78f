/*
 * Holds, for each of three mobile carriers, the agreement title, agreement page link and notice
 * text for its authentication service. Each constant fixes its three strings once at construction
 * and exposes them through getters.
 */
package com.privinia.android.module.user.model;

public enum OpenSDKConstantsAPI$OperatorAgreementEnum {

    /**
     * 联通协议
     */
    CU("联通统一认证服务条款",
            "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true",
            "中国联通提供认证服务"),

    /**
     * 电信协议
     */
    CT("天翼账号服务与隐私协议",
            "https://e.189.cn/sdk/agreement/detail.do?hidetop=true",
            "天翼账号提供认证服务"),

    /**
     * 移动协议
     */
    CM("中国移动认证服务条款",
            "https://wap.cmpassport.com/resources/html/contract.html",
            "中国移动提供认证服务 ");


    /**
     * Assigned only by the constructor; with no setters, each constant keeps the strings it was
     * declared with.
     */
    private String title;
    private String url;
    private String alert;

    OpenSDKConstantsAPI$OperatorAgreementEnum(String title, String url, String alert) {
        this.title = title;
        this.url = url;
        this.alert = alert;
    }

    public String getAlert() {
        return alert;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
