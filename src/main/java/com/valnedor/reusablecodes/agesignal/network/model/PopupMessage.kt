/*
 * One popup's optional title and description, stored as values in PlatformConfig's popup message
 * map.
 */
package com.valnedor.reusablecodes.agesignal.network.model

data class PopupMessage(

    val title: String? = null,

    val description: String? = null
)
