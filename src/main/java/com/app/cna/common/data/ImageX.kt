/*
 * Holds nullable text fields describing one image, without any validation.
 */
package com.app.cna.common.data

data class ImageX(
    val created: String?,
    val description: String?,
    val mediaImage: String?,
    val name: String?,
    val thumbnail: String?,
    val title: String?,
    val url: String?
)
