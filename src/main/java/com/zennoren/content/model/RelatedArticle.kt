/*
 * Holds one related article's string fields plus an integer type and lets it travel between
 * Android components as a Parcelable. The type code drives both the duration icon and the
 * play-icon flag, while the site string decides native opening. writeToParcel and CREATOR must
 * handle fields in exactly the same order, and DIFF_UTIL lets list adapters match articles by id
 * yet redraw when any field differs.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.zennoren.R

/**
 * Represents a simple related article model.
 */

data class RelatedArticle(
    val id: String,
    val title: String?,
    val siteLabel: String?,
    val site: String?,
    val contentId: String?,
    val url: String?,
    val clickTracker: String?,
    val thumbnail: String?,
    val thumbnail54: String? = null,
    val timeDistance: String?,
    val duration: String?,
    val category: String?,
    val type: Int,
    val contentSection: String? = null
) : Parcelable {

    /**
     * Type 2 maps to the listen icon and type 3 to the watch icon; any other type gives null.
     */
    fun getDurationIconResId(): Int? {
        return when (type) {
            2 -> R.drawable.ic_listen
            3 -> R.drawable.ic_watch
            else -> null
        }
    }

    /**
     * Tells whether this should open as CNA or not.
     * */
    val shouldOpenNativeScreen: Boolean
        get() = CiaWidgetSite.CNA_HOME.site.equals(site, true)
                || CiaWidgetSite.CNA_LUXURY.site.equals(site, true)
                || CiaWidgetSite.CNA_LIFESTYLE.site.equals(site, true)

    /**
     * True for exactly the types that getDurationIconResId gives an icon for.
     */
    val shouldShowPlayIcon: Boolean
        get() = type == 2 || type == 3

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or every later
     * field reads the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(siteLabel)
        dest.writeString(site)
        dest.writeString(contentId)
        dest.writeString(url)
        dest.writeString(clickTracker)
        dest.writeString(thumbnail)
        dest.writeString(thumbnail54)
        dest.writeString(timeDistance)
        dest.writeString(duration)
        dest.writeString(category)
        dest.writeInt(type)
        dest.writeString(contentSection)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is what Android looks up when
         * recreating Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedArticle> = object : Parcelable.Creator<RelatedArticle> {
            override fun createFromParcel(source: Parcel): RelatedArticle {
                // The first read is forced non-null because id is non-nullable, and readInt sits
                // thirteenth to match where type is written.
                return RelatedArticle(
                    source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readInt(), source.readString()
                )
            }

            override fun newArray(size: Int): Array<RelatedArticle?> {
                return arrayOfNulls(size)
            }
        }

        val DIFF_UTIL = object : DiffUtil.ItemCallback<RelatedArticle>() {

            // Identity is the id alone, so an edited article keeps its row and only its content is
            // compared.
            override fun areItemsTheSame(oldItem: RelatedArticle, newItem: RelatedArticle): Boolean {
                return oldItem.id == newItem.id
            }

            // Data class equality compares every constructor field, so any changed field triggers
            // a rebind.
            override fun areContentsTheSame(oldItem: RelatedArticle, newItem: RelatedArticle): Boolean {
                return oldItem == newItem
            }
        }
    }
}
