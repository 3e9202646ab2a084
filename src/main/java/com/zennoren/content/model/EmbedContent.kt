/*
 * Content made of a script, an optional base URL and a bundle.
 */
package com.zennoren.content.model

data class EmbedContent(
    val script: String,
    val baseUrl: String?,
    val bundle: String
) : Content()
