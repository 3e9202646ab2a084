/*
 * Parcelable landing page. writeToParcel writes the title, url, section count, each section and
 * then the uuid, and Creator.createFromParcel reads them back in that same order. Each section is
 * handed to LayoutSectionDataModel's own Parcelable code. The read order and write order must
 * match, or every later field is misread.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class LandingPageDataModel(
    val title : String?,
    val url : String?,
    val layoutSectionList: List<LayoutSectionDataModel>,
    val uuid : String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandingPageDataModel> = Creator()
    }

    class Creator : Parcelable.Creator<LandingPageDataModel> {
        override fun createFromParcel(parcel: Parcel): LandingPageDataModel {
            return LandingPageDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // The count written by writeToParcel says how many sections to rebuild, so an
                    // empty list round-trips as 0 sections.
                    val size = readInt()
                    val parcels = mutableListOf<LayoutSectionDataModel>()
                    repeat(size) {
                        parcels.add(LayoutSectionDataModel.CREATOR.createFromParcel(this))
                    }
                    parcels
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LandingPageDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(url)
            // This count must come before the sections so the reader knows where the list ends and
            // where the uuid begins.
            writeInt(layoutSectionList.size)
            layoutSectionList.forEach {
                it.writeToParcel(this,flags)
            }
            writeString(uuid)
        }
    }

}
