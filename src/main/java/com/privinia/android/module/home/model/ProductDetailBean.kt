/*
 * Wraps one optional product, which defaults to null when omitted.
 */
package com.privinia.android.module.home.model

import androidx.annotation.Keep

@Keep
data class ProductDetailBean(
    val product: CommonGoodsData? = null
)
