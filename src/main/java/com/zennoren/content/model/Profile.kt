/*
 * Holds a signed-in user's profile and tokens, and passes it between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Each nullable Boolean travels as a presence int followed by its value. Getters derive a display
 * name and map the stored identity provider string, after lowercasing, onto the labels that the
 * analytics and login layers use.
 */
package com.zennoren.content.model

import android.os.Parcel
import android.os.Parcelable
import com.zennoren.analytics.domain.MixPanelKeys.AuthenticationSource
import sg.valnedor.domain.model.LoginSourceEnum
import app.util.orDefault

/**
 * Only isLoggedIn, avatar and email are var and can change after construction; id defaults to an
 * empty string rather than null.
 */
data class Profile(
    var isLoggedIn: Boolean = false,
    val id: String = "",
    var avatar: String?,
    var email: String?,
    val firstName: String?,
    val lastName: String?,
    val givenName: String?,
    val familyName: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?,
    val mcNewUser: Boolean?,
    val identityProvider: String?,
    val enableEdm: Boolean?,
    val enableEdmPartners: Boolean?,
    val auth0Id: String?
) : Parcelable {

    val fullName: String
        get() {
            // Joins the first-name part and the last-name part with one space, passing givenName
            // and familyName (or an empty string) to orDefault, so the result keeps the space even
            // when both parts are empty.
            return firstName.orDefault(givenName ?: "") + " " +
                    lastName.orDefault(familyName ?: "")
        }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable machinery looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel) = Profile(parcel)

            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }

    /**
     * A mismatch with writeToParcel's order would shift every later field. id is read with !!, and
     * writeToParcel always writes it because id is non-null. A nullable Boolean is read as a flag
     * int, where 0 means null; any other flag is followed by a value int where non-zero means
     * true. For example, the ints 1 then 0 give false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (this@Profile.isLoggedIn) 1 else 0)
            writeString(id)
            writeString(avatar)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(givenName)
            writeString(familyName)
            writeString(accessToken)
            writeString(refreshToken)
            writeString(idToken)
            // Null takes one int (0), while a value takes two (1, then the value), so the parcel's
            // length depends on which Booleans are null.
            if (mcNewUser == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (mcNewUser) 1 else 0)
            }
            writeString(identityProvider)
            if (enableEdm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (enableEdm) 1 else 0)
            }
            if (enableEdmPartners == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (enableEdmPartners) 1 else 0)
            }
            writeString(auth0Id)
        }
    }

    val adobeIdentityProvider: String
        get() = identityProvider?.lowercase().run {
            when (this) {
                IdentityProvider.VALNEDOR.value -> "ValneDor"
                IdentityProvider.GOOGLE.value -> "Google"
                IdentityProvider.FACEBOOK.value -> "FACEBOOK"
                IdentityProvider.APPLE.value -> "Apple"
                else -> "NA"
            }
        }

    val KMPIdentityProvider: LoginSourceEnum
        get() = identityProvider?.lowercase().run {
            when (this) {
                IdentityProvider.VALNEDOR.value -> LoginSourceEnum.VALNEDOR
                IdentityProvider.GOOGLE.value -> LoginSourceEnum.GOOGLE
                IdentityProvider.FACEBOOK.value -> LoginSourceEnum.FACEBOOK
                IdentityProvider.APPLE.value -> LoginSourceEnum.APPLE
                else -> LoginSourceEnum.NA
            }
        }

    val mixpanelIdentityProvider: AuthenticationSource?
        get() = identityProvider?.lowercase().run {
            when (this) {
                // Valnedor logins are reported as EMAIL. Unknown or null providers give null
                // rather than a fallback.
                IdentityProvider.VALNEDOR.value -> AuthenticationSource.EMAIL
                IdentityProvider.GOOGLE.value -> AuthenticationSource.GOOGLE
                IdentityProvider.FACEBOOK.value -> AuthenticationSource.FACEBOOK
                IdentityProvider.APPLE.value -> AuthenticationSource.APPLE
                else -> null
            }
        }
}
