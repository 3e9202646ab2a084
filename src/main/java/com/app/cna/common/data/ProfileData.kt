/*
 * Immutable holder for one user's profile, covering contact, address, identity and demographic
 * fields plus session and sign-on identifiers; as a data class it gets value equality, copy and
 * toString.
 */
package com.app.cna.common.data

/**
 * Only avatar and ssoId reject null; error defaults to an empty string and status to Int.MIN_VALUE
 * when the caller leaves them out.
 */
data class ProfileData(
        val accountStatus : String?,
        val avatar : String,
        val block : String?,
        val building : String?,
        val city : String?,
        val country : String?,
        val createdDate : String?,
        val dob : String?,
        val email : String?,
        val ethnicity : String?,
        val firstName : String?,
        val gender : String?,
        val homePhone : String?,
        val identificationNumber : String?,
        val income : String?,
        val lastName : String?,
        val maritalStatus : String?,
        val mobilePhone : String?,
        val nationality : String?,
        val occupation : String?,
        val postalcode : String?,
        val sessionId : String?,
        val ssoId : String,
        val state : String?,
        val street : String?,
        val unit : String?,
        val username : String?,
        val error : String? = "",
        val status: Int? = Int.MIN_VALUE)
