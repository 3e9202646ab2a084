/*
 * Holds a link's url and text, both nullable, so a parsed reply may lack either.
 */
package com.zennoren.content.network.response

data class GameArchiveLinkResponse(
    val url: String?,
    val text: String?
)
