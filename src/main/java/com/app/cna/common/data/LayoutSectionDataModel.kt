/*
 * Parcelable layout section. writeToParcel writes the id, colour, component count and each
 * component, and Creator reads them in that order through ComponentDataModel.CREATOR. It is also
 * nested inside LandingPageDataModel's parcel, so a read that consumes too much or too little
 * shifts the parent's uuid.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class LayoutSectionDataModel(
    val layoutId: String?,
    val backgroundColor: String?,
    val componentList: List<ComponentDataModel>): Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayoutSectionDataModel> = Creator()
    }

    class Creator : Parcelable.Creator<LayoutSectionDataModel> {
        override fun createFromParcel(parcel: Parcel): LayoutSectionDataModel {
            return LayoutSectionDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // Reads the count that writeToParcel wrote, then rebuilds exactly that many
                    // components.
                    val size = readInt()
                    val parcels = mutableListOf<ComponentDataModel>()
                    repeat(size) {
                        parcels.add(ComponentDataModel.CREATOR.createFromParcel(this))
                    }
                    parcels
                }
            )
        }

        override fun newArray(size: Int): Array<LayoutSectionDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(layoutId)
            writeString(backgroundColor)
            // The list is not nullable here, so a count is always written; with zero components,
            // only the 0 is written.
            writeInt(componentList.size)
            componentList.forEach {
                it.writeToParcel(this,flags)
            }

        }
    }



}
