/*
 * Immutable token record pairing the token with its issued and expiry times, provider and
 * registration details, and an optional embedded ProfileData.
 */
package com.app.cna.common.data

data class ResetTokenData(val expiry : Long?,
                          val identityProvider : String?,
                          val issued : Long?,
                          val profile : ProfileData?,
                          val registeredBy : String?,
                          val status : Int?,
                          val token : String?)
