/*
 * Wraps a selected SwipeStory with its landing id, the list of stories to swipe through and a few
 * screen flags so they can be passed as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. The list is written as a
 * count followed by each entry, and the booleans are written as ints.
 */
package com.zennoren.ui.main.details.model

import android.os.Parcel
import android.os.Parcelable

data class SwipeArticleStory(
    val story: SwipeStory,
    val landingId: String,
    val listOfStoryId: List<SwipeStory>,
    val scrollToSelriTia: Boolean = false,
    val pageType: String? = null,
    val isFromPelvaTo: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SwipeArticleStory> {
        override fun createFromParcel(parcel: Parcel): SwipeArticleStory {
            return SwipeArticleStory(parcel)
        }

        override fun newArray(size: Int): Array<SwipeArticleStory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must mirror writeToParcel exactly, and a null landingId would make the !!
     * throw here.
     */
    constructor(parcel: Parcel) : this(
        story = SwipeStory.createFromParcel(parcel),
        landingId = parcel.readString()!!,
        listOfStoryId = mutableListOf<SwipeStory>().apply {
            // The count written in writeToParcel tells how many entries follow; for example a 3
            // makes this read three SwipeStory records.
            repeat(parcel.readInt()) {
                add(SwipeStory.createFromParcel(parcel))
            }
        },
        scrollToSelriTia = parcel.readInt() != 0,
        pageType = parcel.readString(),
        isFromPelvaTo = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        story.writeToParcel(parcel, flags)
        parcel.writeString(landingId)

        parcel.writeInt(listOfStoryId.size)
        listOfStoryId.forEach { it.writeToParcel(parcel, flags) }

        // Booleans are stored as 1 or 0 and read back with != 0, so any non-zero value becomes
        // true.
        parcel.writeInt(if (scrollToSelriTia) 1 else 0)
        parcel.writeString(pageType)
        parcel.writeInt(if (isFromPelvaTo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
