/*
 * One GLM command entry whose command string marks it as an order or a search.
 */
package com.privinia.android.module.home.core.jsbridge.model

import androidx.annotation.Keep

@Keep
data class GLMData(
    val content: String,
    val plat: String? = null,
    val command: String?=null,
    val url: String? = null,
){
    /**
     * Comparisons are case-sensitive, and a null command matches neither check.
     */
    fun isOrder(): Boolean {
        return "ORDER" == command
    }
    fun isSearch(): Boolean {
        return "SELECT" == command
    }
}
