/*
 * Carries five token strings as an Android Parcelable, so they can be written to a Parcel and
 * rebuilt from it.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class TokenData(val accessToken: String?,
		val refreshToken: String?,
		val idToken: String?,
		val tokenType: String?,
		val expiresIn: String?): Parcelable {

	/**
	 * Writes the fields in constructor order; createFromParcel reads them back in that same order,
	 * so reordering either side would swap values.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(accessToken)
		parcel.writeString(refreshToken)
		parcel.writeString(idToken)
		parcel.writeString(tokenType)
		parcel.writeString(expiresIn)
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TokenData> {
		override fun createFromParcel(parcel: Parcel): TokenData {
			return TokenData(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TokenData?> {
			return arrayOfNulls(size)
		}
	}
}
