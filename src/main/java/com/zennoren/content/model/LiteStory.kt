/*
 * A reduced story record. The six shared identity fields go to GeneralStory, while the title, the
 * thumbnails, the landing page and the content origin stay here.
 */
package com.zennoren.content.model

data class LiteStory(
    override val id: String,
    override val nid: String?,
    override val tid: String?,
    override val uuid: String?,
    override val type: StoryType,
    override val mediaType: StoryMediaType,
    val title: String?,
    val thumbnailUrl: String?,
    val thumbnailUrl54: String?,
    val landingPage: String?,
    val contentOrigin: String?,
    val contentOriginId: String?,
) : GeneralStory(id, nid, tid, uuid, type, mediaType)
