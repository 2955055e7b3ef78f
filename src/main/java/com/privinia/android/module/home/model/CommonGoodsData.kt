/*
 * Carries one goods record as fourteen nullable strings and implements Parcelable so instances can
 * travel in an Android Parcel. writeToParcel writes the fields in declaration order and the Parcel
 * constructor reads them back in exactly that order, since a Parcel stores values without names;
 * the two sequences must stay aligned. The CREATOR companion is the factory Android's Parcelable
 * mechanism uses to rebuild instances and typed arrays.
 */
package com.privinia.android.module.home.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CommonGoodsData(
        val price: String?,
        val focus_pic_url: String?,
        val title: String?,
        val cps_url: String?,
        val url: String?,
        val kouling: String?,
        val mall_icon: String?,
        val shop_name: String?,
        val zdm_detail_url: String?,
        val promotion: String?,
        val shop_type: String?,
        val sales_cnt: String?,
        val price_tag_str: String?,
        val keyword: String?
):Parcelable{
    /**
     * Each readString call consumes the next written value, so adding or reordering a property
     * needs the same change in writeToParcel.
     */
    constructor(parcel: Parcel): this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Zero: no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.price)
        parcel.writeString(this.focus_pic_url)
        parcel.writeString(this.title)
        parcel.writeString(this.cps_url)
        parcel.writeString(this.url)
        parcel.writeString(this.kouling)
        parcel.writeString(this.mall_icon)
        parcel.writeString(this.shop_name)
        parcel.writeString(this.zdm_detail_url)
        parcel.writeString(this.promotion)
        parcel.writeString(this.shop_type)
        parcel.writeString(this.sales_cnt)
        parcel.writeString(this.price_tag_str)
        parcel.writeString(this.keyword)
    }

    companion object CREATOR : Parcelable.Creator<CommonGoodsData> {
        override fun createFromParcel(parcel: Parcel): CommonGoodsData {
            return CommonGoodsData(parcel)
        }

        /**
         * Size-only allocation; every slot starts null.
         */
        override fun newArray(size: Int): Array<CommonGoodsData?> {
            return arrayOfNulls(size)
        }
    }
}
