/*
 * Process-wide singleton holding SSO sign-up form fields, so every caller sees the same values.
 * clearAll resets each field to its starting value.
 */
package com.zennoren.content.model

import com.valnedor.mobilesso.MCMobileSSOUserGender
import java.util.Date
import java.util.Locale

object SSOUser {
    var email: String = ""
    var password: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var gender: MCMobileSSOUserGender? = null
    var dob: Date = Date()
    var optIn: String = ""

    /**
     * Returns the gender's toString in lower case, or an empty string when no gender is set.
     */
    fun getGender() = gender?.toString()?.lowercase(Locale.ROOT) ?: ""

    fun clearAll() {
        email = ""
        password = ""
        firstName = ""
        lastName = ""
        gender = null
        // dob resets to a fresh Date, meaning the time of the call, not to a null or fixed value.
        dob = Date()
        optIn = ""
    }
}
