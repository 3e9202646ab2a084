/*
 * Holds one filter group: an attribute, all of its facets, the facets the user picked, and whether
 * the group is expanded. The Parcelable code is written by hand, so createFromParcel must read
 * fields in the same order that writeToParcel writes them.
 */
package com.zennoren.ui.main.sort_filter.algolia

import android.os.Parcel
import android.os.Parcelable

data class AlgoliaFilter(
    val attribute: String,
    var selectedFacets: MutableList<String>,
    val facets: List<String>,
    var isExpand: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(attribute)
        dest.writeStringList(selectedFacets)
        dest.writeStringList(facets)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isExpand) 1 else 0)
    }

    class AlgoliaFilterCreator: Parcelable.Creator<AlgoliaFilter> {
        override fun createFromParcel(parcel: Parcel): AlgoliaFilter {
            // Reads in write order. The !! throws if a string or list comes back null.
            return AlgoliaFilter(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlgoliaFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AlgoliaFilter> = AlgoliaFilterCreator()
    }
}
