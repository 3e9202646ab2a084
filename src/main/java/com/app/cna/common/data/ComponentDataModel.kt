/*
 * Holds one component's display and paging settings plus its articles, and converts them to and
 * from an Android Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel must read them back in exactly that order. Adding, removing or
 * reordering a field therefore means changing both methods together. Nullable Boolean and Int
 * fields carry a presence flag, while strings rely on Parcel's own null handling.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class ComponentDataModel(
    val labelDisplay: String?,
    val labelView: Boolean?,
    val full: String?,
    val region: String?,
    val weight: Int?,
    val image: String?,
    val viewMoreUrlFieldId: String?,
    val viewMoreUrlFieldType: String?,
    val id: String?,
    val uuid: String?,
    var title: String?,
    val type: String?,
    val fieldCount: Int?,
    val fieldExcludeDedupe: String?,
    val viewMoreTitle: String?,
    val viewMoreUrl: String?,
    val fieldOffset: String?,
    val dataList: List<ArticleDataModel>,
    var label: String?
): Parcelable{
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<ComponentDataModel> {
        override fun createFromParcel(parcel: Parcel): ComponentDataModel {
            // Nullable values are stored as a presence flag followed by the value when present
            return ComponentDataModel(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<ArticleDataModel>().apply {
                    // The count written before the articles decides how many are read, and each
                    // article reads its own fields from the same parcel, so ArticleDataModel's
                    // read and write orders must match too.
                    repeat(parcel.readInt()) {
                        add(ArticleDataModel.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
            )
        }

        /**
         * Slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<ComponentDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(labelDisplay)
        // For example, false writes 1 then 0, true writes 1 then 1, and null writes only 0.
        dest.writeInt(labelView.let { if (it == null) 0 else 1 })
        labelView?.let {
            dest.writeInt(if (it) 1 else 0)
        }
        dest.writeString(full)
        dest.writeString(region)
        dest.writeInt(weight.let { if (it == null) 0 else 1 })
        weight?.let {
            dest.writeInt(it)
        }
        dest.writeString(image)
        dest.writeString(viewMoreUrlFieldId)
        dest.writeString(viewMoreUrlFieldType)
        dest.writeString(id)
        dest.writeString(uuid)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeInt(fieldCount.let { if (it == null) 0 else 1 })
        fieldCount?.let {
            dest.writeInt(it)
        }
        dest.writeString(fieldExcludeDedupe)
        dest.writeString(viewMoreTitle)
        dest.writeString(viewMoreUrl)
        dest.writeString(fieldOffset)
        // An empty list writes just 0 and no article data.
        dest.writeInt(dataList.size)
        dataList.forEach {
            it.writeToParcel(dest, flags)
        }
        // Label comes after the articles, so the reader picks it up only after consuming every
        // article.
        dest.writeString(label)
    }

    /**
     * Returning 0 declares no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
