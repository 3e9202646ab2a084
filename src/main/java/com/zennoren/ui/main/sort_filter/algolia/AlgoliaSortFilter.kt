/*
 * Combines the sort order, the facet filter groups and the subscription filter into one Parcelable
 * state. isFilterOrSortApplied reports true for anything other than the default: most-recent sort
 * with nothing selected. The parcel layout is the sort flag, then a count, then each filter
 * written inline, then the subscription list, and the creator reads it back in that order.
 */
package com.zennoren.ui.main.sort_filter.algolia

import android.os.Parcel
import android.os.Parcelable

data class AlgoliaSortFilter(
    var isMostRecentSort: Boolean = true,
    var filters: List<AlgoliaFilter> = listOf(),
    var subscribeFilter: List<String> = listOf()

) : Parcelable {

    override fun describeContents() = 0

    /**
     * True when the sort order differs from most recent, or any facet or subscription filter is selected.
     */
    fun isFilterOrSortApplied(): Boolean =
        !isMostRecentSort ||
            filters.any { it.selectedFacets.isNotEmpty() } ||
            subscribeFilter.isNotEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMostRecentSort) 1 else 0)
        // The count comes before the filters so the reader knows how many nested records follow.
        dest.writeInt(filters.size)
        filters.forEach {
            // Each filter is written inline without a class name, so the reader must call
            // AlgoliaFilter.CREATOR directly and cannot use readParcelable.
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(subscribeFilter)
    }

    class AlgoliaSortFilterCreator : Parcelable.Creator<AlgoliaSortFilter> {
        override fun createFromParcel(parcel: Parcel): AlgoliaSortFilter {
            val sort = parcel.readInt() != 0
            val itemCount = parcel.readInt()
            // The filters are read in sequence. For example, an itemCount of 2 reads two
            // AlgoliaFilter records before the subscription list.
            val filters = (0 until itemCount).map {
                AlgoliaFilter.CREATOR.createFromParcel(parcel)
            }
            val subscribeFilter = parcel.createStringArrayList()
            // The !! throws if the subscription list reads back as null.
            return AlgoliaSortFilter(sort, filters, subscribeFilter!!)
        }

        override fun newArray(size: Int): Array<AlgoliaSortFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlgoliaSortFilter> = AlgoliaSortFilterCreator()
    }
}
