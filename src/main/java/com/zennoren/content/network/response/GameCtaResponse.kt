/*
 * Holds a url with its display text, and either may be null after parsing.
 */
package com.zennoren.content.network.response

data class GameCtaResponse(
    val url: String?,
    val text: String?
)
