/*
 * Carries the client id, device code and grant type as a Parcelable, writing and reading them in
 * one fixed order.
 */
package com.app.cna.common.data

import android.os.Parcel
import android.os.Parcelable

data class TokenRequestData(  val clientId: String?,
val deviceCode: String?,
val grantType: String?): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(clientId)
		parcel.writeString(deviceCode)
		parcel.writeString(grantType)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TokenRequestData> {
		/**
		 * Reads clientId, deviceCode, then grantType to match writeToParcel; a null that was
		 * written comes back as null, which these fields accept.
		 */
		override fun createFromParcel(parcel: Parcel): TokenRequestData {
			return TokenRequestData(
				parcel.readString(),
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<TokenRequestData?> {
			return arrayOfNulls(size)
		}
	}
}
