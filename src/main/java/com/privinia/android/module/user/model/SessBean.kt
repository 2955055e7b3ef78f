/*
 * Describes one cookie: name, value, domain, path, expiry and secure or httponly flags, all
 * nullable.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class SessBean(
    val domain: String?,//"domain": "", 可能没有domain字段
    val expire: String?,
    val expire_time: String?,
    val httponly: Boolean?,
    val name: String?,
    val path: String?,
    val secure: Boolean?,
    var value: String?
)
