/*
 * Maps a LocationResponse to UserLocation by copying its country code.
 */
package com.valnedor.reusablecodes.agesignal.network.model

fun LocationResponse.toUserLocation(): UserLocation {
    return UserLocation(countryCode)
}
