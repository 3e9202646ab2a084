/*
 * Enumerates properties, each carrying the lowercase string value held in channelName.
 */
package com.valnedor.reusablecodes.agesignal.model

/**
 * The channel name(property)
 */
enum class ChannelName(val channelName: String) {
    CNA("cna"),
    EightWorld("8world"),
    Berita("berita"),
    Seithi("seithi"),
    MeListen("melisten"),
    MeWatch("mewatch")
}
