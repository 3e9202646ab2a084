/*
 * Holds one story's display and identity fields so they can be passed as a Parcelable between
 * screens. writeToParcel writes every field in declaration order, and the Parcel constructor reads
 * them back in that same order. If a field is added or reordered on one side only, every later
 * read is shifted. Enums travel as their names, and the nullable duration travels with a presence
 * marker in front of it.
 */
package com.zennoren.ui.main.details.model

import android.os.Parcel
import android.os.Parcelable
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType

data class SwipeStory(
    val id: String,
    val nid: String?,
    val tid: String?,
    val uuid: String?,
    val type: StoryType,
    val mediaType: StoryMediaType,
    val title: String?,
    val timeDistance: String?,
    val imageUrl: String?,
    val category: String?,
    val url: String?,
    val flag: Int,
    val flagString: String?,
    val description: String?,
    val durationInSeconds: Int?,
    val landingPage: String?,
    val releaseDate: String?,
    val videoProgramTitle: String?,
    val contentOrigin: String?,
    val contentOriginId: String?,
    val shortPagePosition: Int = -1,
    var articleSwipePagePosition: Int = -1,
    val componentId: String? = null,
    val selritiaTickaroo: String?
) : Parcelable {
    /**
     * Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
     * the Android Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<SwipeStory> {
        override fun createFromParcel(parcel: Parcel): SwipeStory {
            return SwipeStory(parcel)
        }

        override fun newArray(size: Int): Array<SwipeStory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * id, type and mediaType are read with !!, so a null there throws. StoryType.valueOf and
     * StoryMediaType.valueOf throw IllegalArgumentException if the stored name matches no
     * constant. The duration is rebuilt from its marker int, where 0 means null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        nid = parcel.readString(),
        tid = parcel.readString(),
        uuid = parcel.readString(),
        type = StoryType.valueOf(parcel.readString()!!),
        mediaType = StoryMediaType.valueOf(parcel.readString()!!),
        title = parcel.readString(),
        timeDistance = parcel.readString(),
        imageUrl = parcel.readString(),
        category = parcel.readString(),
        url = parcel.readString(),
        flag = parcel.readInt(),
        flagString = parcel.readString(),
        description = parcel.readString(),
        durationInSeconds = if (parcel.readInt() != 0) parcel.readInt() else null,
        landingPage = parcel.readString(),
        releaseDate = parcel.readString(),
        videoProgramTitle = parcel.readString(),
        contentOrigin = parcel.readString(),
        contentOriginId = parcel.readString(),
        shortPagePosition = parcel.readInt(),
        articleSwipePagePosition = parcel.readInt(),
        componentId = parcel.readString(),
        selritiaTickaroo = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nid)
        parcel.writeString(tid)
        parcel.writeString(uuid)
        // Enums are written by name so the reader can rebuild them with valueOf.
        parcel.writeString(type.name)
        parcel.writeString(mediaType.name)
        parcel.writeString(title)
        parcel.writeString(timeDistance)
        parcel.writeString(imageUrl)
        parcel.writeString(category)
        parcel.writeString(url)
        parcel.writeInt(flag)
        parcel.writeString(flagString)
        parcel.writeString(description)
        // Duration 90 is written as 1 then 90, while null is written as a single 0. A duration of
        // 0 still becomes 1 then 0 and reads back as 0, not null.
        parcel.writeInt(
            if (durationInSeconds != null) {
                // This runs while the outer argument is being evaluated, so the 1 marker lands in
                // the parcel before the value.
                parcel.writeInt(1)
                durationInSeconds
            } else 0
        )
        parcel.writeString(landingPage)
        parcel.writeString(releaseDate)
        parcel.writeString(videoProgramTitle)
        parcel.writeString(contentOrigin)
        parcel.writeString(contentOriginId)
        parcel.writeInt(shortPagePosition)
        // articleSwipePagePosition is a var, and because it takes part in data-class equals and
        // hashCode, changing it changes equality.
        parcel.writeInt(articleSwipePagePosition)
        parcel.writeString(componentId)
        parcel.writeString(selritiaTickaroo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
