/*
 * Carries a bookmark's uuid, title, category, authors and paragraph count between Android
 * components as a Parcelable compared by value. equals and hashCode both use all five fields.
 * writeToParcel and CREATOR must keep the same field order, so any new field has to be added to
 * all four places together.
 */
package com.zennoren.ui.main

import android.os.Parcel
import android.os.Parcelable

class BookmarkInfo(
    val uuid: String,
    val title: String?,
    val category: String?,
    val authors: List<String>?,
    val paraCount: Int?,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkInfo) return false

        if (uuid != other.uuid) return false
        if (title != other.title) return false
        if (category != other.category) return false
        if (authors != other.authors) return false
        if (paraCount != other.paraCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // A null field adds 0, so two instances with the same nulls hash alike, as equals
        // requires.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (authors?.hashCode() ?: 0)
        result = 31 * result + (paraCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookmarkInfo(uuid=$uuid, title=$title, category=$category, authors=$authors, paraCount=$paraCount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeString(category)

        parcel.writeStringList(authors)
        // The nullable count is written as a presence flag followed by the value: 42 is written as
        // 1 then 42, and null is written as 0 alone.
        if (paraCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(paraCount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookmarkInfo> {
            override fun createFromParcel(parcel: Parcel) = BookmarkInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<BookmarkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
