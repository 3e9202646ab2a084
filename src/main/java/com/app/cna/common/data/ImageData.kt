/*
 * Serializable image metadata, which lets the enclosing HeroVideo be serialized.
 */
package com.app.cna.common.data

import java.io.Serializable

data class ImageData(
    val title: String?,
    val created: String?,
    val mediaImage: String?,
    val thumbnail: String?
) : Serializable
