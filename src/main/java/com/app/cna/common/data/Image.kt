/*
 * Image metadata; only bundle defaults to null, so callers may omit it.
 */
package com.app.cna.common.data

data class Image(
    val bundle: String? = null,
    val created: String?,
    val mediaImage: String?,
    val name: String?,
    val thumbnail: String?
)
