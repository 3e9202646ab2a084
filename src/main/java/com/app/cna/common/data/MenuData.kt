/*
 * Holds one menu entry and flattens it into an Android Parcel; writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, with MenuOptions written
 * inline.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class MenuData(
	val title: String?,
	val uri: String?,
	val alias: String?,
	val weight: String?,
	val enabled: Boolean?,
	val options: MenuOptions?,
	val fieldId: String?,
	val fieldType: String?,
	val absoluteUrl: String?
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeString(uri)
		dest.writeString(alias)
		dest.writeString(weight)
		// A nullable Boolean takes two ints, a presence flag and then 1 or 0, so null writes just
		// 0 and false writes 0 then 0.
		if (enabled == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (enabled) 1 else 0)
		}
		// A presence flag also comes before the nested options, so the reader can tell null apart
		// from data.
		if (options == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			options.writeToParcel(dest, flags)
		}
		dest.writeString(fieldId)
		dest.writeString(fieldType)
		dest.writeString(absoluteUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MenuData> {
		/**
		 * Reads in write order, and each flag int decides whether a value follows.
		 */
		override fun createFromParcel(parcel: Parcel): MenuData {
			return MenuData(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else MenuOptions.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<MenuData?> {
			return arrayOfNulls(size)
		}
	}
}
