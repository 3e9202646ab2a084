package com.zennoren.content.model

/**
 * script is always required.
 */
data class MicroSite(
    override val id: String,
    override val uuid: String?,
    val script: String,
    val url: String?,
) : ArticleDetails(id, uuid)
