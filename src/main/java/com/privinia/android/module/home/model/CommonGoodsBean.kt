/*
 * Wraps a nullable, mutable ArrayList of goods records.
 */
package com.privinia.android.module.home.model

import androidx.annotation.Keep

@Keep
data class CommonGoodsBean(
        val products: ArrayList<CommonGoodsData>?
)
