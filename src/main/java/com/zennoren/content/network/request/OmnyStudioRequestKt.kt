/*
 * Holds the default source value that OmnyStudioRequest sends when no source is given.
 */
@file:JvmName("OmnyStudioRequestKt")

package com.zennoren.content.network.request

const val SOURCE = "MobileApp"
