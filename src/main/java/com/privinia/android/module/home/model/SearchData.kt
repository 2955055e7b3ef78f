/*
 * Holds one search result and makes it Parcelable so it can be passed in a Bundle or Intent;
 * writeToParcel and the Parcel constructor handle the six strings in one fixed order.
 */
package com.privinia.android.module.home.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SearchData(
    val title: String? = null,
    val content: String? = null,
    val url: String? = null,
    val website_icon: String? = null,
    val website_cname: String? = null,
    val publish_time: String? = null
) : Parcelable {
    /**
     * The constructor reads fields back in this exact order, so reordering these writes would put
     * values in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(url)
        dest.writeString(website_icon)
        dest.writeString(website_cname)
        dest.writeString(publish_time)
    }

    override fun describeContents() = 0

    /**
     * Reads the six strings in write order; a null that was written comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android looks up by name when
        // recreating the object.
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<SearchData> {
            override fun newArray(size: Int) = arrayOfNulls<SearchData>(size)

            override fun createFromParcel(source: Parcel) = SearchData(source)
        }
    }
}
