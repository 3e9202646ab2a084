/*
 * Holds the sort choice and the selected content-type and category ids, and writes them to and
 * reads them from a Parcel.
 */
package com.zennoren.ui.main.sort_filter

import android.os.Parcel
import android.os.Parcelable

data class SortFilter(
    var mostRecentSort: Boolean = true,
    var contentTypeIds: List<String>? = null,
    var categoryIds: List<String>? = null
): Parcelable {
    /**
     * True when anything differs from the defaults; SortFilter() and empty id lists both give
     * false.
     */
    val hasFilters: Boolean
        get() = !mostRecentSort || !contentTypeIds.isNullOrEmpty() || !categoryIds.isNullOrEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match createFromParcel. A null list is written with a marker
        // that createStringArrayList reads back as null.
        dest.writeInt(if (mostRecentSort) 1 else 0)
        dest.writeStringList(contentTypeIds)
        dest.writeStringList(categoryIds)
    }

    override fun toString() = "SortFilter(isMostRecentSort=$mostRecentSort, contentTypeIds=$contentTypeIds, categoryIds=$categoryIds)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortFilter> = object : Parcelable.Creator<SortFilter> {
            override fun createFromParcel(parcel: Parcel) = SortFilter(
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<SortFilter>(size)
        }
    }

}
