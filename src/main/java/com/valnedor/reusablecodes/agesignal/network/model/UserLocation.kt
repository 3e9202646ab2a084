/*
 * Carries just the country code taken from a location response.
 */
package com.valnedor.reusablecodes.agesignal.network.model

data class UserLocation(val countryCode: String)
