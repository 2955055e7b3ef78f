/*
 * Fixed set of host names, each tied to one enum constant through its url field.
 */
package com.privinia.ai.android.common.constant

/**
 * 描述: cookie url
 */
enum class CookieURl(val url: String) {
    ZDM_M("portal-a.example"),
    ZHANGDAMA("mobile-b.example"),
    PRIVINIA("main-site.example"),
    ZHIYOUSHUO("forum.mobile.main-site.example"),
}
