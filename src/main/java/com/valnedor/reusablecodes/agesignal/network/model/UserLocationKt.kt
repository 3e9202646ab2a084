/*
 * Builds a UserLocation with an empty country code for fallback use.
 */
package com.valnedor.reusablecodes.agesignal.network.model

fun emptyUserLocation() = UserLocation(countryCode = "")
