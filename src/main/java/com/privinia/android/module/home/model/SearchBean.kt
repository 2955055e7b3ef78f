/*
 * Wraps a nullable list of search results, each a SearchData item.
 */
package com.privinia.android.module.home.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class SearchBean(
    val searchResult: ArrayList<SearchData>?
)
