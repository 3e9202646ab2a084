/*
 * Parcels menu options as a flagged nested MenuAttributes followed by two string lists, which
 * CREATOR reads back in the same order.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class MenuOptions(
	val attributes: MenuAttributes?,
	val modal: List<String>?,
	val query: List<String>?
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Flag 0 marks absent attributes, and 1 means MenuAttributes data follows inline.
		if (attributes == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			attributes.writeToParcel(dest, flags)
		}
		// Null lists survive the round trip, since createStringArrayList returns null for them.
		dest.writeStringList(modal)
		dest.writeStringList(query)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MenuOptions> {
		override fun createFromParcel(parcel: Parcel): MenuOptions {
			return MenuOptions(
				if (parcel.readInt() == 0) null else MenuAttributes.CREATOR.createFromParcel(parcel),
				parcel.createStringArrayList(),
				parcel.createStringArrayList()
			)
		}

		override fun newArray(size: Int): Array<MenuOptions?> {
			return arrayOfNulls(size)
		}
	}
}
