/*
 * Parcelable holder for a nullable list of class-name strings. It uses Parcel's string-list
 * helpers on both sides.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class MenuAttributes(
    val className: List<String>?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuAttributes> = Creator()
    }

    class Creator : Parcelable.Creator<MenuAttributes> {
        override fun createFromParcel(parcel: Parcel): MenuAttributes {
            return MenuAttributes(
                parcel.createStringArrayList()
                )
        }

        override fun newArray(size: Int): Array<MenuAttributes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // This is the only value written, so the Creator reads back just this one list.
            writeStringList(className)
        }
    }

}
